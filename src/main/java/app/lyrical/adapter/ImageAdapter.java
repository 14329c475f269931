/*
 * Shows saved items as cards, one per path string in img_thumbnails. Two view types are set up: an
 * ad placeholder layout (type 0) and an album card layout (type 1). getItemViewType returns 1 for
 * every position, so every row is a card. Binding a card sets a gradient background, sizes the
 * thumbnail to half the screen width and loads the image with Glide. It also adds two listeners,
 * each given this adapter and the row position: a tap on the card goes to SaveVideoClickListener,
 * and a tap on the delete icon goes to DeleteVideoClickListener.
 */
package app.lyrical.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribelio.videomaker.musicvideovideomaker.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {
    public ArrayList<String> img_thumbnails;
    public Activity activity;

    public ImageAdapter(Activity activity, ArrayList<String> thumbnails) {
        this.activity = activity;
        this.img_thumbnails = thumbnails;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_view, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.album_adapter, parent, false);
                break;

            default:
                // Not reached, since getItemViewType returns only 1.
                return new ImageAdapter.ImageHolder(null);
        }

        return new ImageAdapter.ImageHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        String img = img_thumbnails.get(position);

        // Every row reports type 1, so onBindViewHolder always takes the card branch.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageAdapter.ImageHolder imageHolder = (ImageAdapter.ImageHolder) holder;
        // The holder's getItemViewType() returns the type it was created with, matching the switch
        // in onCreateViewHolder.
        switch (imageHolder.getItemViewType()) {
            case 0:
                break;
            case 1:
                imageHolder.rl_card.setBackgroundResource(R.drawable.gradiant);
                ViewGroup.LayoutParams params = imageHolder.c_myImage.getLayoutParams();
                DisplayMetrics displayMetrics =
                        new DisplayMetrics();
                // Display metrics are read fresh on each bind, so a change of screen width takes
                // effect on the next bind.
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Half the screen width in pixels; for example, a display 1080 px wide gives 540.
                // The value is assigned to the thumbnail's width, and its height stays as the
                // layout sets it.
                int height = displayMetrics.widthPixels/2;
                params.width =  height;

                Glide.with(activity).load(img_thumbnails.get(position)).into(imageHolder.c_myImage);

                // Both listeners are created on each bind with the position at that moment.
                imageHolder.itemView.setOnClickListener(new SaveVideoClickListener(this,position));
                imageHolder.imgDel.setOnClickListener( new DeleteVideoClickListener(this,position));

                break;
        }


    }

    @Override
    public int getItemCount() {
        return img_thumbnails.size();
    }

    /**
     * Looks up the views of both layouts. findViewById returns null for ids the inflated layout
     * lacks, so a card row reads only the card fields.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView c_myImage = null;
        public ImageView imgDel = null;
        public FrameLayout ad_view = null;
        public CardView rl_card;

        public ImageHolder(View view) {
            super(view);
            this.c_myImage = view.findViewById(R.id.c_myImage);
            this.imgDel = view.findViewById(R.id.delete);
            this.ad_view = view.findViewById(R.id.fl_adplaceholder);
            this.rl_card = view.findViewById(R.id.card_bg);
        }


    }



}
