/*
 * Toggles a video between playing and paused on each tap, fading its thumbnail in when pausing and
 * out when resuming. The player argument is not stored.
 */
package app.lorbero.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;

public class PlayPauseListener implements View.OnClickListener {
    private final VideoView videoView;
    private final ImageView thumbnail;

    public PlayPauseListener(ActivityLorbeRo player, VideoView videoView, ImageView thumbnail) {

        this.videoView = videoView;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View v) {
        // isPlaying picks the branch, so a video that was never started or has finished goes down
        // the start path.
        if (videoView.isPlaying()) {
            thumbnail.animate().alpha(1f).start();
            videoView.pause();
        } else {
            thumbnail.animate().alpha(0f).start();
            videoView.start();
        }
    }
}
