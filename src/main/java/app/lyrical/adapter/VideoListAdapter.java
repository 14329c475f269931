/*
 * Backs the short-video list: every row inflates videolistitem, which holds both a video card and
 * a native ad container, and positions divisible by 15, including 0, show an ad in place of the
 * card. Video cards load a large thumbnail and a round avatar with Glide, show the user name, and
 * open the player through VideoItemClickListener. Binding the last row calls Constant.loadVideos,
 * whose VideoListReloadListener refreshes the activity's adapter when the load reports back.
 */
package app.lyrical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityShortVideoList;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.Model.videoinfo;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;

import app.lorbero.listeners.VideoListReloadListener;

public class VideoListAdapter extends RecyclerView.Adapter {
    public ActivityShortVideoList activity;
    public VideoListListener listener;
    /**
     * Scratch field for the item being bound; it is overwritten on every bind and only meaningful
     * inside onBindViewHolder.
     */
    public videoinfo currentVideo;
    /**
     * The constructor replaces this with the caller's list reference; a null list makes
     * getItemCount return 0.
     */
    public ArrayList<videoinfo> videos = new ArrayList<>();

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public LinearLayout nativeAdContainer;
        public ImageView thumbnailImage;
        public ImageView circleImage;
        public TextView usernameText;

        public VideoViewHolder(View view) {
            super(view);
            this.nativeAdContainer = (LinearLayout) view.findViewById(R.id.nativead);
            this.thumbnailImage = (ImageView) view.findViewById(R.id.thumbimage);
            this.cardView = (CardView) view.findViewById(R.id.card_view);
            this.circleImage = (ImageView) view.findViewById(R.id.imgcircle);
            this.usernameText = (TextView) view.findViewById(R.id.username);
        }
    }

    @Override
    public int getItemCount() {
        ArrayList<videoinfo> arrayList = this.videos;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Marker interface with no methods; VideoItemClickListener casts the stored listener to
     * ShortVideoListCallback to use it.
     */
    public interface VideoListListener {
    }

    public VideoListAdapter(ActivityShortVideoList activityShortVideoList, VideoListListener videoListListener, ArrayList<videoinfo> arrayList) {
        this.activity = activityShortVideoList;
        this.listener = videoListListener;
        this.videos = arrayList;
        activityShortVideoList.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int i) {
        // Type 2 marks ad slots, e.g. positions 0, 15 and 30; every other position is type 1.
        // onCreateViewHolder ignores the type and inflates the same layout for both.
        return i % 15 == 0 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // The video at an ad position is still fetched, so videos must hold an entry there too;
        // the ad replaces that entry's card rather than being inserted before it.
        this.currentVideo = (videoinfo) this.videos.get(i);
        // Every 15th slot shows a native ad instead of a video card
        if (i % 15 == 0) {
            // Only the card is hidden here; loadNativeAd fills the container passed to it.
            videoViewHolder.cardView.setVisibility(View.GONE);
            GoogleWithUnity.getInstance().loadNativeAd(this.activity, videoViewHolder.nativeAdContainer);
        } else {
            videoViewHolder.cardView.setVisibility(View.VISIBLE);
            // Holders are recycled between ad and video positions, so this branch sets the
            // visibility of both views explicitly.
            videoViewHolder.nativeAdContainer.setVisibility(View.GONE);
            Glide.with(this.activity).load(this.currentVideo.thumbnail_original).into(videoViewHolder.thumbnailImage);
            Glide.with(this.activity).load(this.currentVideo.thumbnail).into(videoViewHolder.circleImage);
            videoViewHolder.usernameText.setText(this.currentVideo.user);
            // A new listener captures this bind's position, which VideoItemClickListener hands to
            // the player as its start index.
            videoViewHolder.cardView.setOnClickListener(new VideoItemClickListener(this, i));
        }
        // Reaching the last item loads the next batch of videos
        if (i == getItemCount() - 1) {
            try {
                ActivityShortVideoList activityShortVideoList = this.activity;
                Constant.loadVideos(new VideoListReloadListener(activityShortVideoList), activityShortVideoList);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent, unattached, keeps the row root's layout params.
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.videolistitem, viewGroup, false));
    }
}
