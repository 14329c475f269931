package com.pribelio.videomaker.musicvideovideomaker.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "bannerAds" list in the getMoreApps response: a banner image URL and the URL
 * a tap opens (may be empty).
 */
public class BannerAd {
    @SerializedName("banner")
    public String banner;
    @SerializedName("url")
    public String url;

    public String getBanner() {
        return this.banner;
    }

    public String getUrl() {
        return this.url;
    }
}
