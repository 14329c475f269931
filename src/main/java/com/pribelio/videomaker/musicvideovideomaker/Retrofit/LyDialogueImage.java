/*
 * Gson target for the get-update reply. It has the same data/message shape as the categories
 * reply, but its items are LyDialogueModel entries.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LyDialogueImage {
    @SerializedName("data")
    public ArrayList<LyDialogueModel> reportData;
    @SerializedName("message")
    public String responseMsg;

    public String getResponseMsg() {
        return this.responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public ArrayList<LyDialogueModel> getReportData() {
        return this.reportData;
    }

    public void setReportData(ArrayList<LyDialogueModel> reportData) {
        this.reportData = reportData;
    }
}
