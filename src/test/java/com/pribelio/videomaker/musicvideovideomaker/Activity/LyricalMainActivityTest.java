/*
 * Robolectric tests for the main screen: the category tabs, the subcategories, the paged video
 * list, the bottom buttons, the drawer entries and the permission request. The list views,
 * noDataLayout, idsBuilder and defaultCategoryId are static on LyricalMainActivity and imported
 * statically, so setUp resets the category id and the token, and each test observes those statics.
 * Loading is asynchronous against the server from ServerStandIn, so tests poll with
 * ServerStandIn.idleUntil. They read rows through texts() and tap() only among attached children.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.pribelio.videomaker.musicvideovideomaker.Activity.LyricalMainActivity.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityShortVideoList;
import com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver.ActivityVideoDownloaderWA;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.APIClientLyrical;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LoginModel;
import com.pribelio.videomaker.musicvideovideomaker.ServerStandIn;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.prefs.core.util.AuthUtils;
import app.ui.handlers.LyricalVideoCallback;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class LyricalMainActivityTest {
    /**
     * setUp grants all three permissions; the permission test then denies two of them.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};
    private LyricalMainActivity activity;

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
        GoogleWithUnity.mInstance = null;
        // Clears the cached permission list so every build checks the permissions again.
        AuthUtils.permissionList = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Resets the static default category, which tab taps change, so every test starts on
        // category 13.
        defaultCategoryId = "13";
        LoginModel login = APIClientLyrical.getInterface().login_api(new HashMap<>(), Utils.secretKey).execute().body();
        AuthUtils.putString(Utils.accessTokenKey, login.getTokenType() + " " + login.getAccessToken());
    }

    private void build() {
        activity = Robolectric.buildActivity(LyricalMainActivity.class).setup().get();
    }

    /** Starts the screen and waits until the tabs and the first two pages of category 13 are in. */
    private void start() throws Exception {
        build();
        // A nextPage of "3" shows that pages 1 and 2 have arrived.
        assertTrue(ServerStandIn.idleUntil(() -> "3".equals(activity.nextPage) && categoryRecyclerView.getChildCount() > 0));
    }

    /**
     * Only attached children are read, so rows scrolled off screen are missing from the result.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the view {@code id} (0: the row) of the row whose title is {@code title}. */
    private static void tap(RecyclerView list, int titleId, String title, int id) {
        // If no attached row has this title, indexOf gives -1 and getChildAt returns null, so the
        // click throws.
        int row = texts(list, titleId).indexOf(title);
        View item = list.getChildAt(row);
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    private boolean shows(String name) {
        return texts(videosRecyclerView, R.id.video_name).contains(name);
    }

    private void tapTab(String title) {
        tap(categoryRecyclerView, R.id.cat_title, title, 0);
    }

    private void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void startShowsTabsAndDefaultVideos() throws Exception {
        start();
        // The five tabs appear in the server's order.
        assertEquals(Arrays.asList("New", "Birthday", "Love", "Festival", "Friendship"), texts(categoryRecyclerView, R.id.cat_title));
        assertTrue(shows("New song 1"));
        ImageView thumb = videosRecyclerView.getChildAt(0).findViewById(R.id.video_thumb);
        // The thumbnail becomes a BitmapDrawable only once its image has loaded.
        assertTrue(ServerStandIn.idleUntil(() -> thumb.getDrawable() instanceof BitmapDrawable));
        assertEquals(View.GONE, noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.animationView.getVisibility());
        // Starting the screen writes a non-empty blankimage.jpg into the cache folder.
        assertTrue(new File(activity.getCacheDir(), "blankimage.jpg").length() > 0);
    }

    @Test
    public void tabAndSubCategoryTapsLoadTheirVideos() throws Exception {
        start();
        tapTab("Love");
        assertTrue(ServerStandIn.idleUntil(() -> shows("Love song 1") && subCategoryRecyclerView.getChildCount() > 0));
        // A tab tap moves the static defaultCategoryId to that tab's id.
        assertEquals("2", defaultCategoryId);
        // idsBuilder is expected to start with "1,2,3,4|" after the Love tab loads.
        assertTrue(idsBuilder.toString().startsWith("1,2,3,4|"));
        assertEquals(View.VISIBLE, subCategoryRecyclerView.getVisibility());
        assertTrue(texts(subCategoryRecyclerView, R.id.cat_title).contains("Trending"));

        // A tap on the subcategory's image, not on its title, loads that subcategory.
        tap(subCategoryRecyclerView, R.id.cat_title, "Trending", R.id.cat_img);
        assertTrue(ServerStandIn.idleUntil(() -> shows("Top hit 1")));
        assertEquals("1", defaultCategoryId);
    }

    @Test
    public void bottomButtonsLoadTheirCategories() throws Exception {
        start();
        // Buttons and expected first titles are paired by index.
        int[] buttons = {R.id.btnTrending, R.id.btnbirthday, R.id.btnlove, R.id.btnHome};
        String[] first = {"Top hit 1", "Birthday wish 1", "Love song 1", "New song 1"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            String name = first[i];
            // The name is passed as the assertion message, so a failure shows which button failed.
            assertTrue(name, ServerStandIn.idleUntil(() -> shows(name)));
        }
    }

    @Test
    public void scrollingLoadsNextPagesUntilPageZero() throws Exception {
        start();
        // Each scroll to the end asks for the next page; the loop waits until loadingFrame hides
        // before scrolling again.
        for (int i = 0; i < 3; i++) {
            videosRecyclerView.scrollBy(0, 10000);
            ServerStandIn.idleUntil(() -> activity.loadingFrame.getVisibility() == View.GONE);
        }
        assertEquals(12, activity.videoList.size());
        // A nextPage of "0" means no more pages are asked for, so the list stops at 12 items.
        assertEquals("0", activity.nextPage);
        assertEquals(12, videosRecyclerView.getAdapter().getItemCount());
        assertTrue(texts(videosRecyclerView, R.id.video_name).contains("New song 42"));
        assertTrue(idsBuilder.toString().endsWith("|1,2,3,4|5,6|"));
    }

    @Test
    public void refusedNextPageKeepsTheListAndHidesLoading() throws Exception {
        start();
        int shown = activity.videoList.size();
        String next = activity.nextPage;
        activity.loadingFrame.setVisibility(View.VISIBLE);
        // Calls the page callback directly with a 401 response and a null call, without any
        // request.
        new LyricalVideoCallback(activity).onResponse(null, Response.error(401, ResponseBody.create(null, "{}")));
        assertEquals(View.GONE, activity.loadingFrame.getVisibility());
        assertEquals(shown, activity.videoList.size());
        assertEquals(next, activity.nextPage);
    }

    @Test
    public void emptyCategoryAndRefusedTokenShowNoData() throws Exception {
        start();
        // The Friendship category has no videos, so the empty view replaces the list.
        tapTab("Friendship");
        assertTrue(ServerStandIn.idleUntil(() -> noDataLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, videosRecyclerView.getVisibility());

        // With an expired token, a fresh build shows the empty view, clears the progress view and
        // never sets an adapter on the tabs.
        AuthUtils.putString(Utils.accessTokenKey, "Bearer expired");
        build();
        assertTrue(ServerStandIn.idleUntil(() -> noDataLayout.getVisibility() == View.VISIBLE
                && activity.progressLayout.getVisibility() == View.GONE));
        assertNull(categoryRecyclerView.getAdapter());
    }

    @Test
    public void offlineStartShowsAnimationAndSendsNothing() throws Exception {
        offline();
        // The network is removed before building, so onCreate sends no request and videoList is
        // never created.
        build();
        assertEquals(View.VISIBLE, activity.animationView.getVisibility());
        // A video request shows the progress view as it is sent.
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertNull(activity.videoList);
    }

    @Test
    public void tapsOfflineToastAndLoadNothing() throws Exception {
        start();
        tapTab("Love");
        assertTrue(ServerStandIn.idleUntil(() -> shows("Love song 1") && subCategoryRecyclerView.getChildCount() > 0));
        offline();
        tap(subCategoryRecyclerView, R.id.cat_title, "Trending", R.id.cat_img);
        tapTab("Birthday");
        videosRecyclerView.getChildAt(0).findViewById(R.id.video_thumb).performClick();
        // The tab tap still asks for the categories, as the code does.
        assertTrue(ServerStandIn.idleUntil(() -> subCategoryRecyclerView.getVisibility() == View.VISIBLE));
        // Each of the three offline taps shows one toast, and the list still holds the Love
        // videos.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Please Connect to Internet.", ShadowToast.getTextOfLatestToast());
        assertEquals("Love song 1", activity.videoList.get(0).getVname());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Runs the drawer's slide frame by frame (Robolectric does not draw, which would run it). */
    private void slideDrawer() {
        // 50 frames of 20 ms run one second of simulated time, enough for the slide to finish.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        start();
        activity.navigationButton.performClick();
        slideDrawer();
        assertTrue(activity.drawerLayout.isDrawerOpen(3));
        activity.navigationButton.performClick();
        slideDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(3));
        activity.navigationButton.performClick();
        slideDrawer();
        // The entries are clicked in this order, so each index in started matches an entry.
        int[] entries = {R.id.album, R.id.btnshortvideo, R.id.btnwa, R.id.rate_app, R.id.share_app, R.id.btnqureka, R.id.btngamezop};
        List<Intent> started = new ArrayList<>();
        for (int id : entries) {
            activity.findViewById(id).performClick();
            started.add(shadowOf(activity).getNextStartedActivity());
        }
        Class<?>[] screens = {LyAlbumActivity.class, ActivityShortVideoList.class, ActivityVideoDownloaderWA.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(screens[i].getName(), started.get(i).getComponent().getClassName());
        }
        assertEquals("wa", started.get(2).getStringExtra("type"));
        // The rate entry opens the store page over http, while the shared text uses https.
        String store = "://play.google.com/store/apps/details?id=" + activity.getPackageName();
        assertEquals("http" + store, started.get(3).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, started.get(4).getAction());
        Intent shared = started.get(4).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https" + store, shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play44.qureka.com", started.get(5).getDataString());
        assertEquals("https://www.gamezop.com/?id=YOUR_PARTNER_ID", started.get(6).getDataString());
        // The last two entries open custom tabs: each intent names the browser package and carries
        // a session extra.
        for (Intent tab : started.subList(5, 7)) {
            assertEquals("com.android.chrome", tab.getPackage());
            assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
        }
        // After an entry is used, the drawer has closed.
        slideDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(3));
    }

    @Test
    public void missingPermissionsAreRequestedWithCode7889() throws Exception {
        // Only the denied permissions are requested, in their original order, under request code
        // 7889.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS[0], PERMISSIONS[2]);
        build();
        assertEquals(7889, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(PERMISSIONS[0], PERMISSIONS[2]),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void videoTapOpensPreviewOrToastsWithoutVideoUrl() throws Exception {
        start();
        // A thumbnail tap copies the row's model into Utils.lyricalVideoModel before opening the
        // preview.
        videosRecyclerView.getChildAt(0).findViewById(R.id.video_thumb).performClick();
        assertEquals(LyPreviewVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("New song 1", Utils.lyricalVideoModel.getVname());

        tapTab("Festival");
        assertTrue(ServerStandIn.idleUntil(() -> shows("Festival 1")));
        videosRecyclerView.scrollBy(0, 10000);
        // Festival 3 shows up only after a scroll loads the next page.
        assertTrue(ServerStandIn.idleUntil(() -> texts(videosRecyclerView, R.id.video_name).contains("Festival 3")));
        tap(videosRecyclerView, R.id.video_name, "Festival 3", R.id.video_thumb);
        // Festival 3 has no video URL, so its tap shows a toast and opens nothing.
        assertEquals("Slow Network Connection. Try Again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
