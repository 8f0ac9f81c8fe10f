// Stand-in for the obfuscated AndroidX activity base class that the app's screens extend.
package h.b.k;

import android.app.Activity;

public class c extends Activity {
}
