/*
 * Opens the preview screen for a tapped video. It first checks connectivity. It then stores the
 * tapped model in the shared Utils.lyricalVideoModel field. If the model's video URL is non-empty,
 * it shows an interstitial ad and starts LyPreviewVideoActivity once the ad is dismissed. No
 * network, a null model and an empty URL each lead to their own toast.
 */
package app.lyrical.adapter;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.pribelio.videomaker.musicvideovideomaker.Activity.LyPreviewVideoActivity;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public VideoClickListener(VideoAdapter videoAdapter, int position) {
        this.adapter = videoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name. A null active network counts as
        // offline.
        NetworkInfo activeNetwork = ((ConnectivityManager) this.adapter.activity.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            Toast.makeText(this.adapter.activity, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
        } else if (this.adapter.videos.get(this.position) != null) {
            // The model is stored in a static field before the ad is shown, and the Intent that
            // starts the preview carries no extras.
            Utils.lyricalVideoModel = this.adapter.videos.get(this.position);
            // getVurl() must not return null, because isEmpty is called on it.
            if (Utils.lyricalVideoModel != null && !Utils.lyricalVideoModel.getVurl().isEmpty()) {
                GoogleWithUnity.getInstance().showInterstitial(this.adapter.activity, new GoogleWithUnity.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        // Started only from the dismiss callback, so the preview opens after the
                        // ad closes rather than alongside it.
                        VideoClickListener.this.adapter.activity.startActivity(new Intent(VideoClickListener.this.adapter.activity, LyPreviewVideoActivity.class));
                    }
                });
            } else {
                Toast.makeText(this.adapter.activity, "Slow Network Connection. Try Again.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.adapter.activity, "Something went wrong! please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
