package app.prefs.core.util;

import android.content.SharedPreferences;

import app.lyrics.scroll.MediaItem;

import java.util.ArrayList;

import retrofit2.Retrofit;

/**
 * Shared state of the app: the stored preferences (token and base names), the runtime-permission
 * list of the main screen and the short-video feed's Retrofit instance.
 */
public class AuthUtils {
    public static SharedPreferences sharedPreferences;

    public static ArrayList<MediaItem> permissionList;

    public static Retrofit retrofit;

    public static void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * The permissions of the list whose entry is not marked granted (selected).
     */
    public static String[] getDeniedPermissions(ArrayList<MediaItem> permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (MediaItem item : permissions) {
            if (!item.selected) {
                denied.add(item.name);
            }
        }
        return denied.toArray(new String[0]);
    }
}
