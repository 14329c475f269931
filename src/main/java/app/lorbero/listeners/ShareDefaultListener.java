/*
 * On tap, passes the selected video's URL to the player's downloadVideo with flag 0 and an empty
 * package name and label.
 */
package app.lorbero.listeners;

import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;

public class ShareDefaultListener implements View.OnClickListener {

    private final ActivityLorbeRo player;

    public ShareDefaultListener(ActivityLorbeRo player) {

        this.player = player;
    }

    @Override
    public void onClick(View v) {

        // selectedPosition must be a valid index into videoList, or get throws.
        player.downloadVideo(player.videoList.get(player.selectedPosition).videourl, 0, "", "");
    }
}
