package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob SDK's LoadAdError. No ad is ever served: every load ends in noFill(),
 * which hands error 3 ("no fill") on to the caller's failure path on the main thread, after the
 * load call has returned, as the SDK does.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static void noFill(Callback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailed(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }

    /** Receives the error of a failed load. */
    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
