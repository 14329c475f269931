/*
 * Hides the player activity's progress overlay once a video is prepared; any exception from that
 * call is caught and printed so playback setup still continues.
 */
package app.lorbero.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final ActivityLorbeRo player;

    public VideoPreparedListener(ActivityLorbeRo player) {

        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            player.progressLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
