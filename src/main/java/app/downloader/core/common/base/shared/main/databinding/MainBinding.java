/*
 * Holds one typed reference per view of the activity_main layout, each looked up once by id from
 * the layout's root view when the binding is built, so the activity wires clicks and the banner
 * through these fields instead of searching the tree again.
 */
package app.downloader.core.common.base.shared.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberel.video.downloader.snap.chat.videodownload.R;

/** The binding of layout activity_main: one field a view that the activity reads through it. */
public class MainBinding {
    public final RelativeLayout rvLikee;
    public final RelativeLayout rvInsta;
    public final RelativeLayout rvWhatsApp;
    public final RelativeLayout rvTikTok;
    public final RelativeLayout rvFB;
    public final RelativeLayout rvTwitter;
    public final RelativeLayout rvGallery;
    public final LinearLayout bannerContainer;
    public final TextView rvShareApp;
    public final TextView rvRateApp;
    public final TextView rvMoreApp;
    public final TextView languageButton;

    /**
     * Each lookup searches root and all of its descendants; an id absent from the inflated tree
     * leaves its field null, and since the fields are final, a view added or replaced later is
     * never picked up.
     */
    public MainBinding(View root) {
        rvLikee = root.findViewById(R.id.rvLikee);
        rvInsta = root.findViewById(R.id.rvInsta);
        rvWhatsApp = root.findViewById(R.id.rvWhatsApp);
        rvTikTok = root.findViewById(R.id.rvTikTok);
        rvFB = root.findViewById(R.id.rvFB);
        rvTwitter = root.findViewById(R.id.rvTwitter);
        rvGallery = root.findViewById(R.id.rvGallery);
        bannerContainer = root.findViewById(R.id.banner_container);
        rvShareApp = root.findViewById(R.id.rvShareApp);
        rvRateApp = root.findViewById(R.id.rvRateApp);
        rvMoreApp = root.findViewById(R.id.rvMoreApp);
        languageButton = root.findViewById(R.id.languageButton);
    }
}
