/*
 * Shows a grid of image thumbnails, loading each path into its cell with Glide. The row count is
 * the itemCount given to the constructor, not the array length, so thumbnails must hold at least
 * that many entries. A tap on a cell passes the adapter and the position to a
 * GalleryPickClickListener, which reaches the editor activity through the pick listener stored
 * here.
 */
package app.lyrical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribelio.videomaker.musicvideovideomaker.Activity.LyVideoEditorActivity;
import com.pribelio.videomaker.musicvideovideomaker.R;

public class GalleryAdapter extends RecyclerView.Adapter {

    public Context context;
    public int itemCount;
    public String[] thumbnails;
    /**
     * The pick click listener uses its activity field to check the progress dialog, store the
     * tapped slot and start the image picker.
     */
    public LyVideoEditorActivity.PickListener pickListener;

    public GalleryAdapter(@Nullable Context context, int itemCount, String[] thumbnail_paths, LyVideoEditorActivity.PickListener pickListener) {
        this.context = context;
        this.itemCount = itemCount;
        this.thumbnails = thumbnail_paths;
        this.pickListener = pickListener;
    }

    @Override
    public int getItemCount() {
        // Read from the field on every call, so changing itemCount and then notifying the adapter
        // changes the grid size.
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_list_adptr, parent, false);
        return new GalleryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryHolder galleryHolder = (GalleryHolder) holder;
        // context must be non-null by the time rows are bound, because Glide.with needs it.
        Glide.with(context).load(thumbnails[position]).into(galleryHolder.gallery_imgView);
        // A fresh listener per bind captures the position this holder now shows.
        galleryHolder.gallery_imgView.setOnClickListener(new GalleryPickClickListener(this,position));
    }

    public class GalleryHolder extends RecyclerView.ViewHolder {
        public ImageView gallery_imgView = null;

        public GalleryHolder(View view) {
            super(view);
            gallery_imgView = view.findViewById(R.id.gallery);

        }

    }
}
