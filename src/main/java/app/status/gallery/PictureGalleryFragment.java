/*
 * Fragment that shows picture files from the status folder in a two-column grid. onCreateView
 * inflates the layout, fills mediaPaths through loadPictures and hands that same list to a
 * PictureAdapter. onResume rescans into the same list and notifies the adapter, so files added or
 * removed while the fragment was away appear. loadPictures also switches between the grid and the
 * empty "no status" views. Tapping a picture opens the image viewer with its position, while its
 * action button gets a PictureClickListener carrying the file's Uri.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver.ActivityVideoDownloaderWA;
import com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver.ActivityVideoDownloaderWAImage;
import com.pribelio.videomaker.musicvideovideomaker.R;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureGalleryFragment extends Fragment {
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public GridLayoutManager gridLayoutManager;
    public TextView statusText;
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    /**
     * Absolute paths of .jpg and .png files; their order is the grid order and the position sent
     * to the viewer.
     */
    public List<String> mediaPaths;

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_picture1, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.picturesRecView);
        this.gridLayoutManager = new GridLayoutManager(getContext(), 2);
        this.statusText = (TextView) inflate.findViewById(R.id.statTxt1);
        this.emptyLayout = (RelativeLayout) inflate.findViewById(R.id.nostatus);
        this.emptyImage = (ImageView) inflate.findViewById(R.id.cryingEmoji);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);

        mediaPaths = new ArrayList<>();
        // loadPictures uses the views found above, so it must run after them. Because onResume
        // follows onCreateView, the first display scans the folder twice; the clear in onResume
        // keeps entries from doubling.
        loadPictures();
        // The raw cast passes the mediaPaths object itself, which the adapter keeps as its paths
        // list.
        adapter = new PictureAdapter((ArrayList) mediaPaths);
        recyclerView.setAdapter(adapter);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter holds this very list, not a copy, so it is cleared and refilled in place
        // before adapter.notifyDataSetChanged() is called.
        mediaPaths.clear();
        loadPictures();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void loadPictures() {
        try {

            // statusFolder is appended straight to the storage root, so it must begin with a path
            // separator.
            String path = Environment.getExternalStorageDirectory().toString() + ActivityVideoDownloaderWA.statusFolder;
            Log.d("test", "onStart: " + path);

            File directory = new File(path);
            // listFiles returns null when the directory is missing or unreadable; files.length
            // then throws, the catch below swallows it, and the views keep their previous state.
            File[] files = directory.listFiles();

            // Any entry, even a subfolder or a non-picture file, reveals the grid here before
            // filtering.
            if (files.length > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                emptyImage.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }

            // File order follows listFiles, which does not guarantee any sorting.
            for (int i = 0; i < files.length; i++) {

                // The suffix check is case-sensitive, so "a.JPG" and ".jpeg" files are skipped.
                if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png")) {
                    mediaPaths.add(files[i].getAbsolutePath());
                }
            }
            // Only pictures count: with none, the "no status" view shows again.
            if (mediaPaths.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Inner class, so it can reach the enclosing fragment's activity for Glide and for launching
     * the viewer.
     */
    public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {

        public List<String> paths = new ArrayList<>();

        public PictureAdapter(ArrayList arrayList) {
            this.paths = arrayList;
        }

        @Override
        public int getItemCount() {
            return this.paths.size();
        }

        @NonNull
        @Override
        public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PictureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pictures_template1, viewGroup, false));
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onBindViewHolder(@NonNull PictureViewHolder pictureViewHolder, int i) {

            Uri uri = Uri.parse(paths.get(i));
            File newFile = new File(paths.get(i));
            Glide.with(PictureGalleryFragment.this.getActivity()).asBitmap().load(newFile).skipMemoryCache(false).into(pictureViewHolder.image);
            // A new listener on each bind keeps a recycled holder's button tied to its current
            // item's Uri, parsed from a bare path with no scheme.
            pictureViewHolder.actionButton.setOnClickListener(new PictureClickListener(this, uri));
        }

        public class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView image;
            public ImageButton actionButton;

            public PictureViewHolder(@NonNull View view) {
                super(view);
                this.image = view.findViewById(R.id.imageView);
                this.actionButton = view.findViewById(R.id.imgBdon);
                // The image tap goes to the holder itself, because its position is read when the
                // tap happens.
                this.image.setOnClickListener(this);

            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PictureGalleryFragment.this.getActivity(), ActivityVideoDownloaderWAImage.class);
                // The value of getAdapterPosition() is sent as a String under "pos", so the receiver must parse it
                // back.
                intent.putExtra("pos", String.valueOf(getAdapterPosition()));
                // The shared-element name "imageViewTrans1" must match the transition name in the
                // viewer's layout for the animation to pair up.
                PictureGalleryFragment.this.getActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(PictureGalleryFragment.this.getActivity(), this.image, "imageViewTrans1").toBundle());
            }
        }
    }

    /**
     * Left with an empty body; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    }
}
