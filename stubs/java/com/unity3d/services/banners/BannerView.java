/*
 * load() reports failure before returning and placementId is ignored; Unity Ads fetches that
 * placement's banner.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for Unity Ads' BannerView. It loads no ad: load reports "no fill" to the listener.
 */
public class BannerView extends RelativeLayout {
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for placement"));
        }
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);
    }
}
