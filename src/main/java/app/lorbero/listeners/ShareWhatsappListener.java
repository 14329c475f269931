/*
 * On tap, passes the URL of the video at selectedPosition to the player's downloadVideo with flag
 * 1, an app package name and a display label.
 */
package app.lorbero.listeners;

import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;

public class ShareWhatsappListener implements View.OnClickListener {
    private final ActivityLorbeRo player;

    public ShareWhatsappListener(ActivityLorbeRo player) {

        this.player = player;
    }

    @Override
    public void onClick(View v) {

        player.downloadVideo(player.videoList.get(player.selectedPosition).videourl, 1, "com.whatsapp", "Whatsapp");
    }
}
