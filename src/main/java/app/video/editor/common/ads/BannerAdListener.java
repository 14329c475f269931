package app.video.editor.common.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * Listener of the Unity banner that stands in for a failed AdMob banner: a loaded banner replaces
 * the container's content, a failed one hides the container.
 */
public class BannerAdListener implements BannerView.IListener {

    public final GoogleWithUnity adManager;
    public final LinearLayout container;
    public final BannerView bannerView;

    public BannerAdListener(GoogleWithUnity adManager, LinearLayout container, BannerView bannerView) {
        this.adManager = adManager;
        this.container = container;
        this.bannerView = bannerView;
    }

    @Override
    public void onBannerLoaded(BannerView bannerAdView) {
        container.removeAllViews();
        container.addView(bannerAdView);
    }

    @Override
    public void onBannerClick(BannerView bannerAdView) {
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerAdView) {
    }
}
