/*
 * Appends one page of lyrical videos to the activity's list. Each response hides the loading
 * frame, records the next page and, when there is data, adds its ids to a shared builder. The new
 * items are then added to videoList, videoCount rises with them, and the adapter is notified. A
 * network failure hides the frame and shows the message.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.videomaker.musicvideovideomaker.Activity.LyricalMainActivity;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyCatagoryVideoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LyricalVideoCallback implements Callback<LyCatagoryVideoResponse> {
    public final LyricalMainActivity activity;

    public LyricalVideoCallback(LyricalMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LyCatagoryVideoResponse> call, Response<LyCatagoryVideoResponse> response) {
        LyCatagoryVideoResponse loadCategoryAllImageResponse = response.body();
        // Hidden before any check, so the loading frame clears for every kind of response.
        this.activity.loadingFrame.setVisibility(View.GONE);
        // An error status has no body; the list and nextPage stay as they are.
        if (loadCategoryAllImageResponse == null) {
            return;
        }
        // nextPage is updated even when the page carries no data.
        this.activity.nextPage = loadCategoryAllImageResponse.getNext_page();
        if (loadCategoryAllImageResponse.getData() == null) {
            Toast.makeText(this.activity, "No more data available", 0).show();
            return;
        }
        // Ids from each page are appended with a "|" after them, e.g. pages with ids "a" then "b"
        // leave "a|b|" in the builder.
        LyricalMainActivity.idsBuilder.append(loadCategoryAllImageResponse.getIds() + "|");
        for (int col = 0; col < loadCategoryAllImageResponse.getData().size(); col++) {
            this.activity.videoList.add(loadCategoryAllImageResponse.getData().get(col));
            // videoCount rises by one for each item added, tracking the items appended across
            // pages.
            this.activity.videoCount++;
        }
        RecyclerView.Adapter adapter = this.activity.adapter;
        // Notifies the range from 0 to the current size, which covers the items just appended.
        adapter.notifyItemRangeChanged(0, this.activity.videoList.size());
    }

    @Override
    public void onFailure(Call<LyCatagoryVideoResponse> call, Throwable throwable) {
        this.activity.loadingFrame.setVisibility(View.GONE);
        Toast.makeText(this.activity.getApplicationContext(), throwable.getMessage(), 0).show();
    }
}
