/*
 * Gson target for a reply whose keys are ReportData and ResponseMsg. These are capitalised, unlike
 * the data and message keys of the other list replies. The list holds LyMynativeModel entries.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Lymynative_Img {
    @SerializedName("ReportData")
    public ArrayList<LyMynativeModel> reportData;
    @SerializedName("ResponseMsg")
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
