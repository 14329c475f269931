/*
 * Plays a preview of the template held in the shared Utils.lyricalVideoModel and, on the create or
 * download button, downloads its full video from getVurl into a hidden .Temp_Video folder under an
 * app-named directory on external storage. A DownloadManager rebuilt in onResume runs the request,
 * while a non-cancelable dialog shows percent progress and a native ad. When the create button
 * finds the file already on disk, or any download succeeds, fetchOptions asks the lyrical API for
 * the template's options. After an interstitial closes, it opens LyVideoEditorActivity with the
 * first option and the local file path.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.CustomJzvd.LyricalVideoVi;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.APIClientLyrical;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyOption_Model;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyOptions_Response;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyricalVideoModel;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import com.coolerfall.download.DownloadCallback;
import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.OkHttpDownloader;
import com.coolerfall.download.Priority;
import app.prefs.core.util.AuthUtils;
import app.ui.handlers.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LyPreviewVideoActivity extends BaseActivity {
    /**
     * Custom Jzvd player that streams the preview URL (getPurl), not the downloaded file.
     */
    public LyricalVideoVi videoView;
    public FrameLayout videoViewFrame;

    public ImageView playPauseView;
    public TextView percentText;
    /**
     * Static, so the id returned by downloader.add outlives this instance; onBackPressed passes it
     * to cancel.
     */
    public static int downloadId = 0;
    public Button createButton;
    public Dialog progressDialog;
    /**
     * Static manager, replaced in onResume whenever the dialog is not showing, with the previous
     * one released first; onSuccess releases it and sets it to null, so the next resume builds a
     * fresh one.
     */
    public static DownloadManager downloader;
    /**
     * Set true in startDownload and not cleared in this class; fetchOptions dismisses the dialog
     * only when it is true.
     */
    public boolean downloadInProgress = false;
    public LinearLayout nativeAdContainer;
    public ImageButton downloadButton, shareButton;
    /**
     * Path of the local video file, passed to the editor under the picturePath extra.
     */
    public String picturePath;
    /**
     * Target file in the temp folder; whether it exists decides between downloading and reusing
     * it.
     */
    public File destinationFile = null;
    public ImageView backButton;
    /**
     * Reassigned on every tap: first the app-named folder, then its .Temp_Video child.
     */
    public File tempDir = null;
    /**
     * videoFileName is the last path segment of videoUrl, e.g. a URL ending in /clips/song.mp4
     * gives song.mp4; it names the local file and is sent as video_title.
     */
    public String videoUrl = "", videoFileName = "";


    @Override
    public void onBackPressed() {
        BackPressHandler.handleBackPress();
        try {
            // With no dialog showing there is no download to cancel, so playback is released and
            // the screen closes; otherwise the queued request is cancelled first, then the screen
            // closes.
            if (progressDialog == null || !progressDialog.isShowing()) {
                Jzvd.releaseAllVideos();
                finish();
            } else {
                try {
                    if (downloader != null) {
                        // Cancels the running download
                        downloader.cancel(downloadId);
                    }
                    Jzvd.releaseAllVideos();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.preview_video_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        backButton = (ImageView) findViewById(R.id.backbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jzvd.releaseAllVideos();
                finish();
            }
        });

        playPauseView = (ImageView) findViewById(R.id.play_pause);
        videoView = (LyricalVideoVi) findViewById(R.id.video_view);
        videoViewFrame = (FrameLayout) findViewById(R.id.video_view_frame);

        // The preview starts only when the shared model has a non-blank preview URL and a
        // thumbnail; otherwise the player stays idle.
        LyricalVideoModel mPreviewModel = Utils.lyricalVideoModel;
        if (mPreviewModel != null && mPreviewModel.getPurl() != null && !mPreviewModel.getPurl().trim().isEmpty() && mPreviewModel.getVthumb() != null) {
            isFinishing();
            videoView.setUp(new JZDataSource(Utils.lyricalVideoModel.getPurl(), ""), 0, JZMediaSystem.class);
            videoView.startVideo();
        }

        playPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jzvd.goOnPlayOnPause();
            }
        });


        createButton = (Button) findViewById(R.id.create_video);

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the create button unclickable so a second tap cannot start another
                // download; each early exit below makes it clickable again.
                setCreateEnabled(false);
                Jzvd.goOnPlayOnPause();

                if (hasInternet()) {
                    try {

                        videoUrl = Utils.lyricalVideoModel.getVurl();
                        videoFileName = videoUrl.substring(videoUrl.lastIndexOf("/")+1,videoUrl.length());

                        // The target folder needs mounted external storage; without it, the tap
                        // ends here with a toast.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                      tempDir = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/"+getResources().getString(R.string.app_name));

                        } else {
                            Toast.makeText(LyPreviewVideoActivity.this, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                            setCreateEnabled(true);
                            return;
                        }
                        // mkdir creates one level only, so the app folder is made before its
                        // .Temp_Video child.
                        if (!tempDir.exists()) {
                            tempDir.mkdir();
                        }
                        tempDir = new File(tempDir, ".Temp_Video");
                        if (!tempDir.exists()) {
                            tempDir.mkdir();
                        }
                        try {
                            // The .nomedia marker makes media scanners skip the temp video;
                            // createNewFile leaves an existing marker in place.
                            new File(tempDir.getAbsolutePath() + "/.nomedia").createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        destinationFile = new File(tempDir, videoFileName);
                        // An existing file counts as a finished download and goes straight to
                        // fetchOptions. A missing one is created empty and filled by
                        // startDownload, and onFailure deletes it again so a failed attempt is not
                        // reused.
                        if (!destinationFile.exists()) {
                            try {
                                destinationFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            startDownload();
                        }
                        else{
                            if(destinationFile!=null) {
                                picturePath = destinationFile.getPath();
                                fetchOptions(Utils.lyricalVideoModel.getId());
                            }else {
                                setCreateEnabled(true);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setCreateEnabled(true);
                    Toast.makeText(LyPreviewVideoActivity.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        downloadButton = (ImageButton) findViewById(R.id.download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks create taps while this download flow runs.
                setCreateEnabled(false);
                if (hasInternet()) {
                    try {

                        String avail = "";
                        // Free space on the external storage root is measured in whole megabytes
                        // and written as, e.g., 2048:MB; if storage is not mounted, avail stays
                        // empty and the else branch below runs.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            String path = Environment.getExternalStorageDirectory().getPath();
                            StatFs stat = new StatFs(path);
                            avail = stat.getAvailableBytes() / (1024 * 1024) + ":MB";

                        }
                        // Expects the available space as "<amount>:<unit>"
                        String split[] = avail.split(":");

                        if (split != null && split.length > 0)
                        if (split[0] != null && !split[0].trim().isEmpty()) {

                            try {
                                // The download runs only above 100 MB free: 2048:MB passes, while
                                // 100:MB shows Memory Low.
                                if (Integer.parseInt(split[0]) > 100 && split[1].equals("MB")) {

                                    videoUrl = Utils.lyricalVideoModel.getVurl();
                                    videoFileName = videoUrl.substring(videoUrl.lastIndexOf("/")+1,videoUrl.length());
                                    String fileName = videoFileName;
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                          tempDir = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/"+getResources().getString(R.string.app_name));

                                        String logMessage = "onClick: "+tempDir;
                                    } else {
                                        Toast.makeText(LyPreviewVideoActivity.this, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                                    }

                                    if (!tempDir.exists()) {
                                        tempDir.mkdir();
                                    }
                                    tempDir = new File(tempDir, ".Temp_Video");

                                    if (!tempDir.exists()) {
                                        tempDir.mkdir();
                                    }


                                    destinationFile = new File(tempDir, fileName);


                                    // A missing file is downloaded, and its success path also runs
                                    // fetchOptions, so this button can still open the editor; an
                                    // existing file only reports Already Downloaded and records
                                    // its path.
                                    if (!destinationFile.exists()) {
                                        try {
                                            destinationFile.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        startDownload();
                                    }
                                    else{
                                        if(destinationFile!=null) {

                                            Toast.makeText(LyPreviewVideoActivity.this, "Already Downloaded", Toast.LENGTH_SHORT).show();
                                            picturePath = destinationFile.getPath();
                                             String bb =   picturePath;
                                        }else {
                                            setCreateEnabled(true);
                                        }
                                    }

                                } else {
                                    Toast.makeText(LyPreviewVideoActivity.this, "Memory Low", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // No storage to measure, so nothing is downloaded and create is unblocked.
                            setCreateEnabled(true);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setCreateEnabled(true);
                    Toast.makeText(LyPreviewVideoActivity.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The dialog is built only when a model exists; otherwise progressDialog stays null and
        // onResume never builds a downloader.
        if (Utils.lyricalVideoModel != null) {
            progressDialog = new Dialog(LyPreviewVideoActivity.this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.download_progress);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable by touch or back, so the dialog closes only through fetchOptions or
            // when onBackPressed finishes the screen (or the download fails).
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

            // percentText and nativeAdContainer belong to the dialog layout, so they are bound
            // only when this block runs.
            percentText = progressDialog.findViewById(R.id.percent);
            nativeAdContainer = (LinearLayout) progressDialog.findViewById(R.id.Llnative);

            LyricalVideoModel previewModel = Utils.lyricalVideoModel;
            if (previewModel != null && previewModel.getVthumb() != null) {
                if (!isFinishing())
                    percentText.setText("0 %");
            }

        }

        shareButton = (ImageButton) findViewById(R.id.share_video);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the remote video URL as the stream, not the downloaded file;
                // createChooser gets no title.
                Uri uri = Uri.parse(Utils.lyricalVideoModel.getVurl());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, null));
            }
        });

        // Loads a banner ad into the layout's banner container.
        GoogleWithUnity.getInstance().loadBanner(this, (LinearLayout) findViewById(R.id.banner));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing players here means a return to this screen shows an idle preview, since only
        // onCreate starts playback.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume makes create clickable again, including after a flow that left it
            // blocked, such as opening the editor.
            setCreateEnabled(true);
            // A new manager is built only while no download dialog is showing, so a running
            // request keeps its manager; the old manager is released first, and the new one runs
            // requests on three threads.
            if (progressDialog != null && !progressDialog.isShowing()) {
                if (downloader != null) {
                    downloader.release();
                }
                OkHttpClient client = new OkHttpClient.Builder().build();
                downloader = new DownloadManager.Builder().context(this).downloader(new OkHttpDownloader(client)).threadPoolSize(3).build();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startDownload() {
        try {
            // The ad loads into the dialog before it is shown; downloadInProgress tells
            // fetchOptions that this dialog needs dismissing.
            GoogleWithUnity.getInstance().loadNativeAd(this, nativeAdContainer);
            progressDialog.show();
            // The request below retries up to 5 times, 2 seconds apart, and reports progress to
            // DownloadProgressListener once a second; it needs destinationFile from the caller and
            // downloader from onResume, and any exception here is swallowed.
            downloadInProgress = true;
            // Only http and https URLs are queued; the destination must be a file path, and
            // destinationFile was just created as a file by the caller.
            DownloadRequest request = new DownloadRequest.Builder()
                    .url(Uri.parse(Utils.lyricalVideoModel.getVurl()))
                    .retryTime(5)
                    .retryInterval(2, TimeUnit.SECONDS)
                    .progressInterval(1, TimeUnit.SECONDS)
                    .priority(Priority.HIGH)
                    .allowedNetworkTypes(1)
                    .destinationFilePath(destinationFile.getPath())
                    .downloadCallback(new DownloadProgressListener())
                    .build();

            // The returned id is kept in a static field so onBackPressed can cancel this request.
            downloadId = downloader.add(request);
        } catch (Exception e) {
        }
    }


    /**
     * Receives download callbacks by id. Only progress, success and failure act; the other two
     * callbacks ignore their events.
     */
    public class DownloadProgressListener implements DownloadCallback {


        @Override
        public void onProgress(int id, long current, long total) {
            // Integer percentage, e.g. 3,500,000 of 10,000,000 bytes gives 35%; 100 is not shown,
            // so the label keeps its last value until fetchOptions resets it to 0 %.
            long time = ((current * 100) / total);
            if (time != 100)
                percentText.setText(String.valueOf((int) time) + "%");
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onSuccess(int id, String result) {
            try {
                // The manager is released and set to null after use; the dialog stays open,
                // because fetchOptions dismisses it when its response or failure arrives.
                if (destinationFile != null) {
                    createButton.setEnabled(true);
                    setCreateEnabled(true);
                    picturePath = destinationFile.getPath();
                    if (downloader != null) {
                        downloader.release();
                        downloader = null;
                    }
                    fetchOptions(Utils.lyricalVideoModel.getId());
                } else {
                    // Without a destination file, create becomes clickable again after 3 seconds
                    // rather than at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            createButton.setEnabled(true);
                            setCreateEnabled(true);
                        }
                    }, 3000);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // On an exception, create is likewise made clickable again after 3 seconds, and
                // the dialog is not dismissed here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createButton.setEnabled(true);
                        setCreateEnabled(true);
                    }
                }, 3000);
                String mm = e.getLocalizedMessage();
            }
        }

        @Override
        public void onStart(int id, long size) {

        }

        @Override
        public void onRetry(int id) {

        }

        @Override
        public void onFailure(int id, int code, String message) {

            // Removes the empty or partial file, so the next tap downloads it again.
            if (destinationFile != null) {
                destinationFile.delete();
            }
            // fetchOptions is not reached after a failure, so the dialog is closed here directly.
            progressDialog.dismiss();
            setCreateEnabled(true);
            Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Sends form-encoded headers with an Authorization value built from Utils.accessTokenKey. On
     * any non-2xx response it closes the download dialog and shows a toast.
     */
    public void fetchOptions(String cat_id) {

        // Headers are passed as a map to the API call together with the category id and
        // Utils.appId.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        hashMap.put("Authorization", AuthUtils.getString(Utils.accessTokenKey));

        // The call is asynchronous, so the caller returns at once, and these callbacks later
        // decide whether the editor opens.
        Call<LyOptions_Response> call = APIClientLyrical.getInterface().getCat_Video_ooptions(hashMap, cat_id, Utils.appId);
        call.enqueue(new Callback<LyOptions_Response>() {
            @Override
            public void onResponse(Call<LyOptions_Response> call, Response<LyOptions_Response> response) {
                // Resets the dialog label for the next download; this runs on error responses too.
                percentText.setText("0 %");
                if (response.isSuccessful()) {

                    final LyOptions_Response body = response.body();
                    // Only startDownload shows the dialog, so it is dismissed only when a download
                    // ran; a reused file never opened it.
                    if (downloadInProgress) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    // A missing or empty option list ends quietly, with no editor and no toast.
                    ArrayList<LyOption_Model> opt_response = body.ReportData;
                    if (opt_response != null && opt_response.size() > 0) {

                        // The editor opens only after the interstitial is dismissed, and only the
                        // first option in ReportData is sent.
                        GoogleWithUnity.getInstance().showInterstitial(LyPreviewVideoActivity.this, new GoogleWithUnity.AdDismissListener() {
                            @Override
                            public void onAdDismissed() {

                                            Intent intent = new Intent(LyPreviewVideoActivity.this, LyVideoEditorActivity.class);
                                            intent.putExtra("total_image", body.ReportData.get(0).getTotal_image());
                                            intent.putExtra("image_list", body.ReportData.get(0).getImglist());
                                            intent.putExtra("image_ratio", body.ReportData.get(0).getImgratio());
                                            intent.putExtra("video_resolution", body.ReportData.get(0).getVideo_resolution());
                                            intent.putExtra("ff_cmd", body.ReportData.get(0).getFf_cmd());
                                            intent.putExtra("ff_cmd_video", body.ReportData.get(0).getFf_cmd_video());
                                            intent.putExtra("ff_cmd_user", body.ReportData.get(0).getFf_cmd_user());
                                            intent.putExtra("duration", body.ReportData.get(0).getDuration());
                                            intent.putExtra("colorkey_rand", body.ReportData.get(0).getColorkeyrand());
                                            // The preview URL is also passed on, or an empty
                                            // string when the shared model has since become null.
                                            intent.putExtra("opt_video", Utils.lyricalVideoModel != null? Utils.lyricalVideoModel.getPurl() :"");
                                            // Local path of the downloaded video, set before
                                            // fetchOptions was called.
                                            intent.putExtra("picturePath", picturePath);
                                            intent.putExtra("video_title", videoFileName);
                                            startActivity(intent);
                            }
                        });


                    }
                } else {
                    if (downloadInProgress && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LyOptions_Response> call, Throwable t) {
                if (downloadInProgress) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Changes clickability only, not the enabled state; the try means a call with createButton
     * still null just logs.
     */
    public void setCreateEnabled(boolean createEnabled) {
        try {
            createButton.setClickable(createEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the active network only: true when it reports connected, false when there is none or
     * it is not connected.
     */
    public boolean hasInternet() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

}
