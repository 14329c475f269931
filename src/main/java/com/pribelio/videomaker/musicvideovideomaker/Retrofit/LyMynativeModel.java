/*
 * Gson target for one entry of the native-ad list held by Lymynative_Img. Every key is kept as a
 * String, exactly as received.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

public class LyMynativeModel {

    /**
     * The keys addes, ads, adsicon, adstype, adsurl and adtitle are matched as written. Their
     * values are stored with no URL or type checks.
     */
    @SerializedName("addes")
    private String addes;

    @SerializedName("ads")
    private String ads;

    @SerializedName("adsicon")
    private String adsicon;

    @SerializedName("adstype")
    private String adstype;

    @SerializedName("adsurl")
    private String adsurl;

    @SerializedName("adtitle")
    private String adtitle;

    @SerializedName("id")
    private String id;


    /**
     * These accessors pass values straight through. After get or set they use the key name in
     * lowercase, as in getadsurl.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getaddes() {
        return this.addes;
    }

    public void setaddes(String addes) {
        this.addes = addes;
    }

    public String getads() {
        return this.ads;
    }

    public void setads(String ads) {
        this.ads = ads;
    }

    public String getadsicon() {
        return this.adsicon;
    }

    public void setadsicon(String adsicon) {
        this.adsicon = adsicon;
    }

    public String getadstype() {
        return this.adstype;
    }

    public void setadstype(String adstype) {
        this.adstype = adstype;
    }

    public String getadsurl() {
        return this.adsurl;
    }

    public void setadsurl(String adsurl) {
        this.adsurl = adsurl;
    }

    public String getadtitle() {
        return this.adtitle;
    }

    public void setadtitle(String adtitle) {
        this.adtitle = adtitle;
    }

}
