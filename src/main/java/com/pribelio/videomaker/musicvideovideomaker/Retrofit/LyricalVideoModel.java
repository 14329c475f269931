/*
 * One video from the videos-by-category reply. The purl, vurl and vthumb getters do not return the
 * stored file name. Instead they build a full URL from Utils.imageVideourl, three path segments
 * read through AuthUtils.getString with keys from Utils, Utils.appId, and then the file name,
 * joined by slashes. A null name gives "" instead of a URL.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import com.google.gson.annotations.SerializedName;
import app.prefs.core.util.AuthUtils;

public class LyricalVideoModel {
    @SerializedName("id")
    private String id;
    @SerializedName("vname")
    private String vname;
    @SerializedName("purl")
    private String purl;
    @SerializedName("vthumb")
    private String vthumb;
    @SerializedName("vurl")
    private String vurl;
    /**
     * Read as an int, so a value that Gson cannot read as an int fails the whole parse.
     */
    @SerializedName("vcount")
    private int vcount;


    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVname() {
        return this.vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public int getVcount() {
        return this.vcount;
    }

    public void setVcount(int vcount) {
        this.vcount = vcount;
    }

    public String getPurl() {
        // A null path returns "", so callers can test for an empty result. An empty path skips the
        // replacement, and the URL then ends in "/".
        String str = this.purl;
        if (str == null) {
            return "";
        }
        if (!str.isEmpty()) {
            // Every "crt" in the stored name becomes "mp4", and the field itself is overwritten,
            // so later calls see the changed name. For example, "abcrt.crt" becomes "abmp4.mp4".
            this.purl = this.purl.replace("crt", "mp4");
        }
        // The URL is rebuilt on every call and never cached on the model.
        return Utils.imageVideourl + AuthUtils.getString(Utils.baseKey) + "/" + AuthUtils.getString(Utils.uploadImageKey) + "/" + AuthUtils.getString(Utils.videoImageKey) + "/" + Utils.appId + "/" + this.purl;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }

    public String getVthumb() {
        // Unlike the other two getters, this one uses the thumbnail name unchanged, with no
        // replacement.
        if (this.vthumb == null) {
            return "";
        }
        return Utils.imageVideourl + AuthUtils.getString(Utils.baseKey) + "/" + AuthUtils.getString(Utils.uploadImageKey) + "/" + AuthUtils.getString(Utils.videoImageKey) + "/" + Utils.appId + "/" + this.vthumb;
    }

    public void setVthumb(String vthumb) {
        this.vthumb = vthumb;
    }

    public String getVurl() {
        String str = this.vurl;
        if (str == null) {
            return "";
        }
        if (!str.isEmpty()) {
            // This applies the same in-place "crt" to "mp4" rewrite as getPurl.
            this.vurl = this.vurl.replace("crt", "mp4");
        }
        return Utils.imageVideourl + AuthUtils.getString(Utils.baseKey) + "/" + AuthUtils.getString(Utils.uploadImageKey) + "/" + AuthUtils.getString(Utils.videoImageKey) + "/" + Utils.appId + "/" + this.vurl;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

}
