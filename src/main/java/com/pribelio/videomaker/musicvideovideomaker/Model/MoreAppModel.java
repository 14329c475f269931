package com.pribelio.videomaker.musicvideovideomaker.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "moreApp" list in the getMoreApps response: an app's name, logo URL and the URL
 * a tap opens (may be empty).
 */
public class MoreAppModel {
    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;
    @SerializedName("url")
    public String url;

    public String getName() {
        return this.name;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getUrl() {
        return this.url;
    }
}
