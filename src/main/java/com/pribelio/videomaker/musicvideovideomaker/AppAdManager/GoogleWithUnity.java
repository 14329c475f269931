package com.pribelio.videomaker.musicvideovideomaker.AppAdManager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.ads.admob.AdBannerHolder;
import app.ads.admob.AdDialogClickListener;
import app.ads.admob.AdEnableTask;
import app.ads.admob.AdLoadListener;
import app.video.editor.common.ads.BannerAdListener;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.pribelio.videomaker.musicvideovideomaker.R;

import d.b.c.g_2;

import h.h.b.b.a.c_2;
import h.h.b.b.a.d_2;
import h.h.b.b.a.e_2;
import h.h.b.b.a.f_2;
import h.h.b.b.a.h_2;
import h.h.b.b.a.l_2;
import h.h.b.b.a.x.a;
import h.h.b.b.a.x.b;
import h.h.b.b.e.a.aq;
import h.h.b.b.e.a.bq;
import h.h.b.b.e.a.jo;
import h.h.b.b.e.a.kq;
import h.h.b.b.e.a.lq;
import h.h.b.b.e.a.om;
import h.h.b.b.e.a.on;
import h.h.b.b.e.a.q10;
import h.h.b.b.e.a.qn;
import h.h.b.b.e.a.sn;
import h.h.b.b.e.a.t40;
import h.h.b.b.e.a.vm;

/**
 * All Ads showing from this class
 */

public class GoogleWithUnity {

    /**
     * Lazily created single instance. The rotation counters, the cooldown flag and the pending
     * dismiss listener are shared by every screen through it.
     */
    public static GoogleWithUnity mInstance;

    /**
     * Each index cycles 0, 1, 2, 0, so successive calls use the first, second and third ad unit in
     * turn.
     */
    public int interstitialIndex = 0;
    public int nativeIndex = 0;
    public int bannerIndex = 0;



    /**
     * False by default. While false, banner and native calls hide their container, and
     * interstitial calls invoke the dismiss listener at once.
     */
    public boolean adsEnabled = false;
    public e_2 interstitialRequest;

    public static GoogleWithUnity getInstance() {
        if (mInstance == null) {
            mInstance = new GoogleWithUnity();
        }
        return mInstance;
    }

    static {
        // Runs on class load, so the native unit-id methods below are usable before any instance
        // exists.
        System.loadLibrary("native-lib");
    }

    public native String banner1();

    public native String banner2();

    public native String banner3();

    public native String interstial1();

    public native String interstial2();

    public native String interstial3();

    public native String native1();

    public native String native2();

    public native String native3();

    public void loadBanner(Activity activity, LinearLayout container) {
        if (!adsEnabled) {
            container.setVisibility(View.GONE);
            return;
        }
        final h_2 bannerAdView = new h_2(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp, for example 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Anchored adaptive banner size derived from the screen height in dp
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity).getResources();
        int screenHeightDp;
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    int orientation = configuration.orientation;
                    if (orientation == orientation) {
                        screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                    } else {
                        screenHeightDp = Math.round(displayMetrics.widthPixels / displayMetrics.density);
                    }
                } else {
                    // -1 marks an unknown screen height, which selects the fixed size f_2.q below.
                    screenHeightDp = -1;
                }
            } else {
                screenHeightDp = -1;
            }
        } else {
            screenHeightDp = -1;
        }
        f_2 adSize;
        if (screenHeightDp == -1) {
            adSize = f_2.q;
        } else {
            // Height is capped at 15% of screen height and at 90, with a floor of 50. For example,
            // width 392 (not over 432) gives round(392/320*50) = 61. A 780 dp screen gives a cap
            // of min(90, 117) = 90, so the result is 61.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int adHeight = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                    : adWidth > 632 ? 81
                    : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F) : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F), maxHeight),
                    50);
            adSize = new f_2(adWidth, adHeight);
        }
        adSize.d = true;
        bannerAdView.setAdSize(adSize);
        if (bannerIndex == 0) {
            bannerIndex = 1;
            bannerAdView.setAdUnitId(banner1());
        } else if (bannerIndex == 1) {
            bannerIndex = 2;
            bannerAdView.setAdUnitId(banner2());
        } else {
            bannerIndex = 0;
            bannerAdView.setAdUnitId(banner3());
        }
        Bundle networkExtras = new Bundle();
        // The same G content rating is sent with banner, native and interstitial requests.
        networkExtras.putString("max_ad_content_rating", "G");
        e_2.a builder = new e_2.a();
        builder.a(AdMobAdapter.class, networkExtras);
        e_2 adRequest = new e_2(builder);
        bannerAdView.a(adRequest);
        bannerAdView.setAdListener(new c_2() {
            @Override
            public void b() {

            }

            @Override
            public void c(l_2 errorCode) {
                // Fall back to a Unity banner when the AdMob banner fails
                BannerView bannerView = new BannerView(activity, "LightRoomB", new UnityBannerSize(320, 50));
                bannerView.setListener(new BannerAdListener(GoogleWithUnity.this, container, bannerView));
                bannerView.load();
            }

            @Override
            public void d() {

            }

            @Override
            public void e() {
                // Clearing first keeps only this banner in the container when loads repeat.
                container.removeAllViews();
                container.addView(bannerAdView);
            }

            @Override
            public void g() {
            }

            @Override
            public void D() {

            }
        });
    }


    public void loadNativeAd(Activity activity, LinearLayout container) {
        if (!adsEnabled) {
            container.setVisibility(View.GONE);
            return;
        }
        String admobNativeUnitId;
        if (nativeIndex == 0) {
            nativeIndex = 1;
            admobNativeUnitId = native1();
        } else if (nativeIndex == 1) {
            nativeIndex = 2;
            admobNativeUnitId = native2();
        } else {
            nativeIndex = 0;
            admobNativeUnitId = native3();
        }

        Bundle networkExtras = new Bundle();
        networkExtras.putString("max_ad_content_rating", "G");
        aq builder = new aq();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.b.putBundle(AdMobAdapter.class.getName(), networkExtras);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && networkExtras.getBoolean("_emulatorLiveAds")) {
            builder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        bq adRequest = new bq(builder);

        // Build the native ad loader
        h.h.b.b.a.v.a.e(activity, "context cannot be null");
        qn clientFactory = sn.f.b;
        q10 adapterCreator = new q10();
        jo loaderBuilder = (jo) new on(clientFactory, activity, admobNativeUnitId, adapterCreator).d(activity, false);
        AdBannerHolder adLoadedListener = new AdBannerHolder(GoogleWithUnity.this, activity, container);
        try {
            loaderBuilder.O2(new t40(adLoadedListener));
        } catch (RemoteException e) {
            h.h.b.b.a.v.a.D3("Failed to add google native ad listener", e);
        }
        c_2 adListener = new c_2() {
            @Override
            public void c(l_2 errorCode) {
            }
        };
        try {
            loaderBuilder.a1(new om(adListener));
        } catch (RemoteException e) {
            h.h.b.b.a.v.a.D3("Failed to set AdListener.", e);
        }
        d_2 adLoader;
        try {
            // If building throws, a loader is built around a fallback, so adLoader is never null
            // for the load call below.
            adLoader = new d_2(activity, loaderBuilder.b(), vm.a);
        } catch (RemoteException e) {
            h.h.b.b.a.v.a.o3("Failed to build AdLoader.", e);
            lq fallbackLoader = new lq();
            adLoader = new d_2(activity, new kq(fallbackLoader), vm.a);
        }
        try {
            com.pribelio.videomaker.musicvideovideomaker.R(adLoader.a_4.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            h.h.b.b.a.v.a.o3("Failed to load ad.", e);
        }
    }


    public g_2 loadingDialog;
    public AdDismissListener dismissListener;

    /**
     * The listener is stored first so later callbacks can reach it, and it is nulled after each
     * call so it fires at most once. Offline, a dialog is shown and the listener stays stored
     * rather than being called.
     */
    public void showInterstitial(Activity activity, AdDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        if (!adsEnabled) {
            dismissListener.onAdDismissed();
            this.dismissListener = null;
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();

        if (!isConnected) {
            g_2.a builder = new g_2.a(activity);
            builder.setTitle("No internet Connection");
            AlertController.b params = builder.a;
            params.f = "Please turn on internet connection to continue!";
            AdDialogClickListener clickListener = new AdDialogClickListener(GoogleWithUnity.this);
            params.g = "ok";
            params.h = clickListener;
            builder.create().show();
            builder.create().show();

            return;
        }
        // After a failed load this flag stays false for 20 s. Meanwhile callers are released
        // immediately without any ad.
        if (!canShowInterstitial) {
            if (this.dismissListener != null) {
                this.dismissListener.onAdDismissed();
                this.dismissListener = null;
            }
            return;
        }
        g_2.a builder = new g_2.a(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflater.inflate(R.layout.adloader, null);

        TextView lbltitle = (TextView) view.findViewById(R.id.lbltitle);
        lbltitle.setText("Showing Ads...");
        builder.setView(view);


        loadingDialog = builder.create();
        // The loading dialog cannot be cancelled by the user; dismissLoading closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.show();

        Bundle networkExtras = new Bundle();
        networkExtras.putString("max_ad_content_rating", "G");
        e_2.a extBuilder = new e_2.a();
        extBuilder.a(AdMobAdapter.class, networkExtras);
        interstitialRequest = new e_2(extBuilder);

        String admobInterstitialId;
        if (interstitialIndex == 0) {
            interstitialIndex = 1;
            admobInterstitialId = interstial1();
        } else if (interstitialIndex == 1) {
            interstitialIndex = 2;
            admobInterstitialId = interstial2();
        } else {
            interstitialIndex = 0;
            admobInterstitialId = interstial3();
        }

        a.a(activity, admobInterstitialId, interstitialRequest, new b() {
            @Override
            public void a(l_2 loadAdError) {
                // The loading dialog is closed before the Unity ad is shown. The cooldown starts
                // only after the fallback attempt, and AdEnableTask runs 20000 ms (20 s) later.
                dismissLoading();
                showUnityAd(activity);
                canShowInterstitial = false;
                // This Handler is bound to the looper of the thread running the callback.
                new Handler().postDelayed(new AdEnableTask(GoogleWithUnity.this), 20000);
            }

            @Override
            public void b(Object interstitialAd) {
                // Kept on the instance so listeners created from this manager can reach the loaded
                // ad.
                GoogleWithUnity.this.interstitialAd = (a) interstitialAd;
                GoogleWithUnity.this.interstitialAd.b(new AdLoadListener(this));
                GoogleWithUnity.this.interstitialAd.d(activity);
            }
        });
    }

    public boolean canShowInterstitial = true;
    public a interstitialAd;

    public class UnityAdsCallback implements IUnityAdsListener {

        public UnityAdsCallback(AdDialogClickListener adDialogClickListener) {
        }

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Checked and cleared because another path may already have released the caller.
            if (dismissListener != null) {
                dismissListener.onAdDismissed();
                dismissListener = null;
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

    public void showUnityAd(Activity activity) {
        // If Unity has nothing ready, the caller is released at once instead of waiting.
        if (UnityAds.isReady()) {
            UnityAds.show(activity);
        } else if (dismissListener != null) {
            dismissListener.onAdDismissed();
            dismissListener = null;
        }
    }

    public void dismissLoading() {
        // Exceptions are swallowed so a failed dismiss never stops the fallback flow that follows
        // it.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called to let the caller continue once an ad ends or is skipped.
     */
    public interface AdDismissListener {
        void onAdDismissed();
    }
}
