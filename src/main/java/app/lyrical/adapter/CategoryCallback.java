/*
 * Handles the reply to the all-categories request that a tab click sends. When the reply holds
 * categories, it fills the activity's shared sub-category list with a CategoryAdapter over those
 * models. That list is laid out as one horizontal row and made visible. A missing or empty result
 * leaves the list as the tab click left it, which is hidden. A failed call shows the error message
 * in a short toast.
 */
package app.lyrical.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.videomaker.musicvideovideomaker.Activity.LyricalMainActivity;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyCategoryImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<LyCategoryImage> {
    /**
     * Only the tab adapter's context is used here; its own rows are not changed.
     */
    public final CategoryTabAdapter adapter;

    public CategoryCallback(CategoryTabAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call<LyCategoryImage> call, Response<LyCategoryImage> response) {
        LyCategoryImage body = response.body();
        // A null body, a null list and an empty list all return early, so the sub-category list
        // stays hidden.
        if (body == null || body.getReportData() == null || body.getReportData().size() == 0) {
            return;
        }
        body.getReportData();
        RecyclerView categoryView = LyricalMainActivity.categoryRecyclerView;
        CategoryAdapter adapter = new CategoryAdapter(this.adapter.context, body.getReportData());
        // With a span count of 1 and horizontal orientation, the grid lays items out in a single
        // scrolling row.
        LyricalMainActivity.subCategoryRecyclerView.setLayoutManager(new GridLayoutManager(this.adapter.context, 1, GridLayoutManager.HORIZONTAL, false));
        LyricalMainActivity.subCategoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LyricalMainActivity.subCategoryRecyclerView.setAdapter(adapter);
        LyricalMainActivity.subCategoryRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<LyCategoryImage> call, Throwable th) {
        Toast.makeText(this.adapter.context, th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
