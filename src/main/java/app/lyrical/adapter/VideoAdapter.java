/*
 * Shows lyrical video entries as cards, each with a name and a thumbnail. An ad layout type (0)
 * and a video card type (1) are declared, but getItemViewType returns 1 for every row. Binding a
 * card sets the gradient background and the name. It then picks a placeholder color drawable from
 * a shared list by position and loads the thumbnail URL with Glide, caching fully on disk. A tap
 * on the thumbnail goes to VideoClickListener with this adapter and the row position; the listener
 * reads the model back from videos.
 */
package app.lyrical.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.NativeAdLayout;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyricalVideoModel;

import java.util.ArrayList;

import app.lyrics.scroll.ScrollColors;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * The empty list set here is replaced by the constructor argument, which is kept by reference
     * rather than copied.
     */
    public ArrayList<LyricalVideoModel> videos = new ArrayList<>();
    public Activity activity;

    public VideoAdapter(Activity activity, ArrayList<LyricalVideoModel> videos) {
        this.activity = activity;
        this.videos = videos;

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
                        .inflate(R.layout.video_adptr, parent, false);
                break;

            default:
                // Not reached, since getItemViewType returns only 1.
                return new VideoHolder(null);
        }

        return new VideoHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        LyricalVideoModel videoModel = videos.get(position);

        // Every row reports type 1, so onBindViewHolder always takes the video-card branch.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoAdapter.VideoHolder imageHolder = (VideoHolder) holder;
        switch (imageHolder.getItemViewType()) {
            case 0:
                break;
            case 1:
                imageHolder.cardView.setBackgroundResource(R.drawable.gradiant);
                imageHolder.name.setText(videos.get(position).getVname());


                RequestOptions options = new RequestOptions();
                // Build the shared placeholder drawables from the color list on first use
                if (ScrollColors.drawables == null || ScrollColors.drawables.size() == 0) {
                    // The list lives in a static field, so it is built once and then shared with
                    // any other code that reads ScrollColors.drawables. Color.parseColor throws on
                    // any color string it cannot parse.
                    ScrollColors.drawables = new ArrayList<>(ScrollColors.colors.length);
                    for (String hexColor : ScrollColors.colors) {
                        int colorAsInt = Color.parseColor(hexColor);
                        ScrollColors.drawables.add(new ColorDrawable(colorAsInt));
                    }
                }
                // The index wraps around the color count; with 5 colors, for example, position 7
                // uses drawable 2. This relies on drawables having as many entries as colors.
                RequestOptions requestOptions = options.placeholder(ScrollColors.drawables.get(position % ScrollColors.colors.length));


                // With a null activity the image load is skipped. A null thumbnail URL is passed
                // to Glide as an empty string instead.
                if (activity != null)
                    Glide.with(activity).load(videos.get(position).getVthumb() != null ? videos.get(position).getVthumb() : "")
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(requestOptions)
                            .into(imageHolder.thumbnail);


                // The listener captures the position at bind time and reads the model from videos
                // when tapped.
                imageHolder.thumbnail.setOnClickListener(new VideoClickListener(this,position));

                break;
        }


    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView thumbnail;
        public CardView cardView;
        public FrameLayout adPlaceholder;


        /**
         * Looks up the views of both layouts. Ids absent from the inflated layout give null, and a
         * video row binds only name, thumbnail and cardView.
         */
        public VideoHolder(View v) {
            super(v);
            this.thumbnail = v.findViewById(R.id.video_thumb);
            this.name = v.findViewById(R.id.video_name);
            this.cardView = v.findViewById(R.id.card_bg);
            CardView card = v.findViewById(R.id.card);

            this.adPlaceholder = v.findViewById(R.id.fl_adplaceholder);
            NativeAdLayout fbAdContainer = v.findViewById(R.id.fb_native_ad_container);

        }


    }
}
