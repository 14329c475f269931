/*
 * Builds Retrofit clients for LyUserServiceInterface against the base URL from
 * LyricalApp.domain(). The clients parse replies with Gson and use 60-second connect and read
 * timeouts. Each call builds a new OkHttpClient and Retrofit instance.
 */
package com.pribelio.videomaker.musicvideovideomaker.Retrofit;

import com.pribelio.videomaker.musicvideovideomaker.LyricalApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClientLyrical {

    /**
     * Holds the Retrofit instance from the latest getAds or getInterface call, and each call
     * replaces it.
     */
    public static Retrofit retrofit;

    public static LyUserServiceInterface getAds() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.readTimeout(60L, TimeUnit.SECONDS);
        client.connectTimeout(60L, TimeUnit.SECONDS);
        // baseUrl throws IllegalArgumentException if the domain is not a valid HTTP URL, or if its
        // path does not end in "/".
        retrofit = new Retrofit.Builder().baseUrl(LyricalApp.domain()).addConverterFactory(GsonConverterFactory.create()).client(client.build()).build();
        return (LyUserServiceInterface) retrofit.create(LyUserServiceInterface.class);
    }

    public static LyUserServiceInterface getInterface() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.readTimeout(60L, TimeUnit.SECONDS);
        client.connectTimeout(60L, TimeUnit.SECONDS);
        // Does the same as getAds and returns an equivalent service.
        retrofit = new Retrofit.Builder().baseUrl(LyricalApp.domain()).addConverterFactory(GsonConverterFactory.create()).client(client.build()).build();
        return (LyUserServiceInterface) retrofit.create(LyUserServiceInterface.class);
    }
}
