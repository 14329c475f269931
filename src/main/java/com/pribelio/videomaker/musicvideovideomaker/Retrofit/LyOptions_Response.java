package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import h.h.d.b0.b;

import java.util.ArrayList;

/**
 * Result type of getCat_Video_ooptions. The list is under data, with no message field.
 */
public class LyOptions_Response {
    @b("data")
    public ArrayList<LyOption_Model> ReportData;

    public ArrayList<LyOption_Model> getReportData() {
        return this.ReportData;
    }

    public void setReportData(ArrayList<LyOption_Model> reportData) {
        this.ReportData = reportData;
    }
}
