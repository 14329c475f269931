/*
 * On tap, passes the selected video's URL to the player's downloadVideo with flag 1, together with
 * an app package name and the display label shown here.
 */
package app.lorbero.listeners;

import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;

public class ShareFacebookListener implements View.OnClickListener {
    private final ActivityLorbeRo player;

    public ShareFacebookListener(ActivityLorbeRo player) {

        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.downloadVideo(player.videoList.get(player.selectedPosition).videourl, 1, "com.facebook.katana",
                "Facebook");
    }
}
