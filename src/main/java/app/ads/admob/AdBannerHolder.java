package app.ads.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

/**
 * Bundles the ad manager, the activity and the banner container so the three can be passed around
 * as one object.
 */
public final class AdBannerHolder implements h.h.b.b.a.z.b.c_2 {
    public final GoogleWithUnity adManager;
    public final Activity activity;
    public final LinearLayout container;

    public AdBannerHolder(GoogleWithUnity adManager, Activity activity, LinearLayout container) {
        this.adManager = adManager;
        this.activity = activity;
        this.container = container;
    }
}
