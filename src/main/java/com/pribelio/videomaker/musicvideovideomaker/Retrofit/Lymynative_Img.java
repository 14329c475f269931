package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import h.h.d.b0.b;

import java.util.ArrayList;

/**
 * Uses capitalised keys, ReportData and ResponseMsg, unlike the data and message keys used by the
 * other list responses.
 */
public class Lymynative_Img {
    @b("ReportData")
    public ArrayList<LyMynativeModel> reportData;
    @b("ResponseMsg")
    public String responseMsg;

    public ArrayList<LyMynativeModel> getReportData() {
        return this.reportData;
    }

    public void setReportData(ArrayList<LyMynativeModel> reportData) {
        this.reportData = reportData;
    }

    public String getResponseMsg() {
        return this.responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }
}
