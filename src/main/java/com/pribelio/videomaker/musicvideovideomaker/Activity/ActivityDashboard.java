/*
 * Home screen that fetches a list of other apps while its cached list is empty, shows that list
 * with a looping banner pager, and opens each feature screen only after an interstitial ad is
 * dismissed. The static moreApps and banners lists are the shared state: onCreate sends a request
 * only while moreApps is empty and otherwise builds adapters from the cached lists, and
 * ActivityAppLeave reads moreApps as well. Pressing back shows an ad and then ActivityAppLeave
 * with request code 1001, and onActivityResult closes this screen only when that screen returns
 * RESULT_OK.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lyrical.adapter.BannerAdapter;
import app.lyrical.adapter.MoreAppAdapter;
import app.ui.handlers.DashboardJsonHandler;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityShortVideoList;
import com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver.ActivityVideoDownloaderWA;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.LyricalApp;
import com.pribelio.videomaker.musicvideovideomaker.Model.BannerAd;
import com.pribelio.videomaker.musicvideovideomaker.Model.MoreAppModel;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;

import java.util.ArrayList;
import java.util.List;

public class ActivityDashboard extends AppCompatActivity {
    public RecyclerView moreAppsList;

    public LoopingViewPager bannerPager;

    public BannerAdapter bannerAdapter;

    /**
     * Static, so they outlive this activity and are shared with ActivityAppLeave. Nothing in this
     * class adds to them, so while moreApps stays empty, each onCreate sends a new request.
     */
    public static ArrayList<MoreAppModel> moreApps = new ArrayList<>();
    public static ArrayList<BannerAd> banners = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // 1001 matches the request code used in onBackPressed. RESULT_OK comes from the yes
            // button on the leave screen and closes this screen; any other result keeps it open.
            if (requestCode == 1001) {
                if (resultCode == RESULT_OK) {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not call super, so back never closes this activity directly; the leave screen opens
     * only from the ad's dismiss callback.
     */
    public void onBackPressed() {
        GoogleWithUnity.getInstance().showInterstitial(this, new GoogleWithUnity.AdDismissListener() {
            public void onAdDismissed() {
                ActivityDashboard.this.startActivityForResult(new Intent(ActivityDashboard.this, ActivityAppLeave.class), 1001);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Constant.requestPermissions(this);

        bannerPager = (LoopingViewPager) findViewById(R.id.viewpager);
        moreAppsList = (RecyclerView) findViewById(R.id.rvMoreapp);
        moreAppsList.setLayoutManager(new GridLayoutManager(this, 1));

        // With clipping to padding turned off, pages can draw into the 50-pixel side padding, so
        // parts of the neighbouring banner pages can show at the edges.
        bannerPager.setClipToPadding(false);
        bannerPager.setPadding(50, 0, 50, 0);

        // An empty cache leads to a network fetch whose response goes to DashboardJsonHandler with
        // this activity; on this path the banner pager gets no adapter here.
        if (moreApps.size() <= 0) {
            AsyncHttpClient client = new AsyncHttpClient();
            // 50000 ms, i.e. a 50 s socket timeout.
            client.setResponseTimeout(50000);
            RequestParams params = new RequestParams();
            // The request tells the server which app is asking by sending its package name.
            params.put("package", getPackageName());
            // The endpoint is the base string returned by the native LyricalApp.domain(), followed
            // by getMoreApps.
            client.post(LyricalApp.domain() + "getMoreApps", params, new DashboardJsonHandler(this));

        } else {
            moreAppsList.setAdapter(new MoreAppAdapter(this, moreApps));
            bannerAdapter = new BannerAdapter(this, banners, true);
            bannerPager.setAdapter(bannerAdapter);
        }

        // Each feature tile follows the same pattern: the target screen starts from onAdDismissed,
        // so it opens only when the ad manager calls that method.
        findViewById(R.id.Llvideomaker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleWithUnity.getInstance().showInterstitial(ActivityDashboard.this, new GoogleWithUnity.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        ActivityDashboard.this.startActivity(new Intent(ActivityDashboard.this, LyricalMainActivity.class));
                    }
                });
            }
        });

        findViewById(R.id.Llmycreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleWithUnity.getInstance().showInterstitial(ActivityDashboard.this, new GoogleWithUnity.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        ActivityDashboard.this.startActivity(new Intent(ActivityDashboard.this, LyAlbumActivity.class));
                    }
                });

            }
        });

        findViewById(R.id.Llstorysaver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without write permission, the tap only asks for storage and camera permissions
                // and returns, and the listener takes no further step; the user has to tap again
                // after granting to open the saver.
                if (ContextCompat.checkSelfPermission(ActivityDashboard.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Dexter.withActivity(ActivityDashboard.this).withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    ).withListener(new MultiplePermissionsListener() {

                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        }

                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                            multiplePermissionsReport.areAllPermissionsGranted();
                        }
                    }).onSameThread().check();
                    return;
                }

                GoogleWithUnity.getInstance().showInterstitial(ActivityDashboard.this, new GoogleWithUnity.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        ActivityDashboard.this.startActivity(new Intent(ActivityDashboard.this, ActivityVideoDownloaderWA.class).putExtra("type", "wa"));
                    }
                });


            }
        });

        findViewById(R.id.Llshortvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These shared flags are reset before the ad is shown, so they are already in
                // place when the short-video list starts.
                Constant.fetchEnabled = true;
                Constant.loadCount = 0;
                Constant.canLoad = true;
                GoogleWithUnity.getInstance().showInterstitial(ActivityDashboard.this, new GoogleWithUnity.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        ActivityDashboard.this.startActivity(new Intent(ActivityDashboard.this, ActivityShortVideoList.class));
                    }
                });
            }
        });

        findViewById(R.id.Llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The subject is the app name, and the text carries a store link built from
                    // the package id.
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.pribelio.videomaker.musicvideovideomaker" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // Any exception is caught and ignored, so a failed share leaves the screen
                    // unchanged.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.Llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("https://blog.example/app.html");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        // If no app can open the link, ActivityNotFoundException is caught and the
                        // tap has no effect.
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                    }
                } catch (Exception exception) {
                }

            }
        });
    }
}
