/*
 * A shared manager shows banner, native and interstitial ads from Google Mobile Ads, with Unity
 * Ads as the fallback. Each ad type keeps its own index that cycles 0→1→2→0, choosing one of three
 * ad unit IDs returned by native methods. Each public load or show method first checks adsEnabled;
 * when it is false, banner and native containers are hidden and interstitial callers are released
 * at once. showInterstitial keeps the caller's AdDismissListener in a shared field, and later
 * paths in this class call it once and then clear it. After an interstitial load fails,
 * canShowInterstitial is set false and an AdEnableTask is posted to run 20 seconds later.
 */
package com.pribelio.videomaker.musicvideovideomaker.AppAdManager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.admob.AdBannerHolder;
import app.ads.admob.AdDialogClickListener;
import app.ads.admob.AdEnableTask;
import app.ads.admob.AdLoadListener;
import app.video.editor.common.ads.BannerAdListener;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.pribelio.videomaker.musicvideovideomaker.R;

/**
 * All Ads showing from this class
 */

public class GoogleWithUnity {

    /**
     * This instance is created on the first getInstance call and returned by every later call.
     */
    public static GoogleWithUnity mInstance;

    /**
     * These are rotation counters, one per ad type. Each holds which of its three unit IDs the
     * next request will use.
     */
    public int interstitialIndex = 0;
    public int nativeIndex = 0;
    public int bannerIndex = 0;



    /**
     * The default is false, and no code in this class sets it to true. Until outside code does,
     * every load or show method takes its early exit.
     */
    public boolean adsEnabled = false;
    public AdRequest interstitialRequest;

    public static GoogleWithUnity getInstance() {
        if (mInstance == null) {
            mInstance = new GoogleWithUnity();
        }
        return mInstance;
    }

    static {
        // The static initializer runs before any native method can be called. If "native-lib"
        // cannot be found, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * Each of these native methods returns a string that is passed straight through as an ad unit
     * ID for the matching ad type.
     */
    public native String banner1();

    public native String banner2();

    public native String banner3();

    public native String interstial1();

    public native String interstial2();

    public native String interstial3();

    public native String native1();

    public native String native2();

    public native String native3();

    /**
     * Builds an adaptive-sized AdView for the current screen width using the next banner unit in
     * rotation. The view is placed into the container only after it loads. If the load fails, a
     * Unity banner is tried instead.
     */
    public void loadBanner(Activity activity, LinearLayout container) {
        if (!adsEnabled) {
            container.setVisibility(View.GONE);
            return;
        }
        final AdView bannerAdView = new AdView(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The width is converted from pixels to dp. For example, 1080 px at density 3.0 gives 360
        // dp.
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
                    // -1 marks an unknown screen height, which selects AdSize.INVALID below.
                    screenHeightDp = -1;
                }
            } else {
                screenHeightDp = -1;
            }
        } else {
            screenHeightDp = -1;
        }
        AdSize adSize;
        if (screenHeightDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The height is capped at 90 dp or 15% of the screen height, whichever is smaller, and
            // never goes below 50. For example, a 360 dp width uses the last branch,
            // round(360/320·50) = 56. With a 780 dp screen the cap is min(90, 117) = 90, so the
            // result is 360×56.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int adHeight = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                    : adWidth > 632 ? 81
                    : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F) : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F), maxHeight),
                    50);
            adSize = new AdSize(adWidth, adHeight);
        }
        bannerAdView.setAdSize(adSize);
        // The first call uses banner1, the second banner2 and the third banner3, and then the
        // cycle restarts. The index advances even if the load later fails.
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
        // The "max_ad_content_rating" value "G" is sent as AdMob network extras, which limits
        // requests to G-rated content. The native and interstitial requests below use the same
        // extras.
        networkExtras.putString("max_ad_content_rating", "G");
        bannerAdView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, networkExtras).build());
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // Fall back to a Unity banner when the AdMob banner fails
                BannerView bannerView = new BannerView(activity, "LightRoomB", new UnityBannerSize(320, 50));
                // The Unity fallback always uses the fixed placement "LightRoomB" at 320×50. It
                // does not rotate like the AdMob IDs do.
                bannerView.setListener(new BannerAdListener(GoogleWithUnity.this, container, bannerView));
                bannerView.load();
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdLoaded() {
                // Existing children are removed first, so repeated loadBanner calls on one
                // container replace the banner instead of stacking banners.
                container.removeAllViews();
                container.addView(bannerAdView);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {

            }
        });
    }


    /**
     * Requests a native ad from the next native unit in rotation. Filling the container is handed
     * to AdBannerHolder. The failure callback does nothing, so on failure the container is left as
     * it was and no fallback is tried.
     */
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
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, networkExtras).build();

        // Build the native ad loader
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, admobNativeUnitId);
        AdBannerHolder adLoadedListener = new AdBannerHolder(GoogleWithUnity.this, activity, container);
        loaderBuilder.forNativeAd(adLoadedListener);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
            }
        };
        loaderBuilder.withAdListener(adListener);
        loaderBuilder.build().loadAd(adRequest);
    }


    public AlertDialog loadingDialog;
    public AdDismissListener dismissListener;

    public void showInterstitial(Activity activity, AdDismissListener dismissListener) {
        // The listener is stored before any check. Each early exit below that calls it also clears
        // the field, so a listener is never run twice from here.
        this.dismissListener = dismissListener;
        if (!adsEnabled) {
            dismissListener.onAdDismissed();
            this.dismissListener = null;
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When offline, a dialog is shown and the method returns without calling the listener. The
        // listener stays stored, and AdDialogClickListener handles the OK button.
        boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();

        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue!");
            AdDialogClickListener clickListener = new AdDialogClickListener(GoogleWithUnity.this);
            builder.setPositiveButton("ok", clickListener);
            builder.create().show();

            return;
        }
        // This flag is false after a recent load failure. In that case the caller is released
        // immediately and no dialog or request is made.
        if (!canShowInterstitial) {
            if (this.dismissListener != null) {
                this.dismissListener.onAdDismissed();
                this.dismissListener = null;
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflater.inflate(R.layout.adloader, null);

        TextView lbltitle = (TextView) view.findViewById(R.id.lbltitle);
        lbltitle.setText("Showing Ads...");
        builder.setView(view);


        // The dialog cannot be cancelled by back or an outside touch, so it stays up until
        // dismissLoading runs. The transparent window background leaves only the inflated layout
        // visible.
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.show();

        Bundle networkExtras = new Bundle();
        networkExtras.putString("max_ad_content_rating", "G");
        interstitialRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, networkExtras).build();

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

        // The callback gets the manager and the activity explicitly because AdLoadCallback is a
        // static nested class with no outer reference.
        InterstitialAd.load(activity, admobInterstitialId, interstitialRequest, new AdLoadCallback(this, activity));
    }

    public boolean canShowInterstitial = true;
    public InterstitialAd interstitialAd;

    /**
     * Receives the interstitial load result and carries the manager and activity it needs to act
     * on that result.
     */
    public static class AdLoadCallback extends InterstitialAdLoadCallback {
        public final GoogleWithUnity adManager;
        public final Activity activity;

        public AdLoadCallback(GoogleWithUnity adManager, Activity activity) {
            this.adManager = adManager;
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // On failure, the loading dialog is closed, the Unity ad is tried, or the caller is
            // released if Unity is not ready. Interstitials are then blocked, and AdEnableTask is
            // queued for 20000 ms later on the current thread's Looper.
            adManager.dismissLoading();
            adManager.showUnityAd(activity);
            adManager.canShowInterstitial = false;
            new Handler().postDelayed(new AdEnableTask(adManager), 20000);
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            // The loaded ad is kept on the manager and shown right away. An AdLoadListener built
            // from this callback is attached as its full-screen content callback before show.
            adManager.interstitialAd = interstitialAd;
            adManager.interstitialAd.setFullScreenContentCallback(new AdLoadListener(this));
            adManager.interstitialAd.show(activity);
        }
    }

    /**
     * This is a non-static inner class, so it can read and clear the manager's dismissListener
     * field. The constructor argument is ignored.
     */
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
            // This runs for any finish state, whether completed, skipped or error, so the caller
            // always continues after the Unity ad ends.
            if (dismissListener != null) {
                dismissListener.onAdDismissed();
                dismissListener = null;
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

    /**
     * If a Unity ad is ready it is shown, and the caller is released later by the Unity finish
     * callback. If none is ready, the pending listener is called and cleared right away.
     */
    public void showUnityAd(Activity activity) {
        if (UnityAds.isReady()) {
            UnityAds.show(activity);
        } else if (dismissListener != null) {
            dismissListener.onAdDismissed();
            dismissListener = null;
        }
    }

    public void dismissLoading() {
        // Any exception raised while dismissing is printed and swallowed, so the callers on the
        // failure path still go on to try the fallback ad.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This callback tells the caller it may continue, whether an ad was shown, skipped or
     * unavailable. Each call site in this class clears the stored reference right after invoking
     * it.
     */
    public interface AdDismissListener {
        void onAdDismissed();
    }
}
