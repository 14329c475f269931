/*
 * Plays one fixed YouTube video in full screen with the screen kept on, and returns to
 * LyricalMainActivity on close or back. The player view is initialized once in onCreate. On
 * success, if a network is connected, a listener loads the video from the start once the player
 * reports ready; otherwise a toast asks for a connection. The close button also requires
 * connectivity before navigating. Back always navigates, after calling
 * BackPressHandler.handleBackPress. onDestroy releases the player.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pribelio.videomaker.musicvideovideomaker.R;

public class LyricalFullVideoActivity extends AppCompatActivity {

    public YouTubePlayerView youTubePlayerView;

    @Override
    public void onBackPressed() {
        BackPressHandler.handleBackPress();
        // A fresh LyricalMainActivity is started and this screen is finished, so back does not
        // return here.
        startActivity(new Intent(this, LyricalMainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

        youTubePlayerView = findViewById(R.id.youtube_player_view);

        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Without a connection the close button only shows a toast and the user stays on
                // this screen.
                if (isInternetConnected()) {
                    startActivity(new Intent(LyricalFullVideoActivity.this, LyricalMainActivity.class));
                    LyricalFullVideoActivity.this.finish();
                    return;
                }
                Toast.makeText(LyricalFullVideoActivity.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
            }
        });

        youTubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(final YouTubePlayer youTubePlayer) {
                // Connectivity is checked once, at initialization; a connection made later does
                // not load the video.
                if (isInternetConnected()) {
                    youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady() {
                            String videoId = "foeNHbYjMs0";
                            // The second argument is the start time in seconds, so playback starts
                            // at the beginning.
                            youTubePlayer.loadVideo(videoId, 0);
                        }
                    });
                } else {
                    Toast.makeText(LyricalFullVideoActivity.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        }, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its resources when the activity is destroyed; the view is set
        // in onCreate, which always runs first.
        youTubePlayerView.release();
    }


    public boolean isInternetConnected() {
        // Returns true only when there is an active network and it reports connected; no active
        // network (null) gives false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
