/*
 * Stand-in for the video-site player's listener (android-youtube-player, not served): onReady is
 * called when the player can load a video.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }
}
