/*
 * After a video load reports back, points the player activity's videoList at the shared
 * Constant.videos and refreshes its adapter, the same whether or not the load succeeded.
 */
package app.lorbero.listeners;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;

public class LoadCompleteListener implements Constant.LoadCallback {
    private final ActivityLorbeRo player;

    public LoadCompleteListener(ActivityLorbeRo player) {

        this.player = player;
    }

    @Override
    public void onResult(boolean success) {
        player.videoList = Constant.videos;
        player.adapter.notifyDataSetChanged();
    }
}
