// Stand-in for the ad service, which is not rebuilt: no ad shows, the banner stays empty, and
// showAd reports the ad closed at once.
package app.downloader.core.common.base.shared.main;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    /** Told when the ad is gone, so that what waited for it goes on. */
    public interface AdCallback {
        void onAdClosed();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void loadBanner(Activity activity, LinearLayout container) {
    }

    public void showAd(Activity activity, AdCallback callback) {
        callback.onAdClosed();
    }
}
