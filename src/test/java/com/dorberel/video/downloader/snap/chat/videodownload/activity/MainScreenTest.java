/*
 * Launches the main screen as the home launcher would and checks that every card, link and the
 * language button has a click listener, that the banner container exists, and that storage is
 * requested at once under code 0 for exactly storagePermissions.
 */
package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorberel.video.downloader.snap.chat.videodownload.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void launcherStartsMainScreenAndAsksForStorage() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SCAR_MainActivity activity = Robolectric.buildActivity(SCAR_MainActivity.class, launcher).setup().get();

        int[] cards = {R.id.rvLikee, R.id.rvInsta, R.id.rvWhatsApp, R.id.rvTikTok, R.id.rvFB, R.id.rvTwitter,
                R.id.rvGallery, R.id.rvShareChat, R.id.rvRoposo, R.id.rvSnackVideo, R.id.short_video,
                R.id.rvShareApp, R.id.rvRateApp, R.id.rvMoreApp, R.id.languageButton};
        for (int id : cards) {
            // hasOnClickListeners shows only that a listener is set, not what it does; CardsTest
            // checks the outcomes.
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        assertNotNull(activity.findViewById(R.id.banner_container));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 0 lies outside the card codes 100 to 109, so granting this launch request opens no
        // screen.
        assertEquals(0, request.requestCode);
        assertArrayEquals(activity.storagePermissions, request.requestedPermissions);
    }
}
