/*
 * Static helpers that show a short toast and start outward intents: a chooser that shares the
 * app's own store listing as plain text, a view of that listing for rating, and a view of the
 * publisher's page; each link is a fixed prefix plus the package name or the encoded publisher_id
 * string.
 */
package app.downloader.core.common.base.shared.main.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dorberel.video.downloader.snap.chat.videodownload.R;

/** Toasts and the app's store links. */
public final class AppUtils {
    private static final String STORE_APP = "https://play.google.com/store/apps/details?id=";
    private static final String STORE_PUBLISHER = "https://play.google.com/store/apps/developer?id=";

    private AppUtils() {
    }

    /** Prepares nothing: the other members need no set-up. */
    public static void initialize() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void shareApp(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        send.putExtra(Intent.EXTRA_TEXT, STORE_APP + context.getPackageName());
        context.startActivity(Intent.createChooser(send, context.getString(R.string.app_name)));
    }

    public static void rateApp(Context context) {
        view(context, STORE_APP + context.getPackageName());
    }

    public static void openMoreApps(Context context) {
        // Uri.encode escapes spaces, ampersands and the like in publisher_id, so the whole id
        // stays one query value.
        view(context, STORE_PUBLISHER + Uri.encode(context.getString(R.string.publisher_id)));
    }

    private static void view(Context context, String link) {
        // startActivity throws ActivityNotFoundException when no app handles the view intent, and
        // nothing here catches it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
