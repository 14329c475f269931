/*
 * Gson target for the video endpoint reply. It holds only the data array, as a list of
 * LyOption_Model, and that list is null when the key is missing.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LyOptions_Response {
    @SerializedName("data")
    public ArrayList<LyOption_Model> ReportData;

    public ArrayList<LyOption_Model> getReportData() {
        return this.ReportData;
    }

    public void setReportData(ArrayList<LyOption_Model> reportData) {
        this.ReportData = reportData;
    }
}
