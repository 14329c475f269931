/*
 * One item of the get-update reply, with each JSON key mapped to a String field of the same name.
 * Gson turns a JSON number or boolean in these keys into its text.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

public class LyDialogueModel {

    /**
     * Field names match their keys, so these annotations keep the JSON names fixed even if a field
     * is renamed.
     */
    @SerializedName("des")
    private String des;

    @SerializedName("icon_app")
    private String icon_app;

    @SerializedName("id")
    private String id;

    @SerializedName("must")
    private String must;

    @SerializedName("name")
    private String name;
    @SerializedName("newversionname")
    private String newversionname;

    /**
     * The key is spelled packag in the JSON, so the annotation has to keep that spelling.
     */
    @SerializedName("packag")
    private String packag;


    @SerializedName("type")
    private String type;

    @SerializedName("what")
    private String what;


    /**
     * These are plain pass-through accessors, and no value is checked or converted.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors below use the key name in lowercase after get or set, as in getdes or
     * setpackag.
     */
    public String getdes() {
        return this.des;
    }

    public void setdes(String des) {
        this.des = des;
    }

    public String geticon_app() {
        return this.icon_app;
    }

    public void seticon_app(String icon_app) {
        this.icon_app = icon_app;
    }

    public String getmust() {
        return this.must;
    }

    public void setmust(String must) {
        this.must = must;
    }

    public String getname() {
        return this.name;
    }

    public void setname(String name) {
        this.name = name;
    }

    public String getnewversionname() {
        return this.newversionname;
    }

    public void setnewversionname(String newversionname) {
        this.newversionname = newversionname;
    }

    public String getpackag() {
        return this.packag;
    }

    public void setpackag(String packag) {
        this.packag = packag;
    }

    public String gettype() {
        return this.type;
    }

    public void settype(String type) {
        this.type = type;
    }

    public String getwhat() {
        return this.what;
    }

    public void setwhat(String what) {
        this.what = what;
    }

}
