package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for Unity Ads' UnityAds: no ad is ever ready, so show is never reached and shows nothing.
 */
public final class UnityAds {

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
    }

    public enum FinishState {
    }

    public enum UnityAdsError {
    }
}
