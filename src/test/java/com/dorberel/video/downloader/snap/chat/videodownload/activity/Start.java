/*
 * Runs the main screen once as a JUnit test and prints what it did: the text of every shown
 * TextView, any permission request, and the first screen started with its extras. The other tests
 * reuse grantStorage to start with storage already allowed and nextScreen to step over intents
 * that name no component.
 */
package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the program under Robolectric, its host: `mvn -B -ntp test -Dtest=Start`, with
 * `-Dtext=...` to share a text in. Prints the words that the main screen shows and the screen
 * that opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        String text = System.getProperty("text");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (text != null) {
            // A link shared in after an earlier start in which the storage permissions were granted.
            grantStorage();
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), SCAR_MainActivity.class.getName());
        SCAR_MainActivity activity = Robolectric.buildActivity(SCAR_MainActivity.class, intent).setup().get();
        StringBuilder words = new StringBuilder();
        collectWords(activity.getWindow().getDecorView(), words);
        System.out.println("Main screen:" + words);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // request is null when setup asked for no permission.
        if (request != null) {
            System.out.println("Permissions asked for (code " + request.requestCode + "): "
                    + String.join(", ", request.requestedPermissions));
        }
        Intent opened = nextScreen(activity);
        if (opened == null) {
            System.out.println("Opened: nothing");
            return;
        }
        System.out.println("Opened: " + opened.getComponent().getShortClassName());
        Bundle extras = opened.getExtras();
        // getExtras gives null for an intent without extras; otherwise every extra is printed,
        // such as CopyIntent for a link screen.
        if (extras != null) {
            for (String key : extras.keySet()) {
                System.out.println("  " + key + " = " + extras.get(key));
            }
        }
    }

    static void grantStorage() {
        // A throwaway SCAR_MainActivity, made with new rather than through Robolectric, serves
        // only to reach storagePermissions; the grant goes to the application, so activities built
        // afterwards see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new SCAR_MainActivity().storagePermissions);
    }

    /** The next screen started, past the host's permission dialog. */
    static Intent nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Intents with no component, such as the recorded permission dialog, are skipped; once the
        // queue is empty null comes back, so a screen that opened nothing gives null.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    private static void collectWords(View view, StringBuilder words) {
        // Only shown TextViews are printed; Button and EditText count too, being TextView
        // subclasses, and hidden labels are left out.
        if (view instanceof TextView && view.isShown()) {
            words.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWords(group.getChildAt(i), words);
            }
        }
    }
}
