/*
 * Main screen of a video downloader. It sends a link, a tile tap or a copied clip to one of
 * several per-platform screens, each started from the ad manager's onAdClosed callback. Links come
 * in three ways: as intent extras (a share, or a tap on the clip notification, which carries a
 * "Notification" extra), through handleSharedText's keyword match, or as clipboard changes, which
 * post a notification that reopens this screen. On API 23 and above every route first goes through
 * checkPermissionsAndOpen with a request code from 100 to 109, and onRequestPermissionsResult maps
 * the same codes back to the same screens. The copiedLink and activity fields are shared state:
 * activity must be set before initViews runs, and copiedLink is read only when the ad closes.
 */
package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.dorberel.video.downloader.snap.chat.videodownload.R;
import com.dorberel.video.downloader.snap.chat.videodownload.ShortVideo.ui.TKAL_MainActivity;

import app.downloader.core.common.base.shared.main.AdManager;
import app.downloader.core.common.base.shared.main.databinding.MainBinding;
import app.downloader.core.common.base.shared.main.utils.AppUtils;
import app.downloader.core.common.base.shared.main.utils.ClipboardChangeListener;
import app.downloader.core.common.base.shared.main.utils.LanguageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SCAR_MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Data binding for activity_main, created in onCreate before initViews wires its views.
     */
    public MainBinding binding;
    /**
     * Self-reference used as the Context for permission checks, intents and notifications; it is
     * null until onCreate sets it and is set again in onResume.
     */
    public SCAR_MainActivity activity;
    /**
     * Looked up in initViews and again in every onResume; onDestroy removes the clip listener
     * through whichever instance this holds then.
     */
    public ClipboardManager clipboardManager;
    /**
     * Kept so onDestroy can unregister it; it stays null when no clipboard service was returned.
     */
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    /**
     * True only during the 2000 ms after a first back press.
     */
    public boolean exitPressedOnce = false;
    public LanguageManager languageManager;
    public CardView shortVideoCard;
    public RelativeLayout shareChatLayout;
    public RelativeLayout roposoLayout;
    public RelativeLayout snackVideoLayout;
    /**
     * Requested together on API 23+; a screen opens only when each is granted, or, after a
     * request, when the first result is.
     */
    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Holds the last intent extra key visited in initViews.
     */
    public String extraKey = "";
    /**
     * Link handed to the target screen as the "CopyIntent" extra, and empty when there is none. It
     * is read inside onAdClosed, so the value at ad-close time is what is sent.
     */
    public String copiedLink = "";

    /**
     * Static accessor that the clipboard listener uses to reach this screen's manager.
     */
    public static ClipboardManager getClipboardManager(SCAR_MainActivity mainActivity) {
        return mainActivity.clipboardManager;
    }

    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<>();
        // Scheme, a colon, one or more "//" or "\\" groups, then a run of the listed characters.
        String pattern = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";


        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        while (m.find()) {
            // The substring from start(0) to end(0) is the whole match for this find.
            result.add(input.substring(m.start(0), m.end(0)));
        }

        return result;
    }

    /**
     * Shows an ad, and once it closes starts the Facebook screen with copiedLink as read at that
     * moment.
     */
    public void openFacebook() {
        AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(activity, SCAR_FacebookActivity.class);
                mainIntent.putExtra("CopyIntent", copiedLink);
                startActivity(mainIntent);
            }
        });

    }


    /**
     * Same ad-then-start pattern, but the gallery screen gets no link extra.
     */
    public void openGallery() {
        AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(activity, SCAR_GalleryActivity.class);
                startActivity(mainIntent);
            }
        });
    }

    /**
     * Ad first, then the Instagram screen with copiedLink.
     */
    public void openInstagram() {

        AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(activity, SCAR_InstagramActivity.class);
                mainIntent.putExtra("CopyIntent", copiedLink);
                startActivity(mainIntent);
            }
        });

    }

    /**
     * Ad first, then the Likee screen with copiedLink.
     */
    public void openLikee() {
        AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(activity, SCAR_LikeeActivity.class);
                mainIntent.putExtra("CopyIntent", copiedLink);
                startActivity(mainIntent);
            }
        });
    }

    /**
     * Ad first, then the Roposo screen with copiedLink.
     */
    public final void openRoposo() {
        AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(activity, SCAR_RoposoActivity.class);
                mainIntent.putExtra("CopyIntent", copiedLink);
                startActivity(mainIntent);
            }
        });
    }

    /**
     * Ad first, then the ShareChat screen with copiedLink.
     */
    public final void openShareChat() {

        AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(activity, SCAR_ShareChatActivity.class);
                mainIntent.putExtra("CopyIntent", copiedLink);
                startActivity(mainIntent);
            }
        });
    }

    /**
     * Ad first, then the SnackVideo screen with copiedLink.
     */
    public final void openSnackVideo() {
        AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(activity, SCAR_SnackVideoActivity.class);
                mainIntent.putExtra("CopyIntent", copiedLink);
                startActivity(mainIntent);
            }
        });
    }

    /**
     * Picks a target by the first keyword found, in the fixed order of the branches. Text with
     * both "instagram.com" and "facebook.com" goes to Instagram, and text with no keyword does
     * nothing. Only the Likee and SnackVideo branches cut a URL out of the text; the others send
     * copiedLink as the caller left it. A null text throws at contains() and is swallowed by the
     * outer catch.
     */
    public final void handleSharedText(String sharedText) {
        try {
            if (sharedText.contains("likee")) {
                try {
                    // When the text holds no URL, get(0) throws and copiedLink keeps its earlier
                    // value, such as the whole shared text set in initViews.
                    copiedLink = extractUrls(sharedText).get(0);
                    Log.d("LIKEEEEE MAIN", copiedLink);
                } catch (Exception ignored) {
                }
                try {
                    // Below API 23 storage permissions are granted at install, so the screen opens
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkPermissionsAndOpen(100);
                    } else {
                        openLikee();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (sharedText.contains("instagram.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(101);
                } else {
                    openInstagram();
                }
            } else if (sharedText.contains("facebook.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(104);
                } else {
                    openFacebook();
                }
            } else if (sharedText.contains("tiktok.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(103);
                } else {
                    openTikTok();
                }
            } else if (sharedText.contains("twitter.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(106);
                } else {
                    openTwitter();
                }
            } else if (sharedText.contains("sharechat")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(107);
                } else {
                    openShareChat();
                }
            } else if (sharedText.contains("roposo")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(108);
                } else {
                    openRoposo();
                }
            } else if (sharedText.contains("sck.io") || sharedText.contains("snackvideo")) {
                try {
                    copiedLink = extractUrls(sharedText).get(0);
                    Log.d("LIKEEEEE MAIN", copiedLink);
                } catch (Exception ignored) {
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(109);
                } else {
                    openSnackVideo();
                }
            }
        } catch (Exception e) {
            // Catches any failure in routing, so a bad shared text never stops initViews.
            e.printStackTrace();
        }
    }

    public void openTikTok() {
        AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(activity, SCAR_TikTokActivity.class);
                mainIntent.putExtra("CopyIntent", copiedLink);
                startActivity(mainIntent);
            }
        });
    }

    public void openTwitter() {
        AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(activity, SCAR_TwitterActivity.class);
                mainIntent.putExtra("CopyIntent", copiedLink);
                startActivity(mainIntent);
            }
        });
    }


    public void openWhatsApp() {
        AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(activity, SCAR_WhatsappActivity.class);
                startActivity(mainIntent);
            }
        });

    }


    // Requests any missing storage permission; once all are granted, opens the screen for the request code.
    public final boolean checkPermissionsAndOpen(int requestCode) {
        // Collects only the permissions not yet granted, so a repeat call asks for nothing already
        // held.
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : this.storagePermissions) {
            // Any result other than PERMISSION_GRANTED counts as not granted, so that permission is
            // added to the request.
            if (ContextCompat.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // The user's answer arrives later in onRequestPermissionsResult with this same request
            // code, which decides what opens.
            ActivityCompat.requestPermissions(this.activity, missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
            // False means a request is pending and nothing was opened yet.
            return false;
        }
        // Codes 100 to 109 each name one screen. Any other code, such as the 0 that initViews
        // passes, matches no branch, so the call only asks for the permissions up front and
        // returns true without opening anything.
        if (requestCode == 100) {
            openLikee();
        } else if (requestCode == 101) {
            openInstagram();
        } else if (requestCode == 102) {
            openWhatsApp();
        } else if (requestCode == 103) {
            openTikTok();
        } else if (requestCode == 104) {
            openFacebook();
        } else if (requestCode == 105) {
            openGallery();
        } else if (requestCode == 106) {
            openTwitter();
        } else if (requestCode == 107) {
            openShareChat();
        } else if (requestCode == 108) {
            openRoposo();
        } else if (requestCode == 109) {
            openSnackVideo();
        }
        return true;
    }


    public void initViews() {
        // Fetched before the extras loop so the clipboard listener below can be registered on it.
        clipboardManager = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        if (activity.getIntent().getExtras() != null) {
            // Each extra key is routed in the bundle's order, so an intent with several string
            // extras can start several routes.
            Iterator<String> it = activity.getIntent().getExtras().keySet().iterator();
            while (it.hasNext()) {
                this.extraKey = it.next();
                String value = activity.getIntent().getExtras().getString(this.extraKey);
                // copiedLink is set for the EXTRA_TEXT and "Notification" keys and is reset to ""
                // for every other key. getString returns null for non-string extras, and that null
                // is caught downstream.
                copiedLink = this.extraKey.equals(Intent.EXTRA_TEXT) || this.extraKey.equals("Notification") ? activity.getIntent().getExtras().getString(this.extraKey) : "";
                // The value goes to handleSharedText even for keys other than EXTRA_TEXT and
                // "Notification", so a matching keyword in any string extra also opens a screen.
                this.handleSharedText(value);
            }
        }

        if (clipboardManager != null) {
            // Every primary clip change while the listener is registered is checked for a
            // supported link.
            this.clipboardManager.addPrimaryClipChangedListener(clipListener = new ClipboardChangeListener() {
                @Override
                public void onPrimaryClipChanged() {
                    try {
                        // Only the first clip item is read. An empty clipboard, or an item with no
                        // text, throws in this chain and is caught below.
                        showClipNotification(getClipboardManager(SCAR_MainActivity.this).getPrimaryClip().getItemAt(0).getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code 0 opens no screen, so this only asks for storage access at startup when it is
            // missing.
            this.checkPermissionsAndOpen(0);
        }
        // Each tile, the banner container and the share, rate and more-apps rows go to onClick,
        // which switches on the view id.
        binding.rvLikee.setOnClickListener(this);
        binding.rvInsta.setOnClickListener(this);
        binding.rvWhatsApp.setOnClickListener(this);
        binding.rvTikTok.setOnClickListener(this);
        binding.rvFB.setOnClickListener(this);
        binding.rvTwitter.setOnClickListener(this);
        binding.rvGallery.setOnClickListener(this);
        binding.bannerContainer.setOnClickListener(this);
        binding.rvShareApp.setOnClickListener(this);
        binding.rvRateApp.setOnClickListener(this);
        binding.rvMoreApp.setOnClickListener(this);
        // These three rows are looked up by id rather than through the binding.
        shareChatLayout = findViewById(R.id.rvShareChat);
        roposoLayout = findViewById(R.id.rvRoposo);
        snackVideoLayout = findViewById(R.id.rvSnackVideo);
        shareChatLayout.setOnClickListener(this);
        roposoLayout.setOnClickListener(this);
        snackVideoLayout.setOnClickListener(this);
        this.binding.languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The language picker is rebuilt on each tap of the button.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(SCAR_MainActivity.this, R.style.SheetDialog);
                // The sheet shows no title bar.
                bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bottomSheetDialog.setContentView(R.layout.dialog_language);
                TextView englishView = bottomSheetDialog.findViewById(R.id.tv_english);
                TextView hindiView = bottomSheetDialog.findViewById(R.id.tv_hindi);
                TextView cancelView = bottomSheetDialog.findViewById(R.id.tv_cancel);
                TextView arabicView = bottomSheetDialog.findViewById(R.id.tvArabic);
                bottomSheetDialog.show();
                englishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setLocale starts a new instance and calls finish(), but finish() does
                        // not return early, so setLanguage below still runs on this instance.
                        SCAR_MainActivity.this.setLocale("en");
                        SCAR_MainActivity.this.languageManager.setLanguage("en");

                    }
                });
                hindiView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same flow with the "hi" code.
                        SCAR_MainActivity.this.setLocale("hi");
                        SCAR_MainActivity.this.languageManager.setLanguage("hi");

                    }
                });
                arabicView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same flow with the "ar" code.
                        SCAR_MainActivity.this.setLocale("ar");
                        SCAR_MainActivity.this.languageManager.setLanguage("ar");

                    }
                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the sheet and leaves the locale unchanged.
                        bottomSheetDialog.dismiss();
                    }
                });
            }
        });
        shortVideoCard = findViewById(R.id.short_video);
        shortVideoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The short-video screen opens from the ad close callback, like the platform
                // screens, but with no permission check.
                AdManager.getInstance().showAd(SCAR_MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(SCAR_MainActivity.this, TKAL_MainActivity.class));
                    }
                });
            }
        });

        AppUtils.initialize();
    }

    /**
     * Changes the locale of this activity's resources, then starts a fresh instance and finishes
     * this one, so the layout is inflated again with the chosen language's strings.
     */
    public void setLocale(String language) {
        // A bare language code such as "en" gives a Locale with no country.
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        startActivity(new Intent(this, SCAR_MainActivity.class));
        finish();
    }

    public void showClipNotification(String text) {
        // Only these five keywords raise a notification, so a copied ShareChat, Roposo or
        // SnackVideo link posts nothing here.
        if (text.contains("instagram.com") || text.contains("facebook.com") || text.contains("tiktok.com") || text.contains("twitter.com") || text.contains("likee")) {
            Intent intent = new Intent(this.activity, SCAR_MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // When the tap recreates this screen, initViews reads this extra, stores it in
            // copiedLink and routes it through handleSharedText.
            intent.putExtra("Notification", text);
            // FLAG_ONE_SHOT means the notification's tap intent can be used only once.
            // FLAG_UPDATE_CURRENT puts this link into the PendingIntent that Android hands back.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.activity, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel ID and its name are both the app name. Creating a channel that
                // already exists does not add a second one.
                NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The builder's channel ID matches the channel above, which API 26+ needs before the
            // notification can show.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.activity, getResources().getString(R.string.app_name));
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
            builder.setColor(getResources().getColor(R.color.black));
            builder.setLargeIcon(BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.ic_launcher_round));
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setContentTitle("Copied text");
            builder.setContentText(text);
            builder.setSubText(getResources().getString(R.string.app_name));
            // The full-screen intent is the same one-shot PendingIntent that a normal tap would
            // fire.
            builder.setFullScreenIntent(pendingIntent, true);
            // The notification ID is always 1, so each newly copied link replaces the previous
            // notification.
            notificationManager.notify(1, builder.build());
        }
    }


    @Override
    public void onBackPressed() {
        // A second press within 2000 ms sends the user to the home screen with
        // FLAG_ACTIVITY_NEW_TASK and ends there. The activity is not finished.
        if (exitPressedOnce) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        // Presses at 0 ms and 1500 ms go home; presses at 0 ms and 2500 ms only show the toast
        // again.
        exitPressedOnce = true;
        AppUtils.showToast(activity, getResources().getString(R.string.pls_bck_again));
        // The Handler is created on the main thread, so the flag reset runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPressedOnce = false;
            }
        }, 2000);



    }

    @Override
    public void onClick(View view) {
        // The tiles use the same request codes as handleSharedText, so a tap and a shared link
        // reach a screen the same way.
        switch (view.getId()) {
            case R.id.rvInsta:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(101);
                } else {
                    openInstagram();
                }
                return;
            case R.id.rvLikee:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(100);
                } else {
                    openLikee();
                }
                return;
            case R.id.rvTwitter:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(106);
                } else {
                    openTwitter();
                }
                return;
            case R.id.rvGallery:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(105);
                } else {
                    openGallery();
                }
                return;
            case R.id.rvFB:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(104);
                } else {
                    openFacebook();
                }
                return;
            case R.id.rvWhatsApp:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(102);
                } else {
                    openWhatsApp();
                }
                return;
            case R.id.rvTikTok:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(103);
                } else {
                    openTikTok();
                }
                return;
            case R.id.rvShareChat:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(107);
                } else {
                    openShareChat();
                }
                return;
            case R.id.rvRoposo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(108);
                } else {
                    openRoposo();
                }
                return;
            case R.id.rvSnackVideo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(109);
                } else {
                    openSnackVideo();
                }
                return;
            // Share, rate and more-apps act at once, with no permission check or ad.
            case R.id.rvShareApp:
                AppUtils.shareApp(this.activity);
                return;
            case R.id.rvRateApp:
                AppUtils.rateApp(this.activity);
                return;
            case R.id.rvMoreApp:
                AppUtils.openMoreApps(this.activity);
                return;
            // Ids not listed here, including bannerContainer's, reach default and do nothing.
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which wires listeners on its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Set before initViews, because the extras routing and the permission check use it as
        // their Context.
        this.activity = this;
        languageManager = new LanguageManager(this);
        // The ad manager is initialized before it loads the banner and before any open* call shows
        // an ad.
        AdManager.getInstance().init(this);
        // The banner loads into the same container that initViews also registers for clicks.
        AdManager.getInstance().loadBanner(this, findViewById(R.id.banner_container));
        this.initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the first permission in the request, is checked. If it was granted
        // the screen opens even when a later one was denied, and a denial opens nothing.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openLikee();
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openInstagram();
            }
        } else if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openWhatsApp();
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTikTok();
            }
        } else if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFacebook();
            }
        } else if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        } else if (requestCode == 106) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTwitter();
            }
        } else if (requestCode == 107) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openShareChat();
            }
        } else if (requestCode == 108) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openRoposo();
            }
        } else if (requestCode == 109 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openSnackVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the self-reference each time the screen returns to the foreground.
        this.activity = this;
        // The clipboard service is fetched again here; the listener stays on the instance it was
        // registered with in initViews.
        this.clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Override
    public void onDestroy() {
        // The clip listener holds this screen; a recreated screen registers its own in initViews.
        if (clipListener != null) {
            // Uses the manager held at destroy time, which is the one fetched in the last
            // onResume.
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
        super.onDestroy();
    }
}
