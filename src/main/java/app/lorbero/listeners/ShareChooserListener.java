/*
 * On tap, passes the selected video's URL to the player's downloadVideo with flag 1 and an empty
 * package name and label, so no target app is given.
 */
package app.lorbero.listeners;

import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;

public class ShareChooserListener implements View.OnClickListener {
    private final ActivityLorbeRo player;

    public ShareChooserListener(ActivityLorbeRo player) {

        this.player = player;
    }

    @Override
    public void onClick(View v) {

        player.downloadVideo(player.videoList.get(player.selectedPosition).videourl, 1, "", "");
    }
}
