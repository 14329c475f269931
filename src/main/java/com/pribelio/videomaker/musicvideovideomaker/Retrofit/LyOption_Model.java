/*
 * Gson model of one template's editor options: image count and list, image ratio, output
 * resolution, duration, the FFmpeg commands and colorkeyrand. Each is kept as the raw string and
 * read through a getter, and any key absent from the JSON leaves its field null.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * One template's editor options, an entry of LyOptions_Response's data list.
 */
public class LyOption_Model {
    /**
     * The count arrives as text, so a caller has to parse it, as LyVideoEditorActivity does with
     * its "total_image" extra.
     */
    @SerializedName("total_image")
    private String total_image;
    @SerializedName("imglist")
    private String imglist;
    @SerializedName("imgratio")
    private String imgratio;
    @SerializedName("video_resolution")
    private String video_resolution;
    @SerializedName("ff_cmd")
    private String ff_cmd;
    /**
     * These keys match the editor's extras of the same names; there, an empty ff_cmd_user falls
     * back to ff_cmd_video.
     */
    @SerializedName("ff_cmd_video")
    private String ff_cmd_video;
    @SerializedName("ff_cmd_user")
    private String ff_cmd_user;
    @SerializedName("duration")
    private String duration;
    @SerializedName("colorkeyrand")
    private String colorkeyrand;

    public String getTotal_image() {
        return this.total_image;
    }

    public String getImglist() {
        return this.imglist;
    }

    public String getImgratio() {
        return this.imgratio;
    }

    public String getVideo_resolution() {
        return this.video_resolution;
    }

    public String getFf_cmd() {
        return this.ff_cmd;
    }

    public String getFf_cmd_video() {
        return this.ff_cmd_video;
    }

    public String getFf_cmd_user() {
        return this.ff_cmd_user;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getColorkeyrand() {
        return this.colorkeyrand;
    }
}
