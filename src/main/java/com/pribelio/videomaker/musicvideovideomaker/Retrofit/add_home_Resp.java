/*
 * Gson wrapper for a response whose data array becomes a list of Swhomeadd_Model. The JSON key
 * message is exposed through getResponseMsg and setResponseMsg, and nextpage binds by its field
 * name.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class add_home_Resp {

    @SerializedName("message")
    private String message;


    @SerializedName("data")
    public ArrayList<Swhomeadd_Model> data;
    public String nextpage;


    public ArrayList<Swhomeadd_Model> getData() {
        return data;
    }

    public void setData(ArrayList<Swhomeadd_Model> data) {
        this.data = data;
    }

    public String getResponseMsg() {
        return message;
    }

    public void setResponseMsg(String msg) {
        this.message = msg;
    }

}
