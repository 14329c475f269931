/*
 * Handles any MediaPlayer info event for a page's video by recording the player, turning on
 * looping, fading the thumbnail out over 200 ms and hiding the progress overlay.
 */
package app.lorbero.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;

public class VideoInfoListener implements MediaPlayer.OnInfoListener {
    private final ActivityLorbeRo player;
    private final MediaPlayer[] players;
    private final ImageView thumbnail;

    public VideoInfoListener(ActivityLorbeRo player, MediaPlayer[] players, ImageView thumbnail) {

        this.player = player;
        this.players = players;
        this.thumbnail = thumbnail;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Slot 0 of the caller's array receives the reporting player so the owner can reach it;
        // each info event overwrites it.
        players[0] = mp;
        players[0].setLooping(true);
        thumbnail.animate().alpha(0f).setDuration(200).start();
        try {
            player.progressLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false tells MediaPlayer the event was not handled here.
        return false;
    }
}
