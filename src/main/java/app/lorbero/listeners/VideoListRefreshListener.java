/*
 * When a video load reports back, refreshes the short-video list's adapter so it redraws from its
 * current data; the success flag does not change this.
 */
package app.lorbero.listeners;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityShortVideoList;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;

public class VideoListRefreshListener implements Constant.LoadCallback {
    private final ActivityShortVideoList list;

    public VideoListRefreshListener(ActivityShortVideoList list) {

        this.list = list;
    }

    @Override
    public void onResult(boolean success) {
        list.adapter.notifyDataSetChanged();
    }
}
