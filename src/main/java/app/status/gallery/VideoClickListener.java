/*
 * Opens ActivityVideoDownloaderWAVideo for a video grid item, passing the item's Uri as a string
 * under "dataKey". The holder's thumbnail animates as the shared element "videoTrans1". The
 * adapter is used only to reach its fragment's activity, which builds and starts the intent.
 */
package app.status.gallery;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver.ActivityVideoDownloaderWAVideo;

public class VideoClickListener implements View.OnClickListener {

    public final VideoGalleryFragment.VideoAdapter adapter;
    public final Uri uri;
    public final VideoGalleryFragment.VideoAdapter.VideoViewHolder imageHolder;

    public VideoClickListener(VideoGalleryFragment.VideoAdapter adapter, Uri uri, VideoGalleryFragment.VideoAdapter.VideoViewHolder imageHolder) {
        this.adapter = adapter;
        this.uri = uri;
        this.imageHolder = imageHolder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), ActivityVideoDownloaderWAVideo.class);
        // The extra is a String, so the receiver must turn it back into a Uri, for example with
        // Uri.parse.
        intent.putExtra("dataKey", uri.toString());
        adapter.fragment.getActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(adapter.fragment.getActivity(), imageHolder.thumbnail, "videoTrans1").toBundle());
    }
}
