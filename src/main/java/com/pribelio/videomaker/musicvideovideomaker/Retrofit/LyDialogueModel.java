package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import h.h.d.b0.b;

/**
 * Element of LyDialogueImage. Every value, including id and must, is a String, so any check on
 * them compares text. The getters use lower case after get, as in getdes and getpackag, so lookups
 * expecting getDes style names will not find them.
 */
public class LyDialogueModel {

    @b("des")
    private String des;

    @b("icon_app")
    private String icon_app;

    @b("id")
    private String id;

    @b("must")
    private String must;

    @b("name")
    private String name;
    @b("newversionname")
    private String newversionname;

    /**
     * The key is packag exactly as written.
     */
    @b("packag")
    private String packag;


    @b("type")
    private String type;

    @b("what")
    private String what;


    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
