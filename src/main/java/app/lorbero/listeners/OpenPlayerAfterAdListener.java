/*
 * Opens the short-video player activity once an interstitial ad is dismissed, starting it at the
 * tapped list position. The list callback's parent activity serves both as the Intent context and
 * as the activity that starts the player.
 */
package app.lorbero.listeners;

import android.content.Intent;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;
import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityShortVideoList.ShortVideoListCallback;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

public class OpenPlayerAfterAdListener implements GoogleWithUnity.AdDismissListener {
    private final ShortVideoListCallback parent;
    private final int position;

    public OpenPlayerAfterAdListener(ShortVideoListCallback shortVideoListCallback, int position) {

        this.parent = shortVideoListCallback;
        this.position = position;
    }

    @Override
    public void onAdDismissed() {

        Intent i = new Intent(parent.parentActivity.activity, ActivityLorbeRo.class);
        // The player reads its starting index from the extra named "position".
        i.putExtra("position", position);
        parent.parentActivity.startActivity(i);
    }
}
