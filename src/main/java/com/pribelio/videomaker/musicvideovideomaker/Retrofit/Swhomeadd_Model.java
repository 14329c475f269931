/*
 * Gson data holder for one record in the data list of add_home_Resp. It binds eight string fields
 * from the JSON keys named in each SerializedName annotation and gives each field a getter and
 * setter.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

public class Swhomeadd_Model {

    /**
     * Every value is held as a string, so numeric JSON values arrive as text.
     */
    @SerializedName("adstype")
    private String adstype;
    @SerializedName("id")
    private String id;
    @SerializedName("appid")
    private String appid;
    @SerializedName("ads")
    private String ads;
    @SerializedName("adsicon")
    private String adsicon;
    @SerializedName("adsurl")
    private String adsurl;
    @SerializedName("addes")
    private String addes;
    @SerializedName("adtitle")
    private String adtitle;



    public String getAdstype() {
        return adstype;
    }

    public void setAdstype(String adstype) {
        this.adstype = adstype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getAdsicon() {
        return adsicon;
    }

    public void setAdsicon(String adsicon) {
        this.adsicon = adsicon;
    }

    public String getAdsurl() {
        return adsurl;
    }

    public void setAdsurl(String adsurl) {
        this.adsurl = adsurl;
    }

    public String getAddes() {
        return addes;
    }

    public void setAddes(String addes) {
        this.addes = addes;
    }

    public String getAdtitle() {
        return adtitle;
    }

    public void setAdtitle(String adtitle) {
        this.adtitle = adtitle;
    }
}
