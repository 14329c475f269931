/*
 * Shows an interstitial ad when a saved-video row is tapped and, once the ad is dismissed, opens
 * LySaveVideoActivity for that row's video path. Exceptions thrown while requesting the ad are
 * printed rather than propagated.
 */
package app.lyrical.adapter;

import android.content.Intent;
import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.Activity.LySaveVideoActivity;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

public class SaveVideoClickListener implements View.OnClickListener {
    private final ImageAdapter owner;
    private final int position;

    public SaveVideoClickListener(ImageAdapter imageAdapter, int position) {

        this.owner = imageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only exceptions from showInterstitial itself are caught; the dismiss callback runs
        // later, outside this try.
        try {

            GoogleWithUnity.getInstance().showInterstitial(owner.activity, new GoogleWithUnity.AdDismissListener() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(owner.activity, LySaveVideoActivity.class);
                    // The path is read when the ad closes, so position must still index
                    // img_thumbnails then. It goes under the key "videourl".
                    intent.putExtra("videourl", owner.img_thumbnails.get(position));
                    // CLEAR_TOP reuses an existing LySaveVideoActivity in the task, finishing the
                    // activities above it, instead of stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    owner.activity.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
