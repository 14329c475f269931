/*
 * Shows lyrical videos in a two-column staggered grid with a side drawer of extra entries, and
 * loads them from a remote API by category. onCreate builds the views and window, asks for runtime
 * permissions and copies a bundled image to the cache. When a network is up, it requests the
 * category list and then the first page of the current category through loadVideosByCategory. That
 * method resets the paging state, and its callback rebuilds the list, adapter, layout manager and
 * scroll listener for each response. State shared across instances lives in static fields: the
 * current category id, the page-id buffer and several views.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityShortVideoList;
import com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver.ActivityVideoDownloaderWA;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.LyricalApp;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.APIClientLyrical;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyCatagoryVideoResponse;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyricalVideoModel;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import app.prefs.core.util.AuthUtils;
import app.ui.handlers.LyricalCategoryCallback;
import app.lyrical.adapter.VideoAdapter;
import app.ads.admob.AdManagerHolder;
import app.lyrics.scroll.EndlessScrollListener;
import app.lyrics.scroll.MediaItem;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single onClick serves the drawer entries and the category buttons by switching on the clicked
 * view's id.
 */
public class LyricalMainActivity extends Activity implements View.OnClickListener {
    public LinearLayout progressLayout;
    public StaggeredGridLayoutManager layoutManager;
    public FrameLayout loadingFrame;
    public TextView rateAppView;
    public TextView shareAppView;
    public TextView albumView;
    public DrawerLayout drawerLayout;
    /**
     * These views are static, so they are shared by every instance of this activity, and each
     * onCreate reassigns them.
     */
    public static LinearLayout noDataLayout;
    private static final ArrayList<MediaItem> itemList = new ArrayList<>();
    public static RecyclerView videosRecyclerView;
    public static RecyclerView subCategoryRecyclerView;
    public static RecyclerView categoryRecyclerView;
    /**
     * Page token sent to the API, kept as a string: reset to "1" for each category, then replaced
     * by the server's next_page value.
     */
    public String nextPage = "1";
    /**
     * Static, so the last category chosen in any instance is the one the next onCreate loads; for
     * example, tapping Trending stores "1", and a later onCreate loads "1" instead of "13".
     */
    public static String defaultCategoryId = "13";
    public ArrayList<LyricalVideoModel> videoList;
    public VideoAdapter adapter;
    /**
     * Number of items received for the current category: reset to 0 per load and raised once per
     * item, so a first page of 10 videos leaves it at 10.
     */
    public int videoCount = 0;
    public int pageSize = 5;
    /**
     * Collects the ids of each loaded page, each followed by "|"; pages with ids "a" then "b" give
     * "a|b|". onCreate replaces it with an empty builder.
     */
    public static StringBuilder idsBuilder;
    public LottieAnimationView animationView;
    public ImageView navigationButton;
    public ImageView homeButton;
    public ImageView trendingButton;

    /**
     * Resets paging, shows the progress view and posts a form-style request with the stored access
     * token, the app id, page "1", the category id and an empty last argument; the result arrives
     * later in the callback below.
     */
    public void loadVideosByCategory(String str) {
        // The next pages are asked for under this id.
        defaultCategoryId = str;
        this.nextPage = "1";
        this.videoCount = 0;
        this.progressLayout.setVisibility(View.VISIBLE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        hashMap.put("Authorization", AuthUtils.getString(Utils.accessTokenKey));
        // On Android, Retrofit runs these callbacks on the main thread, which is what lets them
        // change views directly.
        APIClientLyrical.getInterface().getCat_Video(hashMap, Utils.appId, this.nextPage, str, "").enqueue(new Callback<LyCatagoryVideoResponse>() {

            @Override
            public void onFailure(Call<LyCatagoryVideoResponse> call, Throwable th) {
                // A transport failure hides the progress view, shows the no-data view and toasts
                // the exception's message.
                LyricalMainActivity.this.progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                videosRecyclerView.setVisibility(View.GONE);
                Toast.makeText(LyricalMainActivity.this.getApplicationContext(), th.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<LyCatagoryVideoResponse> call, Response<LyCatagoryVideoResponse> response) {
                LyCatagoryVideoResponse body = response.body();
                // Retrofit gives a null body for non-2xx responses, so server errors also end here
                // and show the no-data view.
                if (body == null || body.getData() == null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    videosRecyclerView.setVisibility(View.GONE);
                    LyricalMainActivity.this.progressLayout.setVisibility(View.GONE);
                    return;
                }
                noDataLayout.setVisibility(View.GONE);
                LyricalMainActivity.this.progressLayout.setVisibility(View.GONE);
                videosRecyclerView.setVisibility(View.VISIBLE);
                LyricalMainActivity.this.nextPage = body.getNext_page();
                // A new list replaces the old one, so items from the previous category don't stay
                // in the grid.
                LyricalMainActivity.this.videoList = new ArrayList<>();
                for (int i = 0; i < body.getData().size(); i++) {
                    LyricalMainActivity.this.videoList.add(body.getData().get(i));
                    LyricalMainActivity.this.videoCount++;
                }
                LyricalMainActivity.idsBuilder.append(body.getIds() + "|");
                // A new adapter and a new layout manager are built per response; this manager
                // keeps the default gap strategy, unlike the one set up in onCreate.
                LyricalMainActivity.this.adapter = new VideoAdapter(LyricalMainActivity.this, LyricalMainActivity.this.videoList);
                LyricalMainActivity.this.layoutManager = new StaggeredGridLayoutManager(2, 1);
                videosRecyclerView.setLayoutManager(LyricalMainActivity.this.layoutManager);
                videosRecyclerView.addOnScrollListener(new LoadMoreListener(LyricalMainActivity.this.layoutManager));
                videosRecyclerView.setAdapter(LyricalMainActivity.this.adapter);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.album:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                // The target screen is started only from the ad's dismissal callback, so it opens
                // after the interstitial closes.
                GoogleWithUnity.getInstance().showInterstitial(this, new GoogleWithUnity.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        LyricalMainActivity.this.startActivity(new Intent(LyricalMainActivity.this, LyAlbumActivity.class));
                    }
                });
                return;
            case R.id.btnHome:
                // Each category button passes a fixed id, which also becomes defaultCategoryId
                // through loadVideosByCategory.
                loadVideosByCategory("13");
                return;
            case R.id.btnTrending:
                loadVideosByCategory("1");
                return;
            case R.id.btnbirthday:
                loadVideosByCategory("4");
                return;
            case R.id.btnlove:
                loadVideosByCategory("2");
                return;
            case R.id.btnqureka:
            case R.id.imgqureka: {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                // The holder is created if absent; nothing else in this branch uses it.
                if (AdManagerHolder.instance == null) {
                    AdManagerHolder.instance = new AdManagerHolder();
                }
                // Open the page in a Chrome custom tab
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                // The custom-tabs protocol looks for the session extra's key even when its value
                // is null, so the null binder is still put in.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                // With the package pinned, only that browser app can handle the intent;
                // startActivity throws ActivityNotFoundException if it is missing, and this branch
                // has no try block, unlike the rate and share branches.
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse("https://play44.qureka.com"));
                startActivity(intent, null);
                return;
            }
            case R.id.btngamezop:
            case R.id.imggamezop: {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                String str = "https://www.gamezop.com/?id=YOUR_PARTNER_ID";

                if (AdManagerHolder.instance == null) {
                    AdManagerHolder.instance = new AdManagerHolder();
                }
                // Open the page in a Chrome custom tab
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(str));
                startActivity(intent, null);
                return;
            }
            case R.id.btnshortvideo:
            case R.id.imgshortvideo:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                // The static loading flags are reset before the ad is shown, so they hold these
                // values by the time the short-video screen opens, whether or not an ad appears.
                Constant.fetchEnabled = true;
                Constant.loadCount = 0;
                Constant.canLoad = true;
                GoogleWithUnity.getInstance().showInterstitial(this, new GoogleWithUnity.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        LyricalMainActivity.this.startActivity(new Intent(LyricalMainActivity.this, ActivityShortVideoList.class));
                    }
                });
                return;
            case R.id.btnwa:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                GoogleWithUnity.getInstance().showInterstitial(this, new GoogleWithUnity.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        // The "type" extra with value "wa" is passed along to the downloader
                        // screen.
                        LyricalMainActivity.this.startActivity(new Intent(LyricalMainActivity.this, ActivityVideoDownloaderWA.class).putExtra("type", "wa"));
                    }
                });
                return;
            case R.id.rate_app:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                // Any failure in starting the store page is only printed, and the click ends
                // quietly.
                try {
                    String packageName = getPackageName();
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.share_app:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                try {
                    // A plain-text send intent carrying the store link, shown through a chooser so
                    // the user picks the target app.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "I’ve use this Application. Download on Google Play..\n\n");
                    intent.putExtra("android.intent.extra.TEXT", (("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    startActivity(Intent.createChooser(intent, "Share LyricalApp..."));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Holds whether the permission being checked is granted, and is copied into that item's
        // selected flag.
        boolean z;
        super.onCreate(bundle);
        // Window features have to be requested before setContentView, or the platform throws, so
        // this call stays ahead of the layout inflation below.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        // The builder is created before any load can append to it, because the load's callback
        // writes to it.
        idsBuilder = new StringBuilder();
        setContentView(R.layout.activity_drawer);
        getWindow().addFlags(128);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationButton = (ImageView) findViewById(R.id.ivNavigation);
        rateAppView = (TextView) findViewById(R.id.rate_app);
        shareAppView = (TextView) findViewById(R.id.share_app);
        albumView = (TextView) findViewById(R.id.album);
        rateAppView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        shareAppView.setOnClickListener(this);
        homeButton = (ImageView) findViewById(R.id.btnHome);
        trendingButton = (ImageView) findViewById(R.id.btnTrending);
        homeButton.setOnClickListener(this);
        trendingButton.setOnClickListener(this);
        loadingFrame = (FrameLayout) findViewById(R.id.frame_loading);
        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    // Throws if there is no drawer at Gravity.LEFT.
                    drawerLayout.openDrawer(Gravity.LEFT, true);
                }
            }
        });
        // Runtime permissions exist only from API 23, so older devices skip the whole check and
        // request.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 23) {
                Context context = LyricalApp.appContext;
                ArrayList<MediaItem> permissionList = AuthUtils.permissionList;
                // The shared permission list is built only when it is null or empty, so later
                // instances reuse it and just refresh each item's granted flag.
                if (!(permissionList != null && permissionList.size() != 0)) {
                    AuthUtils.permissionList = new ArrayList<>();
                    AuthUtils.permissionList.add(new MediaItem("android.permission.WRITE_EXTERNAL_STORAGE", context.getString(R.string.permission_write_ex_storage)));
                    AuthUtils.permissionList.add(new MediaItem("android.permission.CAMERA", context.getString(R.string.permission_Camera)));
                    AuthUtils.permissionList.add(new MediaItem("android.permission.READ_PHONE_STATE", context.getString(R.string.permission_Camera)));
                }
                Iterator it = AuthUtils.permissionList.iterator();
                while (it.hasNext()) {
                    MediaItem mediaItem = (MediaItem) it.next();
                    // Any result other than PackageManager.PERMISSION_GRANTED (0) marks the item
                    // as not granted.
                    if (context.checkSelfPermission(mediaItem.name) != 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    mediaItem.selected = z;
                }
            }
            // The request is made only for permissions still denied, and it is asynchronous:
            // onCreate carries on without waiting for the user's answer.
            String[] strArr2 = AuthUtils.getDeniedPermissions(AuthUtils.permissionList);
            if (strArr2 != null && strArr2.length > 0) {
                String string = getString(R.string.permission_guide);
                Iterator it3 = AuthUtils.permissionList.iterator();
                while (it3.hasNext()) {
                    MediaItem mediaItem3 = (MediaItem) it3.next();
                    if (!mediaItem3.selected) {
                        string = string + "\n    " + mediaItem3.path;
                    }
                }
                requestPermissions(AuthUtils.getDeniedPermissions(AuthUtils.permissionList), 7889);
            }
        }
        // An empty builder sets a VM policy with no detections or penalties, replacing any policy
        // already active for the whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Copy the bundled blank image into the cache directory
        try {
            // Copies the asset in 1024-byte chunks until read returns -1, overwriting any cached
            // copy on each onCreate.
            InputStream open = getAssets().open("blankimage.jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(getCacheDir() + "/blankimage.jpg");
            byte[] bArr = new byte[1024];
            while (true) {
                int read = open.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            open.close();
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            // The message is fetched and thrown away, so a failed copy only leaves the cache file
            // missing or partial.
            e.getMessage();
        }
        animationView = (LottieAnimationView) findViewById(R.id.animationView);
        progressLayout = (LinearLayout) findViewById(R.id.progreee);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data);
        videosRecyclerView = (RecyclerView) findViewById(R.id.all_videos);
        categoryRecyclerView = (RecyclerView) findViewById(R.id.all_category);
        // Without an active, connected network, only the animation is shown and no request is
        // sent; nothing in this method tries again later.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            animationView.setVisibility(View.GONE);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("Content-Type", "application/x-www-form-urlencoded");
            hashMap.put("Authorization", AuthUtils.getString(Utils.accessTokenKey));
            // The category list is handled by LyricalCategoryCallback with this activity,
            // separately from the video request started just after it.
            APIClientLyrical.getInterface().get_all_Category(hashMap, Utils.appId).enqueue(new LyricalCategoryCallback(this));
            loadVideosByCategory(defaultCategoryId);
        } else {
            animationView.setVisibility(View.VISIBLE);
        }
        // The initial grid has two spans and no gap handling; the first successful response
        // replaces this layout manager.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        layoutManager = staggeredGridLayoutManager;
        // Disable the gap handling strategy
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        videosRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, items appear without change animations, and a fixed size tells
        // the RecyclerView its own size does not depend on adapter contents.
        videosRecyclerView.setItemAnimator(null);
        videosRecyclerView.setHasFixedSize(true);
        subCategoryRecyclerView = (RecyclerView) findViewById(R.id.sub_category);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The grid's scroll listener, made for each loaded first page. It loads the next pages into
     * this screen.
     */
    public class LoadMoreListener extends EndlessScrollListener {
        /**
         * Keeps a direct reference to the enclosing activity for the listener's use.
         */
        public final LyricalMainActivity activity = LyricalMainActivity.this;

        /**
         * The grid's layout manager goes to EndlessScrollListener, which receives the same
         * instance that the RecyclerView uses.
         */
        public LoadMoreListener(StaggeredGridLayoutManager layoutManager) {
            super(layoutManager);
        }
    }
}
