/*
 * Launcher screen: it shows the splash layout and sends the login request, carrying the app's key,
 * as an asynchronous call. LoginCallback handles the answer on its own, storing the token and
 * opening the dashboard.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.LoginCallback;

import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.APIClientLyrical;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import java.util.HashMap;

/**
 * Launcher. Logs in with the app's secret key; LoginCallback stores the token and opens the
 * dashboard.
 */
public class LySplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        HashMap<String, String> hashMap = new HashMap<>();
        // This header marks the request body as form fields, the encoding in which the login call
        // sends the key.
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        APIClientLyrical.getInterface().login_api(hashMap, Utils.secretKey).enqueue(new LoginCallback(this));
    }
}
