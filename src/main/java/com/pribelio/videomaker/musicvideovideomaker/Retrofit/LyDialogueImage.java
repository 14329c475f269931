package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import h.h.d.b0.b;

import java.util.ArrayList;

/**
 * Result type of get_all_mydialgue, posted to get-update. It uses the same data and message keys
 * as LyCategoryImage.
 */
public class LyDialogueImage {
    @b("data")
    public ArrayList<LyDialogueModel> reportData;
    @b("message")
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
