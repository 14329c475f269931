/*
 * Loads short-video entries from a remote feed service into a shared static list, and requests
 * storage and camera permissions. loadVideos checks network interfaces for VPN-like names, builds
 * a Retrofit client on LyricalApp.domain() and stores it in AuthUtils.retrofit. When fetchEnabled
 * is set, it also enqueues fetchFeeds; each entry of the response's feeds array becomes a
 * videoinfo added to videos. The static flags canLoad and loadCount and the static loadCallback
 * are shared across calls, and the list is returned before the asynchronous request fills it.
 */
package com.pribelio.videomaker.musicvideovideomaker.download;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.prefs.core.util.AuthUtils;
import com.feed.network.client.service.ApiService;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pribelio.videomaker.musicvideovideomaker.LyricalApp;
import com.pribelio.videomaker.musicvideovideomaker.Model.videoinfo;

import androidx.appcompat.app.AlertDialog;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Constant {

    static {
        // Loaded when the class initializes, so the native getshortvideo can be called from
        // loadVideos.
        System.loadLibrary("native-lib");
    }

    public static Constant instance;
    /**
     * Shared across calls and only appended to, so each successful load adds its entries after the
     * earlier ones.
     */
    public static ArrayList<videoinfo> videos = new ArrayList<>();
    /**
     * When false, loadVideos still builds and stores the client but sends no request.
     */
    public static boolean fetchEnabled = false;
    /**
     * Cleared when a request is about to start and set again only in a successful response; while
     * it is false, loadVideos just returns the list.
     */
    public static boolean canLoad = true;
    /**
     * Counts responses that reached the parsing step.
     */
    public static int loadCount = 0;
    public AlertDialog dialog;
    public TextView textView;

    public static Constant getInstance() {
        if (instance == null) {
            instance = new Constant();
        }
        return instance;
    }

    public static native String getshortvideo();



    public interface LoadCallback {
        public void onResult(boolean failed);
    }

    /**
     * Only one callback is held; a later loadVideos call replaces it, so an in-flight request
     * reports to the latest caller.
     */
    public static LoadCallback loadCallback;

    public static ArrayList<videoinfo> loadVideos(LoadCallback callback, Activity activity) throws UnsupportedEncodingException, JSONException {
        loadCallback = callback;

        if (canLoad) {
            // makes sure the singleton exists
            getInstance();

            // loading is skipped while a VPN-like interface is up
            boolean vpnConnected = false;
            String iface = "";
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface networkInterface : interfaces) {
                    // iface is updated only for interfaces that are up, so a down interface is
                    // tested under the last up name seen.
                    if (networkInterface.isUp())
                        iface = networkInterface.getName();
                    Log.d("DEBUG", "IFACE NAME: " + iface);
                    // Substring match, so names such as tun0 or ppp0 count; iface starts empty, so
                    // nothing matches before an up interface is found.
                    if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                        vpnConnected = true;
                        break;
                    }
                }
            } catch (SocketException e1) {
                // If the interfaces can't be listed, vpnConnected stays false and loading goes
                // ahead.
                e1.printStackTrace();
            }

            if (!vpnConnected) {
                canLoad = false;

                // An array so the anonymous callback can change it; it starts as true, so any path
                // that doesn't reach the success line reports failure.
                final boolean[] failed = {true};


                SharedPreferences mPrefs;
                // Private preferences file UserId, read for the mxuserid value sent with the
                // request.
                mPrefs = activity.getSharedPreferences("UserId", 0);

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(LyricalApp.domain())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(new OkHttpClient.Builder().build())
                        .build();
                // Stored in the shared AuthUtils.retrofit, so each load replaces any earlier
                // client there.
                AuthUtils.retrofit = retrofit;


                ApiService apiService = AuthUtils.retrofit.create(ApiService.class);

                if (fetchEnabled){
                    final Call myCall = apiService.fetchFeeds(getshortvideo(), "10003", mPrefs.getString("mxuserid", "YOUR_DEFAULT_USER_ID"));
                    myCall.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            response.code();
                            if (response.isSuccessful()) {
                                try {
                                    // The body is turned back into JSON text with Gson so org.json
                                    // can read its feeds array.
                                    String dataDecoded = new Gson().toJson(response.body());
                                    try {
                                        // Both happen before parsing, so they still run when the
                                        // JSON lacks feeds.
                                        canLoad = true;
                                        loadCount++;
                                        // Example: feeds [{thumbnail: t, content_url: u,
                                        // owner_name: n}] adds one videoinfo with t as both
                                        // thumbnails, u as its URL and n as its user. A missing
                                        // key throws and ends the loop, and entries added so far
                                        // stay in the list.
                                        JSONArray array = new JSONObject(dataDecoded).getJSONArray("feeds");
                                        for (int i = 0; i < array.length();i++){
                                            JSONObject object = array.getJSONObject(i);
                                            videoinfo info = new videoinfo();
                                            info.setThumbnail_original(object.getString("thumbnail"));
                                            info.setVideourl(object.getString("content_url"));
                                            info.setThumbnail(object.getString("thumbnail"));
                                            info.setUser(object.getString("owner_name"));
                                            videos.add(info);
                                        }
                                    } catch (JSONException e){
                                        e.printStackTrace();
                                    }

                                    // Reached even after a JSONException above, since that catch
                                    // only prints it.
                                    failed[0] = false;
                                } catch (Exception e) {
                                    failed[0] = true;
                                }
                            } else {
                                failed[0] = true;
                            }
                            // Each stored callback fires at most once and is then cleared.
                            if (loadCallback != null){
                                loadCallback.onResult(failed[0]);
                                loadCallback = null;
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // failed[0] is still true here, so network errors report failure.
                            if (loadCallback != null){
                                loadCallback.onResult(failed[0]);
                                loadCallback = null;
                            }
                        }
                    });
                }
            }
        }

        // Returned at once; entries from this call appear only after the response is handled.
        return videos;
    }


    /**
     * Runs only when write storage access is missing, then asks for read storage, write storage
     * and camera together on the calling thread through Dexter.
     */
    public static void requestPermissions(Activity activity){
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            Dexter.withActivity(activity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()){
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                }
            }).onSameThread().check();
        }
    }
}
