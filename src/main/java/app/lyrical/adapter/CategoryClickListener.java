/*
 * Reacts to a tap on a sub-category tile. It stores the tile's category id in the main activity's
 * shared default-category field. If a network is connected, it asks that activity to load videos
 * for the id; otherwise it shows a toast.
 */
package app.lyrical.adapter;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.pribelio.videomaker.musicvideovideomaker.Activity.LyricalMainActivity;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter categoryAdapter, int position) {
        this.adapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set before the connectivity check, so the default id changes even when the load is
        // skipped for being offline.
        LyricalMainActivity.defaultCategoryId = this.adapter.categories.get(this.position).getId();
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name. A null active network counts as
        // offline.
        NetworkInfo activeNetwork = ((ConnectivityManager) this.adapter.context.getSystemService("connectivity")).getActiveNetworkInfo();
        boolean isConnected = true;
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            isConnected = false;
        }
        // The adapter's context must be the LyricalMainActivity itself, or this cast throws.
        if (isConnected) {
            ((LyricalMainActivity) this.adapter.context).loadVideosByCategory(LyricalMainActivity.defaultCategoryId);
        } else {
            Toast.makeText(this.adapter.context, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
        }
    }
}
