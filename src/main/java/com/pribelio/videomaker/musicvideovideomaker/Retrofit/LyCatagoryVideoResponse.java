/*
 * Gson target for the videos-by-category reply. It holds the page's videos, a next-page value, an
 * ids string and a message, and any missing key leaves its field null.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LyCatagoryVideoResponse {
    @SerializedName("data")
    public ArrayList<LyricalVideoModel> videos;
    @SerializedName("next_page")
    public String nextPage;
    /**
     * Kept as one string. getCat_Video takes an ids field of its own, so this value can be sent
     * back on the next request.
     */
    @SerializedName("ids")
    public String ids;
    /**
     * With no annotation, Gson fills this only from a key named exactly nextpage. getNext_page and
     * setNext_page use nextPage instead.
     */
    public String nextpage;
    @SerializedName("message")
    private String ResponseMsg;

    public String getNext_page() {
        return this.nextPage;
    }

    public void setNext_page(String next_page) {
        this.nextPage = next_page;
    }

    public String getResponseMsg() {
        return this.ResponseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.ResponseMsg = responseMsg;
    }

    public ArrayList<LyricalVideoModel> getData() {
        return this.videos;
    }

    public void setData(ArrayList<LyricalVideoModel> data) {
        this.videos = data;
    }

    public String getIds() {
        return this.ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
