/*
 * Holds one video entry's URLs and uploader details as plain strings. Because it is Serializable,
 * it can be placed in an Intent or Bundle as a whole.
 */
package com.pribelio.videomaker.musicvideovideomaker.Model;

import java.io.Serializable;

public class videoinfo implements Serializable {

    /**
     * Every field starts as an empty string instead of null, so getters return "" until something
     * is set. A setter can still store null.
     */
    public String videourl = "", thumbnail = "", thumbnail_original = "", user = "", userimage = "";

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getThumbnail_original() {
        return thumbnail_original;
    }

    public void setThumbnail_original(String thumbnail_original) {
        this.thumbnail_original = thumbnail_original;
    }

}
