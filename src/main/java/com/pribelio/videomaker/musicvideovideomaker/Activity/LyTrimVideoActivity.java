/*
 * Trims a video and then rescales it with FFmpeg before handing the result to the editor screen.
 * onCreate reads the source path, maximum duration and target resolution from extras and loads the
 * video into the K4LVideoTrimmer. Through the OnTrimVideoListener callback getResult, the trimmed
 * clip's path is stored in videoPath. A TrimVideoTask then starts an asynchronous FFmpeg scale
 * command that writes a timestamped mp4 to a hidden temp folder, and records that path in
 * outputPath. TrimCompleteRunnable publishes outputPath through LyVideoEditorActivity's static
 * fields, deletes the intermediate clip and finishes. Pressing back while the export overlay shows
 * asks for confirmation; every exit path tries to delete the intermediate clip.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.TrimExportCallback;
import app.ui.handlers.TrimLogCallback;
import app.ui.handlers.TrimStatisticsCallback;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.timqi.sectorprogressview.SectorProgressView;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyricalVideoModel;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.OnTrimVideoListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LyTrimVideoActivity extends AppCompatActivity implements OnTrimVideoListener {
    public K4LVideoTrimmer trimmer;
    public String videoPath;
    /**
     * Set in doInBackground before FFmpeg starts and read by TrimCompleteRunnable when the result
     * is handed to the editor.
     */
    public String outputPath;
    /**
     * Raw duration string from the extra; it is used as the trimmer's maximum only when it is all
     * digits.
     */
    public String videoDuration;
    /**
     * Inserted verbatim after "scale=" in the FFmpeg filter; for example, "720:1280" gives the
     * filter "scale=720:1280".
     */
    public String videoResolution;
    public RelativeLayout exportVideoLayout;
    public SectorProgressView progressView;
    public ProgressDialog progressDialog;
    public Animation shakeAnimation;
    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so posted
     * runnables touch views on it.
     */
    public Handler handler = new Handler(Looper.myLooper());
    /**
     * Single shared instance, so removeCallbacks in its run method can find and drop any other
     * pending post of it.
     */
    public Runnable finishRunnable = new TrimCompleteRunnable();
    public LinearLayout nativeAdContainer;



    @Override
    public void onBackPressed() {
        // The export overlay is made visible in getResult, so while it shows, a trim or export is
        // under way and leaving needs confirmation.
        if (exportVideoLayout.getVisibility() == View.VISIBLE) {

            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_confirm_back);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((ImageView) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button yes = (Button) dialog.findViewById(R.id.yes);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        File file = new File(LyTrimVideoActivity.this.videoPath);
                        // The intermediate clip is deleted, and storage is rescanned only when
                        // deletion succeeds.
                        if (file.exists() && file.delete()) {
                            LyTrimVideoActivity.this.rescanStorage();
                        }
                        // cancel(true) asks the AsyncTask to stop and interrupts its thread if it
                        // is still running.
                        LyTrimVideoActivity.this.trimTask.cancel(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LyTrimVideoActivity.this.finish();
                }
            });
            ((Button) dialog.findViewById(R.id.no)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        try {
            // videoPath is null until getResult runs. new File(null) then throws NullPointerException,
            // which the catch absorbs before finish.
            File file = new File(this.videoPath);
            if (file.exists() && file.delete()) {
                rescanStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.trim_video);
        // Stays empty when there is no intent; getStringExtra returns null when the extra is
        // absent, and the check below covers both cases.
        String str = "";
        Intent intent = getIntent();
        if (intent != null) {
            str = intent.getStringExtra("EXTRA_VIDEO_PATH");
            this.videoDuration = intent.getStringExtra("duration");
            this.videoResolution = intent.getStringExtra("video_resolution");
        }
        this.shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        exportVideoLayout = (RelativeLayout) findViewById(R.id.export_video);
        this.exportVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportVideoLayout.startAnimation(shakeAnimation);
            }
        });

        this.progressView = (SectorProgressView) findViewById(R.id.subi2);
        TextView percentTV = (TextView) findViewById(R.id.percent);
        nativeAdContainer = findViewById(R.id.Llnative);
        try {
            LyricalVideoModel model = Utils.lyricalVideoModel;
            if (model != null && model.getVthumb() != null) {
                isFinishing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.progressView.setPercent(0.0f);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(getString(R.string.trimming_progress));
        this.trimmer = this.findViewById(R.id.timeLine);
        // The trimmer is configured only when the view exists and the path is non-blank and points
        // to an existing file; otherwise it is left untouched.
        if (!(this.trimmer == null || str == null || str.trim().isEmpty() || !new File(str).exists())) {
            // Only all-digit strings such as "30" are parsed and passed as the maximum; "30.5"
            // keeps the trimmer's own default.
            if (this.videoDuration.matches("[0-9]+")) {
                this.trimmer.setMaxDuration(Integer.valueOf(this.videoDuration));
            }
            this.trimmer.setOnTrimVideoListener(this);
            if (new File(str).exists()) {
                this.trimmer.setVideoURI(Uri.fromFile(new File(str)));
            } else {
                Toast.makeText(this, "File is Corrupt", 0);
            }
        }
    }

    /**
     * Asks the media scanner to scan the external storage root so removed files drop out of the
     * media index; the completion callback does nothing.
     */
    public void rescanStorage() {
        MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String str, Uri uri) {
            }
        });
    }

    public void getResult(Uri uri) {
        this.progressDialog.cancel();
        // View changes are posted to the UI thread, so this method works whichever thread the
        // trimmer calls it on.
        runOnUiThread(new Runnable() {
            public void run() {
                LyTrimVideoActivity.this.exportVideoLayout.setVisibility(View.VISIBLE);
                GoogleWithUnity.getInstance().loadNativeAd(LyTrimVideoActivity.this, nativeAdContainer);
            }
        });
        this.videoPath = uri.getPath();
        this.trimTask = new TrimVideoTask();
        this.trimTask.execute(new Void[0]);
    }

    public class TrimCompleteRunnable implements Runnable {
        @Override
        @SuppressLint("WrongConstant")
        public void run() {
            // Drops any pending post of this same runnable so the hand-off and finish run once.
            LyTrimVideoActivity.this.handler.removeCallbacks(finishRunnable);
            // The editor screen reads these static fields to pick up the trimmed and rescaled
            // video.
            LyVideoEditorActivity.isVideoTrimmed = true;
            LyVideoEditorActivity.trimmedVideoPath = outputPath;
            LyTrimVideoActivity.this.exportVideoLayout.setVisibility(8);
            // Removes the intermediate trimmed clip; the rescaled file at outputPath is kept.
            File file = new File(videoPath);
            if (file.exists() && file.delete()) {
                rescanStorage();
            }
            LyTrimVideoActivity.this.finish();
        }
    }

    public TrimVideoTask trimTask;

    public class TrimVideoTask extends AsyncTask<Void, Integer, Void> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // The timestamp runs from day down to seconds, so two exports started in the same
            // second get the same file name.
            String format = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Calendar.getInstance().getTime());
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append("/");
            sb.append(getResources().getString(R.string.app_name) + "/.temp_trimmer");
            // mkdir creates only the last level, so this relies on the folder named after the app
            // already existing under external storage.
            if (!new File(sb.toString()).exists()) {
                new File(sb.toString()).mkdir();
            }
            sb.append("/video_trimer_");
            sb.append(format);
            sb.append(".mp4");
            // Rescale the trimmed clip to the requested resolution, copying the audio as is
            String[] split = new String[]{"-i", LyTrimVideoActivity.this.videoPath, "-filter:v", "scale=" + LyTrimVideoActivity.this.videoResolution, "-c:a", "copy", sb.toString()};
            // Recorded before the FFmpeg call so it is set by the time any completion callback
            // runs.
            outputPath = sb.toString();
            if (split.length != 0) {
                // These callbacks are global FFmpeg Config settings; each new task replaces the
                // ones installed before.
                Config.enableLogCallback(new TrimLogCallback(LyTrimVideoActivity.this));
                Config.enableStatisticsCallback(new TrimStatisticsCallback(LyTrimVideoActivity.this));
                // executeAsync returns an execution id at once, and that id is only logged.
                // Completion goes to TrimExportCallback, so doInBackground returns before encoding
                // ends.
                Log.e("TAG", "execFFmpegMergeVideo executionId-" + FFmpeg.executeAsync(split, new TrimExportCallback(LyTrimVideoActivity.this)));
            } else {
                Toast.makeText(getApplicationContext(), "Command Empty", 0).show();
            }
            return null;
        }
    }
}
