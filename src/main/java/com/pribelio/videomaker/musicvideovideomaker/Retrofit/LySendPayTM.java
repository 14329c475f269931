/*
 * Gson target for a reply with ResponseMsg and Result keys, both kept as strings. The capitalised
 * key names must match the JSON exactly.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

public class LySendPayTM {
    @SerializedName("ResponseMsg")
    private String ResponseMsg;
    @SerializedName("Result")
    private String Result;

    public String getResult() {
        return this.Result;
    }

    public void setResult(String result) {
        this.Result = result;
    }

    public String getResponseMsg() {
        return this.ResponseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.ResponseMsg = responseMsg;
    }
}
