/*
 * Full-screen ad callback that reaches the ad manager and activity through its AdLoadCallback.
 * Each outcome hides the loading indicator. A failure to show falls back to showUnityAd on that
 * activity. A dismissal fires the one-shot dismissListener and then blocks interstitials until
 * AdEnableTask re-enables them.
 */
package app.ads.admob;

import android.os.Handler;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdLoadListener extends FullScreenContentCallback {

    public final GoogleWithUnity.AdLoadCallback listener;

    public AdLoadListener(GoogleWithUnity.AdLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError errorCode) {
        listener.adManager.dismissLoading();
        listener.adManager.showUnityAd(listener.activity);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.adManager.dismissLoading();
        if (listener.adManager.dismissListener != null) {
            listener.adManager.dismissListener.onAdDismissed();
            // Cleared so a later dismissal does not invoke the same listener again.
            listener.adManager.dismissListener = null;
        }
        listener.adManager.canShowInterstitial = false;
        // 20000 ms is 20 seconds; new Handler() posts to the calling thread's Looper.
        new Handler().postDelayed(new AdEnableTask(listener.adManager), 20000);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.adManager.dismissLoading();
    }
}
