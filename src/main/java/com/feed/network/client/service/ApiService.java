package com.feed.network.client.service;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Short-video feed; Constant builds it on LyricalApp.domain(). Each call answers the next batch
 * as {"feeds": [{thumbnail, content_url, owner_name}, ...]}.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("feeds")
    Call<JsonObject> fetchFeeds(@Field("key") String key, @Field("type") String type, @Field("userid") String userid);
}
