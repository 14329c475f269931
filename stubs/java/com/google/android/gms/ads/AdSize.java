package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's AdSize: a banner's width and height in dp.
 */
public class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
