/*
 * Gson target for the categories reply. The data array becomes a list of MyLyCategoryModel and
 * message becomes a string, and a missing key leaves its field null.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LyCategoryImage {

    @SerializedName("data")
    public ArrayList<MyLyCategoryModel> reportData;
    @SerializedName("message")
    public String responseMsg;

    public String getResponseMsg() {
        return this.responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public ArrayList<MyLyCategoryModel> getReportData() {
        return this.reportData;
    }

    public void setReportData(ArrayList<MyLyCategoryModel> reportData) {
        this.reportData = reportData;
    }
}
