/*
 * Stand-in for the video-site player (android-youtube-player, not served): ready as soon as a
 * listener is added; loadVideo only keeps the video id and start second, nothing plays.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public class YouTubePlayer {
    public String videoId;
    public float startSeconds;

    public void addListener(AbstractYouTubePlayerListener listener) {
        listener.onReady();
    }

    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        this.startSeconds = startSeconds;
    }
}
