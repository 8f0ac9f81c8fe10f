// Stand-in for the obfuscated bottom-sheet dialog: a plain dialog in the given theme.
package i.d.b.c.q;

import android.app.Dialog;
import android.content.Context;

public class a extends Dialog {
    public a(Context context, int theme) {
        super(context, theme);
    }
}
