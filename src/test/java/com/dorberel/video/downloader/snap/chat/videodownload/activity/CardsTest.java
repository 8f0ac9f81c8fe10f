/*
 * Drives the main screen's buttons under Robolectric: without storage permission a card tap must
 * request it under the card's own code and open its screen only when that code is granted, while
 * with permission held it opens at once; share, rate and more-apps links and the double back press
 * are checked too.
 */
package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorberel.video.downloader.snap.chat.videodownload.R;
import com.dorberel.video.downloader.snap.chat.videodownload.ShortVideo.ui.TKAL_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * Each 0 is PackageManager.PERMISSION_GRANTED, one per requested permission; the -1 used
     * further down is PERMISSION_DENIED.
     */
    private static final int[] GRANTED = {0, 0};
    /** Card, request code, screen, whether the screen gets CopyIntent. */
    private static final Object[][] CARDS = {
            {R.id.rvLikee, 100, SCAR_LikeeActivity.class, true},
            {R.id.rvInsta, 101, SCAR_InstagramActivity.class, true},
            {R.id.rvWhatsApp, 102, SCAR_WhatsappActivity.class, false},
            {R.id.rvTikTok, 103, SCAR_TikTokActivity.class, true},
            {R.id.rvFB, 104, SCAR_FacebookActivity.class, true},
            {R.id.rvGallery, 105, SCAR_GalleryActivity.class, false},
            {R.id.rvTwitter, 106, SCAR_TwitterActivity.class, true},
            {R.id.rvShareChat, 107, SCAR_ShareChatActivity.class, true},
            {R.id.rvRoposo, 108, SCAR_RoposoActivity.class, true},
            {R.id.rvSnackVideo, 109, SCAR_SnackVideoActivity.class, true},
    };

    /**
     * The grant must come before setup, because the screen decides while being created whether to
     * ask for storage; clearing afterwards drops whatever setup started, so each test sees only
     * what its own taps start.
     */
    private static SCAR_MainActivity start(boolean permissionsHeld) {
        if (permissionsHeld) {
            Start.grantStorage();
        }
        SCAR_MainActivity activity = Robolectric.buildActivity(SCAR_MainActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void cardAsksForStorageThenOpensItsScreenWhenGranted() {
        SCAR_MainActivity activity = start(false);
        activity.findViewById(R.id.rvLikee).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 100 belongs to the Likee card, and the tap only records the request: no screen with
        // a component has started yet.
        assertEquals(100, request.requestCode);
        assertNull(Start.nextScreen(activity));

        // Handing the grant back under code 100 is what opens SCAR_LikeeActivity; a screen opened
        // by a tap gets CopyIntent as an empty string rather than no extra.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, GRANTED);
        Intent opened = Start.nextScreen(activity);
        assertEquals(SCAR_LikeeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("", opened.getStringExtra("CopyIntent"));
    }

    @Test
    public void eachCodeOpensItsScreenOnTapAndOnGrant() {
        SCAR_MainActivity asking = start(false);
        for (Object[] card : CARDS) {
            // On the asking screen each card must use its own code from 100 to 109 and open its
            // screen once that code is granted; nextScreen skips the permission dialog between
            // rounds.
            asking.findViewById((Integer) card[0]).performClick();
            assertEquals(card[1], shadowOf(asking).getLastRequestedPermission().requestCode);
            asking.onRequestPermissionsResult((Integer) card[1], asking.storagePermissions, GRANTED);
            assertEquals(((Class<?>) card[2]).getName(), Start.nextScreen(asking).getComponent().getClassName());
        }
        SCAR_MainActivity holding = start(true);
        for (Object[] card : CARDS) {
            holding.findViewById((Integer) card[0]).performClick();
            // With permission held no dialog comes first, so the next started activity is the
            // screen itself; only SCAR_WhatsappActivity and SCAR_GalleryActivity come without
            // CopyIntent, as card[3] records.
            Intent opened = shadowOf(holding).getNextStartedActivity();
            assertEquals(((Class<?>) card[2]).getName(), opened.getComponent().getClassName());
            assertEquals(card[3], opened.hasExtra("CopyIntent"));
        }
    }

    @Test
    public void deniedOrUnknownCodeOpensNothing() {
        SCAR_MainActivity activity = start(false);
        // Three results must open nothing: both permissions denied, an empty grant array as after
        // a cancelled request, and code 0, the launch-time request that no card owns.
        activity.onRequestPermissionsResult(101, activity.storagePermissions, new int[]{-1, -1});
        activity.onRequestPermissionsResult(101, activity.storagePermissions, new int[0]);
        activity.onRequestPermissionsResult(0, activity.storagePermissions, GRANTED);
        assertNull(Start.nextScreen(activity));
    }

    @Test
    public void shortVideoCardOpensShortVideos() {
        SCAR_MainActivity activity = start(true);
        activity.findViewById(R.id.short_video).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TKAL_MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void shareRateAndMoreAppsStartTheirIntents() {
        SCAR_MainActivity activity = start(true);
        String pkg = activity.getPackageName();
        activity.findViewById(R.id.rvShareApp).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps the ACTION_SEND in a chooser, so the send intent itself is read from
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));

        activity.findViewById(R.id.rvRateApp).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // getQueryParameter decodes the value, so the id must be exactly the bare package name.
        assertEquals(pkg, rate.getData().getQueryParameter("id"));

        activity.findViewById(R.id.rvMoreApp).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getData().getPath().endsWith("/developer"));
        assertEquals(activity.getString(R.string.publisher_id), more.getData().getQueryParameter("id"));
    }

    @Test
    public void secondBackWithinTwoSecondsGoesHomeOnce() {
        SCAR_MainActivity activity = start(true);
        activity.onBackPressed();
        // The first back only shows the pls_bck_again toast and starts nothing.
        assertEquals(activity.getString(R.string.pls_bck_again), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        // The second back starts home with exactly FLAG_ACTIVITY_NEW_TASK and shows no second
        // toast, so the count stays 1.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void backAfterTwoSecondsCountsAsFirstAgain() {
        SCAR_MainActivity activity = start(true);
        activity.onBackPressed();
        // Advancing the main looper 2001 ms, just past two seconds, must clear exitPressedOnce, so
        // the next back counts as a first press: a second toast and no home intent.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        assertFalse(activity.exitPressedOnce);
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
