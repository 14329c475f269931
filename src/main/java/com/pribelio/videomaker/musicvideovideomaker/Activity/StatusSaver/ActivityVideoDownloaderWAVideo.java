/*
 * Plays the status video named by the "dataKey" extra in a VideoView with play, pause and seek
 * controls. Playback starts as soon as the view is set up.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import app.ui.handlers.BaseActivity;

import com.pribelio.videomaker.musicvideovideomaker.R;

/**
 * Plays the status video whose Uri comes as a String under "dataKey".
 */
public class ActivityVideoDownloaderWAVideo extends BaseActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wa_video);

        videoView = findViewById(R.id.statusVideo);
        MediaController controller = new MediaController(this);
        // Anchoring places the controls over the video view.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // A missing "dataKey" extra makes Uri.parse throw.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("dataKey")));
        videoView.start();
    }
}
