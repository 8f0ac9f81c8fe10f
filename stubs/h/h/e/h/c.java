// Stand-in for the obfuscated AndroidX notification builder; hands each call on to
// android.app.Notification.Builder.
package h.h.e.h;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class c {
    private final Notification.Builder builder;

    public c(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    /** Auto-cancel: the notification goes when tapped. */
    public c e(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Small icon. */
    public c o(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Accent colour. */
    public c g(int color) {
        builder.setColor(color);
        return this;
    }

    /** Large icon. */
    public c m(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    /** Defaults (sound, vibration, lights), -1 for all. */
    public c j(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    /** Priority, 1 for high. */
    public c n(int priority) {
        builder.setPriority(priority);
        return this;
    }

    /** Title. */
    public c i(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public c h(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** A text line under the text. */
    public c f(CharSequence line) {
        builder.setSubText(line);
        return this;
    }

    /** The intent that a tap sends; the flag is the caller's (high priority) and changes nothing here. */
    public c l(PendingIntent intent, boolean highPriority) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        return builder.build();
    }
}
