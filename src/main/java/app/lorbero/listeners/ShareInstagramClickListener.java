/*
 * On tap, passes the selected video's URL to the player's downloadVideo with flag 1 plus an app
 * package name and a display label, like the other app-specific share listeners.
 */
package app.lorbero.listeners;

import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;

public class ShareInstagramClickListener implements View.OnClickListener {

    private final ActivityLorbeRo player;

    public ShareInstagramClickListener(ActivityLorbeRo player) {

        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.downloadVideo(player.videoList.get(player.selectedPosition).videourl, 1, "com.instagram.android",
                "Instagram");
    }
}
