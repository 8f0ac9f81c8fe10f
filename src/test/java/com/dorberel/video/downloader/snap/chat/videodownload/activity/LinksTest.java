/*
 * Covers how the main screen routes text: a shared plain-text intent opens the first screen whose
 * site keyword it contains and passes the link as CopyIntent, while text copied to the clipboard
 * posts notification 1, whose full-screen intent brings that text back to the main screen. Storage
 * is granted before each test, so screens open with no permission step.
 */
package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dorberel.video.downloader.snap.chat.videodownload.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    private static final String INSTAGRAM = "https://www.instagram.com/reel/abc/";

    @Before
    public void grantStorage() {
        Start.grantStorage();
    }

    /**
     * setClass aims the intent at SCAR_MainActivity; with storage already granted no dialog comes
     * first, so the next started activity is the screen it routed to, or null when it opened none.
     */
    private static Intent opened(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), SCAR_MainActivity.class);
        SCAR_MainActivity activity = Robolectric.buildActivity(SCAR_MainActivity.class, intent).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent shared(String text) {
        return opened(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
    }

    private static void assertOpens(Class<?> screen, String link, Intent opened) {
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getStringExtra("CopyIntent"));
    }

    @Test
    public void sharedLinkOpensItsScreenWithTheLink() {
        String text = "Look at this " + INSTAGRAM;
        // The whole shared text, not only its URL, arrives as CopyIntent on
        // SCAR_InstagramActivity.
        assertOpens(SCAR_InstagramActivity.class, text, shared(text));
    }

    @Test
    public void firstMatchingSiteWins() {
        // In each pair the expected screen is the earlier of the two keywords in the chain from
        // SCAR_LikeeActivity to SCAR_SnackVideoActivity in the order listed; the last case shows
        // that sck.io alone reaches SCAR_SnackVideoActivity.
        String[][] cases = {
                {"likee instagram.com", SCAR_LikeeActivity.class.getName()},
                {"instagram.com facebook.com", SCAR_InstagramActivity.class.getName()},
                {"facebook.com tiktok.com", SCAR_FacebookActivity.class.getName()},
                {"tiktok.com twitter.com", SCAR_TikTokActivity.class.getName()},
                {"twitter.com sharechat", SCAR_TwitterActivity.class.getName()},
                {"sharechat roposo", SCAR_ShareChatActivity.class.getName()},
                {"roposo snackvideo", SCAR_RoposoActivity.class.getName()},
                {"sck.io", SCAR_SnackVideoActivity.class.getName()},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[1], shared(c[0]).getComponent().getClassName());
        }
    }

    @Test
    public void likeeAndSnackVideoGetTheFirstUrlOrElseTheText() {
        // These two screens get only the first URL that extractUrls finds, so the second link is
        // dropped; with no URL in the text, the whole text is passed instead.
        assertOpens(SCAR_LikeeActivity.class, "https://l.likee.video/v/1",
                shared("likee: https://l.likee.video/v/1 and http://x.y/2"));
        assertOpens(SCAR_SnackVideoActivity.class, "https://sck.io/p/2",
                shared("watch https://sck.io/p/2"));
        assertOpens(SCAR_LikeeActivity.class, "likee without a url", shared("likee without a url"));
    }

    @Test
    public void textMatchingNoSiteOpensNothing() {
        // A URL alone opens nothing: text must also contain one of the site keywords.
        assertNull(shared("https://example.com/video"));
    }

    @Test
    public void extractUrlsFindsEveryUrlInOrder() {
        // URLs come back in text order with their query strings kept, and the scheme matches
        // regardless of case, as the uppercase HTTP shows; text with no URL gives an empty list
        // rather than null.
        assertEquals(Arrays.asList("https://a.com/x?y=1", "HTTP://b.org/z"),
                SCAR_MainActivity.extractUrls("see https://a.com/x?y=1 then HTTP://b.org/z end"));
        assertEquals(Collections.emptyList(), SCAR_MainActivity.extractUrls("no link here"));
    }

    /**
     * Setting the primary clip fires the screen's clipboard listener; the notification it posts is
     * read back by id 1, which gives null when nothing was posted.
     */
    private static Notification copy(SCAR_MainActivity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void copiedLinkPostsNotificationWhoseTapOpensTheLink() {
        SCAR_MainActivity activity = Robolectric.buildActivity(SCAR_MainActivity.class).setup().get();
        Notification notification = copy(activity, INSTAGRAM);
        // The channel id equals the app_name string, and the copied link becomes the content text
        // under a fixed title.
        assertEquals(activity.getString(R.string.app_name), notification.getChannelId());
        assertEquals("Copied text", shadowOf(notification).getContentTitle());
        assertEquals(INSTAGRAM, shadowOf(notification).getContentText());
        assertEquals(R.mipmap.ic_launcher_round, notification.getSmallIcon().getResId());

        // It has no content intent, so a tap sends its full-screen intent.
        Intent tap = shadowOf(notification.fullScreenIntent).getSavedIntent();
        // Replaying the saved intent on a new main screen must route it like a share, opening
        // SCAR_InstagramActivity with the link.
        assertOpens(SCAR_InstagramActivity.class, INSTAGRAM, opened(tap));
    }

    @Test
    public void tapOpensTheLatestCopiedLink() {
        SCAR_MainActivity activity = Robolectric.buildActivity(SCAR_MainActivity.class).setup().get();
        // Both copies post under the same id 1, so the second replaces the first and its intent
        // carries the newer link, which routes to SCAR_TikTokActivity.
        copy(activity, "https://www.facebook.com/watch/1");
        String latest = "https://www.tiktok.com/@a/video/2";
        Notification notification = copy(activity, latest);
        assertEquals(latest, shadowOf(notification).getContentText());
        Intent tap = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertOpens(SCAR_TikTokActivity.class, latest, opened(tap));
    }

    @Test
    public void copiedTextOfNoNotifiedSitePostsNothing() {
        SCAR_MainActivity activity = Robolectric.buildActivity(SCAR_MainActivity.class).setup().get();
        // ShareChat text routes to a screen when shared but posts no notification when copied, so
        // fewer sites notify than are routed.
        assertNull(copy(activity, "https://sharechat.com/video/1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
