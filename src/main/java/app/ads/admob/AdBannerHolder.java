/*
 * Displays a loaded native ad inside a given LinearLayout. When the ad arrives, it builds a
 * NativeAdView holding a single TextView with the ad's headline. It registers that TextView as the
 * headline asset and binds the ad. It then swaps the ad view in as the container's only child.
 */
package app.ads.admob;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

public final class AdBannerHolder implements NativeAd.OnNativeAdLoadedListener {
    public final GoogleWithUnity adManager;
    public final Activity activity;
    public final LinearLayout container;

    public AdBannerHolder(GoogleWithUnity adManager, Activity activity, LinearLayout container) {
        this.adManager = adManager;
        this.activity = activity;
        this.container = container;
    }

    /**
     * Shows the loaded ad's headline in an ad view, which replaces the container's content.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        // The headline view is registered before setNativeAd, so the binding covers that asset.
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        // Clearing first means each newly loaded ad replaces the previous one instead of stacking
        // below it.
        container.removeAllViews();
        container.addView(adView);
    }
}
