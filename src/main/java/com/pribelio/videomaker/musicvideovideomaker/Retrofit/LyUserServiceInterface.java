/*
 * Retrofit declarations of the API calls that APIClientLyrical turns into a working service. Six
 * calls are form-encoded POSTs that send caller-supplied headers plus form fields and parse the
 * reply with Gson into the model classes. likeVideo instead posts a JSON body and returns a raw
 * JsonObject.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface LyUserServiceInterface {
    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> login_api(@HeaderMap Map<String, String> header, @Field("secrateKey") String key);

    @FormUrlEncoded
    @POST("categories")
    Call<LyCategoryImage> get_all_Category(@HeaderMap Map<String, String> header, @Field("appid") String appid);

    @FormUrlEncoded
    @POST("get-update")
    Call<LyDialogueImage> get_all_mydialgue(@HeaderMap Map<String, String> header, @Field("appid") String appid);

    /**
     * page, cid and ids are all sent as strings, and Retrofit leaves a null value out of the form.
     */
    @FormUrlEncoded
    @POST("videos-by-category")
    Call<LyCatagoryVideoResponse> getCat_Video(
            @HeaderMap Map<String, String> header,
            @Field("appid") String appid,
            @Field("page") String pageid,
            @Field("cid") String cid,
            @Field("ids") String ids);

    /**
     * The appid form field is bound to the parameter named page, and id comes first.
     */
    @FormUrlEncoded
    @POST("video")
    Call<LyOptions_Response> getCat_Video_ooptions(@HeaderMap Map<String, String> header, @Field("id") String id, @Field("appid") String page);

    /**
     * The path is relative to the base URL, so like.php resolves under the same domain as the
     * other calls.
     */
    @POST("like.php")
    Call<JsonObject> likeVideo(@Body JsonObject jsonObject);

    @FormUrlEncoded
    @POST("ads")
    Call<add_home_Resp> get_adds(@HeaderMap Map<String, String> header, @Field("appid") String appid);
}
