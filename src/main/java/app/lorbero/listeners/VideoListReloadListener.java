/*
 * Refreshes the short-video list's adapter whenever a video load reports back, whatever its
 * success flag; VideoListAdapter passes this in when the last row binds.
 */
package app.lorbero.listeners;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityShortVideoList;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;

public class VideoListReloadListener implements Constant.LoadCallback {
    private final ActivityShortVideoList list;

    public VideoListReloadListener(ActivityShortVideoList list) {

        this.list = list;
    }

    @Override
    public void onResult(boolean success) {
        list.adapter.notifyDataSetChanged();
    }
}
