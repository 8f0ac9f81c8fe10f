// Stand-in for the obfuscated AndroidX activity helper: requests permissions under a request code.
package h.h.e;

import android.app.Activity;

public class a {
    public static void k(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
