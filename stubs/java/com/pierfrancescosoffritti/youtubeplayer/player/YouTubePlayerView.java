/*
 * Stand-in for the video-site player view (android-youtube-player, not served; the video site is
 * not rebuilt): a plain view that plays nothing. initialize hands its player to the listener at
 * once; release drops the loaded video.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    public final YouTubePlayer player = new YouTubePlayer();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        listener.onInitSuccess(player);
    }

    public void release() {
        player.videoId = null;
    }
}
