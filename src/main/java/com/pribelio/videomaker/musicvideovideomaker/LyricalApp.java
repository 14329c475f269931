package com.pribelio.videomaker.musicvideovideomaker;

import android.content.Context;

import d.r.a;
import d.r.b;

import app.prefs.core.util.AuthUtils;

public class LyricalApp extends b {
    public static Context appContext;

    static {
        // Runs at class load, before the native domain() can be called. A missing library fails
        // class initialisation.
        System.loadLibrary("native-lib");
    }

    public void onCreate() {
        super.onCreate();
        // The shared preferences are set only once per process, since the field is static.
        if (AuthUtils.sharedPreferences == null) {
            AuthUtils.sharedPreferences = getSharedPreferences("shared_file", Context.MODE_PRIVATE);
        }
        a.e(this);

        try {
            appContext = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static native String domain();
}
