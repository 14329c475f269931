/*
 * Lists the .mp4 files of the status folder in a two-column grid and uses a frame of each video as
 * its thumbnail. The fragment owns the path list, and VideoAdapter reads it directly. For that
 * reason onResume clears the list, refills it through loadVideos and then notifies the adapter.
 * loadVideos also swaps the "no status" views for the grid once the folder holds any file. A tap
 * on a thumbnail goes to VideoClickListener, along with the adapter, the path and the holder.
 */
package app.status.gallery;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver.ActivityVideoDownloaderWA;
import com.pribelio.videomaker.musicvideovideomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video tab of the status saver: the .mp4 files of the status folder, two per row.
 */
public class VideoGalleryFragment extends Fragment {
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public TextView statusText;
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    /**
     * Absolute paths in the order listFiles returns them; VideoAdapter reads this list on every
     * count and bind.
     */
    public List<String> mediaPaths = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_video1, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.videosRecView);
        this.statusText = inflate.findViewById(R.id.statTxt2);
        this.emptyLayout = inflate.findViewById(R.id.nostatus);
        this.emptyImage = inflate.findViewById(R.id.cryingEmoji);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The list is filled in onResume, which follows.
        adapter = new VideoAdapter(this);
        recyclerView.setAdapter(adapter);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so the adapter shows the folder as it is now.
        mediaPaths.clear();
        loadVideos();
        adapter.notifyDataSetChanged();
    }

    public final void loadVideos() {
        // statusFolder is appended directly to the storage root's path, which has no trailing
        // separator, so it has to begin with one.
        File[] files = new File(Environment.getExternalStorageDirectory().toString() + ActivityVideoDownloaderWA.statusFolder).listFiles();
        // A missing or unreadable folder lists null and leaves the "no status" view shown.
        if (files == null || files.length == 0) {
            return;
        }
        // The grid replaces the empty views once the folder holds any file at all, before the .mp4
        // filter below runs.
        recyclerView.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        for (File file : files) {
            // The match is case-sensitive, so a file ending in ".MP4" is left out.
            if (file.getName().endsWith(".mp4")) {
                mediaPaths.add(file.getAbsolutePath());
            }
        }
    }

    public static class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

        public final VideoGalleryFragment fragment;

        public VideoAdapter(VideoGalleryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemCount() {
            // The count is read from the fragment's list each time, so any change to mediaPaths
            // has to be followed by a notify, as onResume does.
            return fragment.mediaPaths.size();
        }

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videos_template1, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoViewHolder holder, int i) {
            String path = fragment.mediaPaths.get(i);
            // Glide shows a frame of the video file as its thumbnail.
            Glide.with(fragment.getActivity()).asBitmap().load(new File(path)).into(holder.thumbnail);
            // The path string becomes the Uri handed to the tap listener, together with this
            // adapter and the holder of the tapped cell.
            holder.thumbnail.setOnClickListener(new VideoClickListener(this, Uri.parse(path), holder));
        }

        public static class VideoViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;

            public VideoViewHolder(@NonNull View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.videoThumb);
            }
        }
    }
}
