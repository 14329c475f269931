/*
 * Gson target for the login_api reply. @SerializedName maps its snake_case JSON keys onto
 * camelCase fields. Every value is kept as a String, and any key missing from the JSON leaves its
 * field null without an error.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.annotations.SerializedName;

public class LoginModel {
    /**
     * Key names must match the server JSON exactly. A misspelled key is not reported and simply
     * leaves the field null.
     */
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Each numbered key maps to the field with the same number.
     */
    @SerializedName("base_01")
    private String base01;

    @SerializedName("base_02")
    private String base02;

    @SerializedName("base_03")
    private String base03;

    @SerializedName("base_04")
    private String base04;

    /**
     * Kept as the raw string from the reply, and no date parsing happens here.
     */
    @SerializedName("expires_at")
    private String expiresAt;

    /**
     * This JSON key mixes cases, and Gson matches names case-sensitively, so main_base_Ads has to
     * stay written exactly like this.
     */
    @SerializedName("main_base_Ads")
    private String mainBaseAds;

    @SerializedName("main_base_image")
    private String mainBaseImage;

    @SerializedName("main_base_video")
    private String mainBaseVideo;

    /**
     * The masking_* values are copied unchanged, with no URL check.
     */
    @SerializedName("masking_effects_url")
    private String maskingEffectsUrl;

    @SerializedName("masking_image_url")
    private String maskingImageUrl;

    @SerializedName("masking_video_url")
    private String maskingVideoUrl;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * Getters return the parsed value as it is, so they return null when the key was absent.
     */
    public String getAccessToken() {
        return this.accessToken;
    }

    /**
     * Gson fills the private fields by reflection and never calls these setters, so they only
     * serve other code that builds or changes a model.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return this.tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getExpiresAt() {
        return this.expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getMaskingVideoUrl() {
        return this.maskingVideoUrl;
    }

    public void setMaskingVideoUrl(String maskingVideoUrl) {
        this.maskingVideoUrl = maskingVideoUrl;
    }

    public String getMaskingImageUrl() {
        return this.maskingImageUrl;
    }

    public void setMaskingImageUrl(String maskingImageUrl) {
        this.maskingImageUrl = maskingImageUrl;
    }

    public String getMaskingEffectsUrl() {
        return this.maskingEffectsUrl;
    }

    public void setMaskingEffectsUrl(String maskingEffectsUrl) {
        this.maskingEffectsUrl = maskingEffectsUrl;
    }

    public String getBase01() {
        return this.base01;
    }

    public void setBase01(String base01) {
        this.base01 = base01;
    }

    public String getBase02() {
        return this.base02;
    }

    public void setBase02(String base02) {
        this.base02 = base02;
    }

    public String getBase03() {
        return this.base03;
    }

    public void setBase03(String base03) {
        this.base03 = base03;
    }

    public String getBase04() {
        return this.base04;
    }

    public void setBase04(String base04) {
        this.base04 = base04;
    }

    public String getMainBaseVideo() {
        return this.mainBaseVideo;
    }

    public void setMainBaseVideo(String mainBaseVideo) {
        this.mainBaseVideo = mainBaseVideo;
    }

    public String getMainBaseImage() {
        return this.mainBaseImage;
    }

    public void setMainBaseImage(String mainBaseImage) {
        this.mainBaseImage = mainBaseImage;
    }

    public String getMainBaseAds() {
        return this.mainBaseAds;
    }

    public void setMainBaseAds(String mainBaseAds) {
        this.mainBaseAds = mainBaseAds;
    }
}
