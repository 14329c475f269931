package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the AdMob SDK's NativeAd. No native ad is ever loaded, so no instance exists.
 */
public abstract class NativeAd {

    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
