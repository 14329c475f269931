/*
 * Gson data holder for one category record, filled from the JSON keys catname, id and catimg.
 * selection has no annotation, so Gson binds it by its field name, and it can also be set
 * directly.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

public class MyLyCategoryModel {
    @SerializedName("catname")
    private String catname;
    @SerializedName("id")
    private String id;
    @SerializedName("catimg")
    private String catimg;
    public String selection;



    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatimg() {
        return catimg;
    }

    public void setCatimg(String catimg) {
        this.catimg = catimg;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }
}
