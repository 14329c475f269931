/*
 * Collects the inputs a template's FFmpeg command needs and then runs it. onCreate reads the
 * template from the launching Intent and builds a three-column grid with one image slot per
 * "total_image". Each image pick or user-video pick comes back through onActivityResult, which
 * copies the media into the cache dir. A picked video goes on to LyTrimVideoActivity, and the trim
 * state is kept in the static fields and checked again in onResume. createVideo fills the
 * command's placeholders and runs FFmpeg asynchronously behind a progress dialog. When
 * exportRunnable is posted to handler, it closes the dialog and opens LySaveVideoActivity with the
 * output.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lyrical.adapter.GalleryAdapter;
import app.ui.handlers.VideoEditorClickListener;
import app.ui.handlers.VideoEditorExportCallback;
import app.ui.handlers.VideoEditorLogCallback;
import app.ui.handlers.VideoEditorStatisticsCallback;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.pribelio.videomaker.musicvideovideomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Fills the template's image slots with picked images (and, for templates with ff_cmd_user or
 * ff_cmd_video, a trimmed video of the user's), then makes the video with FFmpeg from the
 * template's command and opens LySaveVideoActivity with it.
 */
public class LyVideoEditorActivity extends AppCompatActivity {
    public static boolean isPickingImage;
    /**
     * These fields are static, so they outlive this activity and can be set from another screen;
     * onCreate resets the trim pair so each template starts without a video.
     */
    public static boolean isVideoTrimmed;
    public static String trimmedVideoPath;

    public Dialog progressDialog;
    /**
     * The slot index whose entries a 9162 result fills in.
     */
    public int pickPosition;
    public Animation animation;
    public View creatingView;
    public View animatedView;
    /**
     * Set by createVideo before FFmpeg starts; exportRunnable passes it on under "videourl".
     */
    public String outputPath;
    /**
     * Bound to the main looper, so a Runnable posted here, such as exportRunnable, can touch the
     * dialog and start an activity.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable exportRunnable = new Runnable() {
        @Override
        public void run() {
            progressDialog.dismiss();
            Intent intent = new Intent(LyVideoEditorActivity.this, LySaveVideoActivity.class);
            intent.putExtra("videourl", outputPath);
            startActivity(intent);
        }
    };

    /**
     * Cache paths of the user's picks, one per slot. Each stays null until picked, and createVideo
     * refuses to run while any slot is null.
     */
    public String[] images;
    /**
     * What each slot shows: the template's sample image from "image_list" until a pick replaces it
     * with the same path that goes into images.
     */
    public String[] thumbnails;
    public GalleryAdapter adapter;
    public String picturePath;
    public String ffCmd;
    public String userCmd;
    public Button pickVideoButton;

    /**
     * Hands the editor to GalleryAdapter's slot click listeners.
     */
    public static class PickListener {
        public final LyVideoEditorActivity activity;

        public PickListener(LyVideoEditorActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_editor);
        Intent intent = getIntent();
        // A trim left from an earlier template is not used for this one.
        isVideoTrimmed = false;
        trimmedVideoPath = "";
        picturePath = intent.getStringExtra("picturePath");
        ffCmd = intent.getStringExtra("ff_cmd");
        // The user's video is asked for when the template has a command for it.
        userCmd = intent.getStringExtra("ff_cmd_user");
        // If ff_cmd_user is empty or only spaces, ff_cmd_video is used instead. If both are empty,
        // the video button stays hidden and ff_cmd is the command.
        if (userCmd == null || userCmd.trim().isEmpty()) {
            userCmd = intent.getStringExtra("ff_cmd_video");
        }
        // Surrounding spaces are trimmed first; a missing or non-numeric "total_image" throws
        // here.
        int total = Integer.parseInt(intent.getStringExtra("total_image").trim());
        images = new String[total];
        thumbnails = new String[total];
        String imageList = intent.getStringExtra("image_list");
        String[] templateImages = imageList == null ? new String[0] : imageList.split(",");
        // Extra names beyond total are ignored and missing ones leave gaps. For example, total 3
        // with "a.jpg, b.jpg" gives thumbnails {"a.jpg", "b.jpg", null}.
        for (int i = 0; i < total && i < templateImages.length; i++) {
            thumbnails[i] = templateImages[i].trim();
        }

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_creating_video);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside does not close the dialog, so it stays up while FFmpeg works.
        progressDialog.setCanceledOnTouchOutside(false);
        creatingView = progressDialog.findViewById(R.id.creating_video);
        animatedView = progressDialog.findViewById(R.id.creating_box);
        creatingView.setOnClickListener(new VideoEditorClickListener(this));

        RecyclerView recyclerView = findViewById(R.id.image_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GalleryAdapter(this, total, thumbnails, new PickListener(this));
        recyclerView.setAdapter(adapter);

        pickVideoButton = findViewById(R.id.pick_video);
        // createVideo later uses this visibility to decide whether a trimmed video is required and
        // userCmd replaces ff_cmd.
        pickVideoButton.setVisibility(userCmd == null || userCmd.trim().isEmpty() ? View.GONE : View.VISIBLE);
        pickVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 9163 tells onActivityResult that this result is a video pick.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 9163);
            }
        });
        findViewById(R.id.create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createVideo();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The trim screen reports back only through the static flag, so the label is refreshed
        // whenever this screen returns to the front.
        if (isVideoTrimmed) {
            pickVideoButton.setText(R.string.video_selected);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == 9162) {
            // The name combines the slot and the current time, so re-picking a slot writes a new
            // file instead of overwriting another slot's copy.
            String path = copyToCache(data.getData(), "slot_" + pickPosition + "_" + System.currentTimeMillis() + ".jpg");
            if (path != null) {
                images[pickPosition] = path;
                thumbnails[pickPosition] = path;
                adapter.notifyItemChanged(pickPosition);
            }
        } else if (requestCode == 9163) {
            // The name is fixed, so each new video pick overwrites the previous copy.
            String path = copyToCache(data.getData(), "picked_video.mp4");
            if (path != null) {
                Intent intent = new Intent(this, LyTrimVideoActivity.class);
                intent.putExtra("EXTRA_VIDEO_PATH", path);
                // Duration and resolution are passed through unchanged from this activity's own
                // launching Intent.
                intent.putExtra("duration", getIntent().getStringExtra("duration"));
                intent.putExtra("video_resolution", getIntent().getStringExtra("video_resolution"));
                startActivity(intent);
            }
        }
    }

    /**
     * Copies picked media to a file, since FFmpeg reads files and the picker hands out content URIs.
     */
    public String copyToCache(Uri uri, String name) {
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // If openInputStream returns null, the read throws and the catch below handles it like
            // any other copy failure.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            // On null, callers leave the slot or the video unchanged; the toast has already told
            // the user.
            return null;
        }
    }

    /**
     * Splits the template's command on spaces and fills each argument's placeholders: {video} the
     * template video, {image1}..{imageN} the slots, {uservideo} the trimmed video, {output} the
     * new file in <external storage>/<app_name>/.
     */
    public void createVideo() {
        for (String image : images) {
            if (image == null) {
                Toast.makeText(this, "Please Select All Images.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String command = ffCmd;
        // The button is visible only when userCmd is non-empty, so in that case a trimmed video is
        // required and userCmd replaces ff_cmd.
        if (pickVideoButton.getVisibility() == View.VISIBLE) {
            if (!isVideoTrimmed) {
                Toast.makeText(this, "Please Select Video.", Toast.LENGTH_SHORT).show();
                return;
            }
            command = userCmd;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        dir.mkdirs();
        // The output is named video_dd_MM_yyyy_HH_mm_ss.mp4 from the current time, in the app's
        // folder, which is created if missing.
        outputPath = new File(dir, "video_" + new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Calendar.getInstance().getTime()) + ".mp4").getAbsolutePath();
        // Splitting on runs of spaces keeps double spaces from producing empty arguments. For
        // example, "-i {video}  -i {image1} {output}" gives five arguments once filled.
        String[] args = command.trim().split(" +");
        for (int i = 0; i < args.length; i++) {
            args[i] = args[i].replace("{video}", picturePath).replace("{uservideo}", trimmedVideoPath).replace("{output}", outputPath);
            for (int j = 0; j < images.length; j++) {
                // Slot index j fills placeholder j + 1, so {image1} is images[0]. The closing
                // brace keeps {image1} from matching inside {image10}.
                args[i] = args[i].replace("{image" + (j + 1) + "}", images[j]);
            }
        }
        progressDialog.show();
        // The callbacks are set on Config before the run starts, so FFmpeg's log and statistics
        // lines reach this activity's handlers.
        Config.enableLogCallback(new VideoEditorLogCallback(this));
        Config.enableStatisticsCallback(new VideoEditorStatisticsCallback(this));
        // executeAsync returns at once; VideoEditorExportCallback is told when the run finishes.
        FFmpeg.executeAsync(args, new VideoEditorExportCallback(this));
    }
}
