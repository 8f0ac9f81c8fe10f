/*
 * Checks the language sheet that languageButton opens: picking Hindi stores "hi" in
 * LanguageManager's preferences, finishes the activity and hands back a restart intent whose new
 * activity shows Hindi labels, while cancel only dismisses the sheet.
 */
package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorberel.video.downloader.snap.chat.videodownload.R;

import app.downloader.core.common.base.shared.main.utils.LanguageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * getLatestDialog gives the most recently shown dialog, so the sheet must be the last dialog
     * that the click showed.
     */
    private static Dialog openSheet(SCAR_MainActivity activity) {
        activity.findViewById(R.id.languageButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /**
     * Reads the preferences file directly, since LanguageManager has no getter; null means no
     * language was ever stored.
     */
    private static String storedLanguage(Context context) {
        return context.getSharedPreferences(LanguageManager.PREFS, Context.MODE_PRIVATE)
                .getString(LanguageManager.KEY_LANGUAGE, null);
    }

    @Test
    public void pickingHindiRestartsMainScreenInHindiAndStoresIt() {
        SCAR_MainActivity activity = Robolectric.buildActivity(SCAR_MainActivity.class).setup().get();
        openSheet(activity).findViewById(R.id.tv_hindi).performClick();

        assertTrue(activity.isFinishing());
        assertEquals("hi", storedLanguage(activity));
        // The restart intent is fed to a fresh activity, which must pick up the stored language
        // while being created; the two labels show that the Hindi strings were loaded.
        Intent restart = Start.nextScreen(activity);
        SCAR_MainActivity restarted = Robolectric.buildActivity(SCAR_MainActivity.class, restart).setup().get();
        assertEquals("भाषा", ((TextView) restarted.findViewById(R.id.languageButton)).getText().toString());
        assertEquals("और ऐप्स", ((TextView) restarted.findViewById(R.id.rvMoreApp)).getText().toString());
    }

    @Test
    public void cancelClosesTheSheetAndChangesNothing() {
        SCAR_MainActivity activity = Robolectric.buildActivity(SCAR_MainActivity.class).setup().get();
        Dialog sheet = openSheet(activity);
        sheet.findViewById(R.id.tv_cancel).performClick();

        assertFalse(sheet.isShowing());
        // The activity keeps running and the preference stays unset, so cancel neither restarts
        // nor saves.
        assertFalse(activity.isFinishing());
        assertNull(storedLanguage(activity));
    }
}
