/*
 * Application class that loads the native library, sets up the shared preferences used by
 * AuthUtils, installs multidex, and keeps itself in a static context field. The domain() method is
 * implemented in native code.
 */
package com.pribelio.videomaker.musicvideovideomaker;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.prefs.core.util.AuthUtils;

public class LyricalApp extends MultiDexApplication {
    public static Context appContext;

    static {
        // Runs once when the class loads, before any call to domain() can be made.
        System.loadLibrary("native-lib");
    }

    public void onCreate() {
        super.onCreate();
        // Assigned only when still null, so an instance set earlier is kept.
        if (AuthUtils.sharedPreferences == null) {
            AuthUtils.sharedPreferences = getSharedPreferences("shared_file", Context.MODE_PRIVATE);
        }
        MultiDex.install(this);

        try {
            appContext = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static native String domain();
}
