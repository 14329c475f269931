package app.lyrics.scroll;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pribelio.videomaker.musicvideovideomaker.Activity.LyricalMainActivity;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.APIClientLyrical;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import app.prefs.core.util.AuthUtils;
import app.ui.handlers.LyricalVideoCallback;

import java.util.HashMap;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // The minimum amount of items to have below your current scroll position before loading more.
    public int visibleThreshold = 5;
    // The current offset index of data you have loaded
    public int currentPage = 0;
    // The total number of items in the dataset after the last load
    public int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    public boolean loading = true;

    public RecyclerView.LayoutManager mLayoutManager;

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // Threshold is scaled by the span count, e.g. 2 spans give 5 * 2 = 10 items.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sL = (StaggeredGridLayoutManager)mLayoutManager;
            // One slot per span.
            int[] lastVisibleItemPositions = sL.findLastVisibleItemPositions(null);
            // Keeps the largest position of all entries, so the furthest-down item decides.
            for (int i = 0; i < lastVisibleItemPositions.length; i++){
                if (i == 0)
                    lastVisibleItemPosition = lastVisibleItemPositions[i];
                else if (lastVisibleItemPositions[i] > lastVisibleItemPosition)
                    lastVisibleItemPosition = lastVisibleItemPositions[i];
            }
        } else {

            // Any other layout manager leaves the position at 0.
            if (mLayoutManager instanceof GridLayoutManager)
                lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            else if (mLayoutManager instanceof LinearLayoutManager)
                lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = 0;
            this.previousTotalItemCount = totalItemCount;
            // Only an emptied list re-arms loading; a shrunk but non-empty list keeps its current
            // state.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we request the next page of videos.
        // threshold should reflect how many total columns there are too
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            // Subclasses must be LyricalMainActivity.LoadMoreListener, or this cast throws
            // ClassCastException.
            LyricalMainActivity.LoadMoreListener listener = (LyricalMainActivity.LoadMoreListener) this;
            // "0" marks that there is no further page to load
            if (!"0".equalsIgnoreCase(listener.activity.nextPage)) {
                LyricalMainActivity activity = listener.activity;
                if (activity.nextPage != null) {
                    activity.loadingFrame.setVisibility(View.VISIBLE);
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    headers.put("Authorization", AuthUtils.getString(Utils.accessTokenKey));
                    APIClientLyrical.getInterface()
                            .getCat_Video(headers, Utils.appId, activity.nextPage, LyricalMainActivity.defaultCategoryId,
                                    LyricalMainActivity.idsBuilder.toString())
                            .enqueue(new LyricalVideoCallback(activity));
                }
            }
            // Set even when no request was sent, so no further load fires until the item count
            // grows past previousTotalItemCount.
            loading = true;
        }
    }
}
