/*
 * Handles a tap on a top-level category tab. It clears the activity's shared id builder and
 * records the tab's category id as the default. It then loads that category's videos when online,
 * or shows a toast when not, and hides the sub-category list. Next it sends a form-encoded,
 * authorised request for all categories; CategoryCallback uses the reply to refill and show the
 * sub-category list. Finally it moves the selection by redrawing the previously selected row and
 * the tapped one.
 */
package app.lyrical.adapter;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.pribelio.videomaker.musicvideovideomaker.Activity.LyricalMainActivity;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.APIClientLyrical;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.MyLyCategoryModel;
import app.prefs.core.util.AuthUtils;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import java.util.HashMap;
import java.util.Objects;

public class CategoryTabClickListener implements View.OnClickListener {
    public final  CategoryTabAdapter adapter;
    public final MyLyCategoryModel category;

    public CategoryTabClickListener(CategoryTabAdapter tabAdapter, MyLyCategoryModel myLyCategoryModel) {
        this.adapter = tabAdapter;
        this.category = myLyCategoryModel;
    }

    @Override
    public void onClick(View view) {
        // setLength(0) empties the builder in place, so any other code reading the same static
        // StringBuilder sees it empty.
        LyricalMainActivity.idsBuilder.setLength(0);
        LyricalMainActivity.defaultCategoryId = this.category.getId();
        boolean isConnected = true;
        NetworkInfo activeNetwork = ((ConnectivityManager) this.adapter.context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            isConnected = false;
        }
        if (isConnected) {
            ((LyricalMainActivity) this.adapter.context).loadVideosByCategory(LyricalMainActivity.defaultCategoryId);
        } else {
            Toast.makeText(this.adapter.context, "Please Connect to Internet.", 0).show();
        }
        // Hidden right away. CategoryCallback shows the list again only if the request returns a
        // non-empty list.
        LyricalMainActivity.subCategoryRecyclerView.setVisibility(View.GONE);
        CategoryTabAdapter tabAdapter = this.adapter;
        Objects.requireNonNull(tabAdapter);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        // The token is read from stored preferences under Utils.accessTokenKey.
        hashMap.put("Authorization", AuthUtils.getString(Utils.accessTokenKey));
        // The request is asynchronous, so the selection update below runs before the reply
        // arrives.
        APIClientLyrical.getInterface().get_all_Category(hashMap, Utils.appId).enqueue(new CategoryCallback(tabAdapter));
        tabAdapter = this.adapter;
        int selected = tabAdapter.selectedPosition;
        // Only non-negative indexes are redrawn, since notifyItemChanged expects a real row.
        if (selected >= 0) {
            tabAdapter.notifyItemChanged(selected);
        }
        tabAdapter = this.adapter;
        // The tapped tab becomes the selected one.
        selected = tabAdapter.categories.indexOf(this.category);
        // indexOf looks the model up in the adapter's current list, so the index reflects that
        // list at the time of the tap.
        tabAdapter.selectedPosition = selected;
        tabAdapter.notifyItemChanged(selected);
    }
}
