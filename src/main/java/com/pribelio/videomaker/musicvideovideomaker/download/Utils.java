/*
 * Holds static string constants and values returned by native methods in native-lib, filled once
 * when the class is first initialized.
 */
package com.pribelio.videomaker.musicvideovideomaker.download;

import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyricalVideoModel;

public class Utils {

    static {
        // Java runs static blocks and field initializers in source order, so this load happens
        // before getSecretKey, getAppId and getImagevideourl are called; placing it below them
        // would throw UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public static String  accessTokenKey = "access_token";

    public static LyricalVideoModel lyricalVideoModel;

    public static native String getSecretKey();

    public static String adsImageKey = "Ads_image";
    public static String categoryImageKey = "Category_image";
    public static String uploadImageKey = "Upload_image";
    public static String videoImageKey = "Video_image";
    public static String baseKey = "Base";

    public static String secretKey = getSecretKey();

    public static native String getAppId();

    public static String appId = getAppId();

    public static native String getImagevideourl();

    public static String imageVideourl = getImagevideourl();

}
