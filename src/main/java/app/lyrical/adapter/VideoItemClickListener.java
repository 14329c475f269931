/*
 * On a video card tap, shows an interstitial from the list's parent activity and opens the player
 * at this card's position once the ad is dismissed.
 */
package app.lyrical.adapter;

import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityShortVideoList.ShortVideoListCallback;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

import app.lorbero.listeners.OpenPlayerAfterAdListener;

public class VideoItemClickListener implements View.OnClickListener {
    private final VideoListAdapter adapter;
    private final int position;

    public VideoItemClickListener(VideoListAdapter videoListAdapter, int position) {

        this.adapter = videoListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the adapter's listener to be a ShortVideoListCallback; any other
        // VideoListListener throws ClassCastException here.
        ShortVideoListCallback callback = (ShortVideoListCallback) adapter.listener;
        GoogleWithUnity.getInstance().showInterstitial(callback.parentActivity,
                new OpenPlayerAfterAdListener(callback, position));
    }
}
