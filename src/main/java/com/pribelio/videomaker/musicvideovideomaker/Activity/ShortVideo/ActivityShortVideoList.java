/*
 * Lists the videos in Constant.videos as a two-column grid, where items of view type 2 take a full
 * row and items of type 1 take one column. Views are bound by ButterKnife, and the back view calls
 * onBackPressed. onCreate starts Constant.loadVideos with a VideoListRefreshListener for this
 * screen, then loads a banner.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;

import app.ui.handlers.BaseActivity;
import app.lorbero.listeners.VideoListRefreshListener;
import app.lyrical.adapter.VideoListAdapter;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class ActivityShortVideoList extends BaseActivity {

    @BindView(R.id.RvVideoList) public RecyclerView RvVideoList;

    public Activity activity;
    public VideoListAdapter adapter;
    public VideoListAdapter.VideoListListener adapterListener;
    public GridLayoutManager gridLayoutManager;

    /**
     * The adapter's listener: VideoItemClickListener reaches this screen through parentActivity.
     */
    public class ShortVideoListCallback implements VideoListAdapter.VideoListListener {
        public ActivityShortVideoList parentActivity = ActivityShortVideoList.this;
    }

    /**
     * The binding class routes the back view's click to this method.
     */
    @OnClick(R.id.back) public void callback(){
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        // bind views through the generated ActivityShortVideoList_ViewBinding
        ButterKnife.bind(this);
        activity=this;

        adapterListener=new ShortVideoListCallback();

        // Two spans per row: a type 2 item fills the row, and a type 1 item shares it with one
        // other.
        gridLayoutManager= new GridLayoutManager(this,2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){

            @Override
            public int getSpanSize(int position) {
                // The adapter is read at layout time, not here; it is assigned a few lines below,
                // before the RecyclerView lays out any item.
                int viewType=adapter.getItemViewType(position);

                switch (viewType){
                    case 2:
                        return 2;
                    case 1:
                        return 1;
                    default:
                        return -1;
                }
            }
        });

        RvVideoList.setLayoutManager(gridLayoutManager);
        // The adapter gets the shared Constant.videos list itself, the same list ActivityLorbeRo
        // pages through.
        adapter=new VideoListAdapter(this,adapterListener, Constant.videos);
        RvVideoList.setAdapter(adapter);


        try {
            // Both checked exceptions are only logged, so the screen stays up with whatever the
            // list already holds.
            Constant.loadVideos(new VideoListRefreshListener(this), this);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }



        GoogleWithUnity.getInstance().loadBanner(this, (LinearLayout) findViewById(R.id.banner));


    }

}
