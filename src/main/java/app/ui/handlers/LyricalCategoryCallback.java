/*
 * Fills the lyrical screen's category list from a Retrofit response. A missing body or an empty
 * report list shows the activity's static no-data layout. Otherwise that layout is hidden and a
 * CategoryTabAdapter over the list is bound to the static category RecyclerView. A network failure
 * shows the error message in a toast.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lyrical.adapter.CategoryTabAdapter;

import com.pribelio.videomaker.musicvideovideomaker.Activity.LyricalMainActivity;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyCategoryImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LyricalCategoryCallback implements Callback<LyCategoryImage> {
    public final LyricalMainActivity activity;

    public LyricalCategoryCallback(LyricalMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LyCategoryImage> call, Response<LyCategoryImage> response) {
        LyCategoryImage lyCategoryImage = response.body();
        // An error status gives a null body, so null, null list and empty list all end here, and
        // any earlier adapter stays bound.
        if (lyCategoryImage == null || lyCategoryImage.getReportData() == null || lyCategoryImage.getReportData().size() == 0) {
            LyricalMainActivity.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView recyclerView = LyricalMainActivity.categoryRecyclerView;
        LyricalMainActivity.noDataLayout.setVisibility(View.GONE);
        CategoryTabAdapter categoryTabAdapter = new CategoryTabAdapter(this.activity, lyCategoryImage.getReportData());
        // Span count 1 with orientation 0 (HORIZONTAL), not reversed, lays the categories out as
        // one horizontal row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1, 0, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(categoryTabAdapter);
    }

    @Override
    public void onFailure(Call<LyCategoryImage> call, Throwable throwable) {
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity.getApplicationContext(), throwable.getMessage(), 0).show();
    }
}
