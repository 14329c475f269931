/*
 * Runnable that sets the manager's canShowInterstitial flag to true; AdLoadListener posts it 20
 * seconds after a dismissal.
 */
package app.ads.admob;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

public class AdEnableTask implements Runnable {

    public final GoogleWithUnity adManager;

    public AdEnableTask(GoogleWithUnity adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.canShowInterstitial = true;
    }
}
