// Stand-in for the obfuscated AndroidX context helper: checks a permission, 0 when granted.
package h.h.f;

import android.content.Context;
import android.os.Process;

public class a {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
