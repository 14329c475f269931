package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import h.h.d.b0.b;

/**
 * Both keys start with capitals, ResponseMsg and Result, and Result is kept as text.
 */
public class LySendPayTM {
    @b("ResponseMsg")
    private String ResponseMsg;
    @b("Result")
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
