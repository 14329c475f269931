/*
 * Robolectric tests for the full-screen short-video pager ActivityLorbeRo. setUp reuses the list
 * test's setup and grants storage. open() builds the list screen, taps a card and builds the
 * player from the intent the list started, so both screens read the static Constant.videos. Page
 * playback is checked through ShadowVideoView states. Downloads are checked on disk, and sharing
 * through the chooser intent. Some tests change an entry's videourl in Constant.videos to a path
 * the server does not have, which makes the download fail.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.ServerStandIn;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import app.lorbero.listeners.AdShownListener;

@RunWith(RobolectricTestRunner.class)
public class ActivityLorbeRoTest {
    private ActivityLorbeRo player;

    @Before
    public void setUp() throws Exception {
        // Reuses the list test's setup instead of repeating its server and login steps.
        new ActivityShortVideoListTest().setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps the external root of an earlier test's storage folder
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it must be made accessible before it can be read.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Opens the player by tapping the list's item at this position. */
    private void open(int position) throws Exception {
        ActivityShortVideoList list = ActivityShortVideoListTest.open();
        ActivityShortVideoListTest.holder(list, position).cardView.performClick();
        // The player gets the exact intent the card tap started, including the chosen position.
        player = Robolectric.buildActivity(ActivityLorbeRo.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Pages are bound asynchronously, so this waits until at least one is attached.
        assertTrue(ServerStandIn.idleUntil(() -> player.recyclerView.getChildCount() > 0));
    }

    private View page() {
        // Each page fills the list's height, so the first attached child is the page on screen.
        return player.recyclerView.getChildAt(0);
    }

    private static ShadowVideoView video(View page) {
        return shadowOf((VideoView) page.findViewById(R.id.video_view));
    }

    private static int state(View page) {
        return video(page).getCurrentVideoState();
    }

    private void scrollTo(int position) {
        player.recyclerView.smoothScrollToPosition(position);
        // The smooth scroll runs on the main looper; three simulated seconds let it and the page
        // change finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void showsOneFullPagePerItemAndPlaysCurrent() throws Exception {
        open(1);

        // There is one page per entry in Constant.videos.
        assertEquals(Constant.videos.size(), player.adapter.getItemCount());
        assertEquals(player.recyclerView.getHeight(), page().getHeight());
        assertEquals(1, player.recyclerView.getChildAdapterPosition(page()));
        assertEquals(ShadowVideoView.START, state(page()));
        assertEquals(Constant.videos.get(1).videourl, video(page()).getVideoURIString());
    }

    @Test
    public void leavingPageStopsItAndShowsItsThumbnail() throws Exception {
        open(1);
        View left = page();
        // The thumbnail is hidden first, so its return to full alpha proves that leaving the page
        // reset it.
        left.findViewById(R.id.img_thumb).setAlpha(0f);

        scrollTo(2);
        assertEquals(ShadowVideoView.STOP, state(left));
        assertEquals(1f, left.findViewById(R.id.img_thumb).getAlpha(), 0f);
        // The player records the new page in selectedPosition, and only that page plays.
        assertEquals(2, player.selectedPosition);
        assertEquals(ShadowVideoView.START, state(page()));
        View back = page();
        scrollTo(1);
        assertEquals(ShadowVideoView.STOP, state(back));
        assertEquals(1, player.recyclerView.getChildAdapterPosition(page()));
        assertEquals(ShadowVideoView.START, state(page()));
    }

    @Test
    public void fifthPageShowsInterstitialBeforePlaying() throws Exception {
        open(4);
        // Ads are enabled and the network removed; the dialog still shows on the fifth page.
        GoogleWithUnity.getInstance().adsEnabled = true;
        shadowOf((ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        scrollTo(5);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(GoogleWithUnity.getInstance().dismissListener instanceof AdShownListener);
        assertEquals(5, player.recyclerView.getChildAdapterPosition(page()));
        // The video must not start until the ad's dismiss listener runs.
        assertTrue(state(page()) != ShadowVideoView.START);
        GoogleWithUnity.getInstance().dismissListener.onAdDismissed();
        assertEquals(ShadowVideoView.START, state(page()));
    }

    @Test
    public void lastPageLoadsMore() throws Exception {
        open(4);

        // Reaching position 7 makes the player load another batch, bringing the count to 16.
        player.recyclerView.scrollToPosition(7);
        assertTrue(ServerStandIn.idleUntil(() -> player.adapter.getItemCount() == 16));
    }

    @Test
    public void buttonsStayOnScreenWithBannerHidden() throws Exception {
        open(1);
        // The decor view's size is the bound every button must lie within.
        View window = player.getWindow().getDecorView();

        assertEquals(View.GONE, player.findViewById(R.id.banner).getVisibility());
        for (View button : new View[]{player.shareButton, player.downloadButton, player.whatsappButton,
                player.facebookButton, player.instagramButton}) {
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // The top edge and the bottom edge must both lie inside the window; the next line
            // checks left and right the same way.
            assertTrue(at[1] >= 0 && at[1] + button.getHeight() <= window.getHeight());
            assertTrue(at[0] >= 0 && at[0] + button.getWidth() <= window.getWidth());
        }
    }

    @Test
    public void playPauseToggles() throws Exception {
        open(1);
        View play = page().findViewById(R.id.img_play);

        // Each tap flips the page between PAUSE and START.
        play.performClick();
        assertEquals(ShadowVideoView.PAUSE, state(page()));
        play.performClick();
        assertEquals(ShadowVideoView.START, state(page()));
    }

    @Test
    public void downloadSavesClipWithPercentDialog() throws Exception {
        open(1);

        player.downloadButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The toast appears only after the download has completed.
        assertTrue(ServerStandIn.idleUntil(() -> ShadowToast.getLatestToast() != null));
        File saved = player.videoFile;
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Funny video"), saved.getParentFile());
        // Item 1's clip is saved byte for byte as short_2.mp4 into "Funny video" under external
        // storage.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/media/short_2.mp4")), Files.readAllBytes(saved.toPath()));
        assertEquals("Image save at:" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The shared progress text ends at "100 %".
        assertEquals("100 %", Constant.getInstance().textView.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedDownloadClosesDialogWithoutSaving() throws Exception {
        open(1);
        // Points item 1 at a file the server does not have, so the download fails.
        Constant.videos.get(1).videourl = ServerStandIn.ADDRESS + "media/none.mp4";

        player.downloadButton.performClick();
        assertTrue(ServerStandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(ShadowToast.getLatestToast());
        // A failed first download does not even create the "Funny video" folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Funny video").exists());
    }

    @Test
    public void failedDownloadAfterASaveReportsNothing() throws Exception {
        open(1);
        player.downloadButton.performClick();
        assertTrue(ServerStandIn.idleUntil(() -> ShadowToast.getLatestToast() != null));
        // Toasts are cleared so the null check below only sees the second attempt.
        ShadowToast.reset();
        Constant.videos.get(1).videourl = ServerStandIn.ADDRESS + "media/none.mp4";

        player.downloadButton.performClick();
        assertTrue(ServerStandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(ShadowToast.getLatestToast());
        // A failed download clears videoFile, even though an earlier one had set it.
        assertNull(player.videoFile);
    }

    private Intent shared() throws Exception {
        // Sharing downloads the clip first, so this polls until the chooser starts.
        assertTrue(ServerStandIn.idleUntil(() -> shadowOf(player).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareOpensChooserWithFileProviderUri() throws Exception {
        open(1);

        player.shareButton.performClick();
        Uri uri = shared().getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri goes through the package's ".provider" authority and ends with the saved file's
        // name.
        assertEquals(player.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Funny video/" + player.videoFile.getName()));
    }

    @Test
    public void appShareGoesToInstalledAppOrAsksToInstall() throws Exception {
        open(1);
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Only this package is registered as installed, so the other share button must ask for an
        // install.
        shadowOf(player.getPackageManager()).installPackage(whatsapp);

        player.whatsappButton.performClick();
        assertEquals("com.whatsapp", shared().getPackage());
        player.instagramButton.performClick();
        assertTrue(ServerStandIn.idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals("Please Install Instagram", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity());
    }
}
