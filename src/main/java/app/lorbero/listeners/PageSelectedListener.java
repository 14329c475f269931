/*
 * When the pager settles on a new page, stops the video on the page just left and shows its
 * thumbnail again, finding the views among the recycler's attached children. A move with revert
 * set also shows the player's progress overlay.
 */
package app.lorbero.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;
import com.pribelio.videomaker.musicvideovideomaker.R;

import app.pager.listener.PageSelectedCallback;

public class PageSelectedListener implements PageSelectedCallback {
    public final ActivityLorbeRo player;

    public PageSelectedListener(ActivityLorbeRo player) {

        this.player = player;
    }

    @Override
    public void onPageSelected(boolean revert, int position) {
        // The page just left is taken to be attached child 1 on a forward move and child 0 on a
        // revert; getChildAt counts attached views, not adapter positions.
        int viewPosition = 1;
        if (revert) {
            // The prepared and info listeners hide this overlay again once the next video is
            // ready.
            player.progressLayout.setVisibility(View.VISIBLE);
            viewPosition = 0;
        }
        // Stop the video on the page that was left and show its thumbnail again
        View v = player.recyclerView.getChildAt(viewPosition);
        VideoView preVideo = v.findViewById(R.id.video_view);
        ImageView preThumb = v.findViewById(R.id.img_thumb);
        ImageView preplay = v.findViewById(R.id.img_play);
        preVideo.stopPlayback();
        preThumb.animate().alpha(1f).start();
        preplay.animate().alpha(0f).start();
    }
}
