/*
 * Drives ActivityDashboard under Robolectric against ServerStandIn. Loading fills the more-apps
 * list and the banner pager from the server answer. Rows, banners and tiles start their
 * activities, and back goes through the exit screen. setUp clears the static state that outlives
 * an activity and grants the permissions. Each test begins with loaded(), which waits for the
 * three app rows and then turns ads off.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityShortVideoList;
import com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver.ActivityVideoDownloaderWA;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.ServerStandIn;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.ui.handlers.DashboardJsonHandler;

/**
 * A fixed 360x900 dp screen keeps view positions, such as the banner pages' left edges, the same
 * on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ActivityDashboardTest {
    /**
     * Granted in setUp and denied in the story-saver test; these same three are what Dexter is
     * expected to request.
     */
    private static final String[] PERMISSIONS = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA};

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
        // The ad manager and both lists are static and outlive the activity, so each test starts
        // empty; otherwise the dashboard would reuse the previous test's data, as the reuse test
        // relies on.
        GoogleWithUnity.mInstance = null;
        ActivityDashboard.moreApps = new ArrayList<>();
        ActivityDashboard.banners = new ArrayList<>();
        // Dexter keeps a static instance, and it is nulled through reflection so that no
        // permission request from an earlier test carries over.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    private ActivityDashboard loaded() throws Exception {
        ActivityDashboard activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        // The server answer lists three apps, and the test fails if their rows never appear.
        assertTrue(ServerStandIn.idleUntil(() -> activity.moreAppsList.getChildCount() == 3));
        // The server answer switched ads on; they are then turned off for the rest of the test.
        assertTrue(GoogleWithUnity.getInstance().adsEnabled);
        GoogleWithUnity.getInstance().adsEnabled = false;
        return activity;
    }

    /**
     * performClick returns false when no click listener is set, so the assertion also proves the
     * view is wired; the result is null when nothing was started.
     */
    private static Intent tap(Activity activity, View view) {
        assertTrue(view.performClick());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View row(ActivityDashboard activity, int i) {
        // A holder exists only for positions that are laid out; the tall screen lays out all three
        // rows.
        return activity.moreAppsList.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The banner page in view: pages sit after the pager's 50 px left padding. */
    private static View shownBanner(ActivityDashboard activity) {
        // Idling first lets pending pager scrolls settle before the page positions are compared.
        shadowOf(Looper.getMainLooper()).idle();
        // The loop has no bound and ends by returning the page whose left edge is scrollX plus 50;
        // for example, a scrollX of 620 matches the page at 670.
        for (int i = 0; ; i++) {
            View page = activity.bannerPager.getChildAt(i);
            if (page.getLeft() == activity.bannerPager.getScrollX() + 50) {
                return page;
            }
        }
    }

    @Test
    public void listsAppsAndBannersFromServerThenReusesThem() throws Exception {
        ActivityDashboard activity = loaded();
        // Row 1 shows the second app's name from the server answer.
        assertEquals("Music Player", ((TextView) row(activity, 1).findViewById(R.id.tvName)).getText().toString());
        // Icons load asynchronously, so the test waits for row 0's image to be set.
        assertTrue(ServerStandIn.idleUntil(() -> ((ImageView) row(activity, 0).findViewById(R.id.ivSingerName)).getDrawable() != null));
        // two banners, with a copy at each end
        assertEquals(4, activity.bannerPager.getAdapter().getCount());
        assertTrue(ServerStandIn.idleUntil(() -> ((ImageView) shownBanner(activity)).getDrawable() != null));

        // A second dashboard is built without resetting the statics and still shows three apps and
        // four pages, so the lists kept from the first load are reused.
        ActivityDashboard again = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        assertEquals(3, again.moreAppsList.getAdapter().getItemCount());
        assertEquals(4, again.bannerPager.getAdapter().getCount());
    }

    @Test
    public void appRowsAndBannersOpenTheirUrls() throws Exception {
        ActivityDashboard activity = loaded();
        // Row 1 opens its URL as the intent data, while row 2 starts no activity.
        assertEquals("https://apps.example/music-player", tap(activity, row(activity, 1)).getDataString());
        assertNull(tap(activity, row(activity, 2)));
        assertEquals("https://apps.example/photo-editor", tap(activity, shownBanner(activity)).getDataString());
        // Page 2 holds a different banner from the one first shown, and tapping it starts nothing.
        activity.bannerPager.setCurrentItem(2, false);
        assertNull(tap(activity, shownBanner(activity)));
    }

    @Test
    public void linksThatNoAppOpensToastInsteadOfCrashing() throws Exception {
        ActivityDashboard activity = loaded();
        // With activity checking on, an intent that no activity resolves makes startActivity
        // throw, so a tapped link ends in a toast rather than a started intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(activity, row(activity, 1)));
        assertEquals("No app found to open this link.", ShadowToast.getTextOfLatestToast());
        assertNull(tap(activity, shownBanner(activity)));
        // One toast for each failed link, the row and the banner.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void laterAnswerReplacesListsAndOtherVersionLeavesAdsOff() throws Exception {
        ActivityDashboard activity = loaded();
        // Feeds a later answer straight to the handler: one app, no banners and version_code 2.
        new DashboardJsonHandler(activity).onSuccess(200, null, new JSONObject(
                "{data: {version_code: '2', moreApp: [{name: 'Solo', url: ''}], bannerAds: []}}"));
        // Waits for the list to shrink from three rows to one.
        assertTrue(ServerStandIn.idleUntil(() -> activity.moreAppsList.getChildCount() == 1));
        assertEquals("Solo", ((TextView) row(activity, 0).findViewById(R.id.tvName)).getText().toString());
        // The empty bannerAds array leaves the pager with no pages, not even the end copies.
        assertEquals(0, activity.bannerPager.getAdapter().getCount());
        // loaded() already turned ads off, and this answer does not turn them back on.
        assertFalse(GoogleWithUnity.getInstance().adsEnabled);
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        ActivityDashboard activity = loaded();
        assertEquals(LyricalMainActivity.class.getName(), tap(activity, activity.findViewById(R.id.Llvideomaker)).getComponent().getClassName());
        assertEquals(LyAlbumActivity.class.getName(), tap(activity, activity.findViewById(R.id.Llmycreation)).getComponent().getClassName());
        // The short-video flags are set to values other than their reset ones, so the assertions
        // after the tap prove that the tile resets both flags to true and the count to 0.
        Constant.fetchEnabled = false;
        Constant.loadCount = 3;
        Constant.canLoad = false;
        assertEquals(ActivityShortVideoList.class.getName(), tap(activity, activity.findViewById(R.id.Llshortvideo)).getComponent().getClassName());
        assertTrue(Constant.fetchEnabled && Constant.canLoad);
        assertEquals(0, Constant.loadCount);
        // Share wraps a text intent in a chooser; the text carries the store page of the app's
        // package.
        Intent share = tap(activity, activity.findViewById(R.id.Llshareapp));
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.pribelio.videomaker.musicvideovideomaker"));
        assertEquals("https://blog.example/app.html", tap(activity, activity.findViewById(R.id.Llrateapp)).getDataString());
    }

    @Test
    public void storySaverAsksForPermissionsWhileWriteIsMissing() throws Exception {
        ActivityDashboard activity = loaded();
        // Denying after load makes the story-saver tile route to Dexter's permission screen
        // instead of the downloader.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        Intent ask = tap(activity, activity.findViewById(R.id.Llstorysaver));
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // Building that screen from the tap's intent makes Dexter issue its request, which asks
        // for all three permissions at once.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // new int[3] holds three zeros, and each zero equals PERMISSION_GRANTED, matching the
        // re-grant just before.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);
        assertTrue(dexter.isFinishing());

        // With the permissions back, the same tile opens the downloader with the type extra "wa".
        Intent open = tap(activity, activity.findViewById(R.id.Llstorysaver));
        assertEquals(ActivityVideoDownloaderWA.class.getName(), open.getComponent().getClassName());
        assertEquals("wa", open.getStringExtra("type"));
    }

    @Test
    public void backOpensExitScreenWhoseYesClosesAndNoReturns() throws Exception {
        // Runs the exit flow twice from a freshly loaded dashboard, once answering yes and once
        // no.
        for (boolean yes : new boolean[]{true, false}) {
            ActivityDashboard activity = loaded();
            activity.onBackPressed();
            // The exit screen is started for a result with code 1001, and receiveResult below
            // matches on its intent.
            ShadowActivity.IntentForResult exit = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(1001, exit.requestCode);
            ActivityAppLeave leave = Robolectric.buildActivity(ActivityAppLeave.class, exit.intent).setup().get();
            // Idling lays out the exit screen's own app list, so its third row exists to be read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Coming Soon", ((TextView) leave.moreAppsList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvName)).getText().toString());
            leave.findViewById(yes ? R.id.tvYes : R.id.tvNo).performClick();
            assertTrue(leave.isFinishing());
            // Hands the exit screen's result code back to the dashboard, which finishes only in
            // the yes pass.
            shadowOf(activity).receiveResult(exit.intent, shadowOf(leave).getResultCode(), null);
            assertEquals(yes, activity.isFinishing());
            // Clears the kept list so the next pass fetches it again rather than reusing this one.
            ActivityDashboard.moreApps = new ArrayList<>();
        }
    }
}
