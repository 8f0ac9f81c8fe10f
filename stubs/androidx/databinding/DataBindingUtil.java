// Stand-in for data binding's DataBindingUtil, whose runtime the registry does not serve: sets a
// layout as the activity's content and returns its binding. activity_main, bound by MainBinding,
// is the only layout that the app binds.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

import app.downloader.core.common.base.shared.main.databinding.MainBinding;

public class DataBindingUtil {
    public static MainBinding setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Any layout gives a MainBinding here, unlike the library, which returns that layout's
        // generated binding.
        return new MainBinding(content.getChildAt(0));
    }
}
