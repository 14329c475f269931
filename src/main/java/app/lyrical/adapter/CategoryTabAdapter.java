/*
 * Shows top-level categories as tabs, after removing an entry with id "1" that the scan of the
 * given list meets. Each tab's title comes from the category name. A tap anywhere on the row goes
 * to a CategoryTabClickListener, which holds the model itself rather than its position.
 * selectedPosition lives here but is written by that listener, which uses it to redraw the old and
 * new tabs.
 */
package app.lyrical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.MyLyCategoryModel;

import java.util.ArrayList;

public class CategoryTabAdapter extends RecyclerView.Adapter {
    public ArrayList<MyLyCategoryModel> categories;
    public Context context;
    /**
     * Index of the tab last tapped, starting at 0. The click listener redraws the row named here
     * before replacing the value.
     */
    public int selectedPosition = 0;

    public CategoryTabAdapter(Context context, ArrayList<MyLyCategoryModel> list) {
        this.context = context;
        // Removes entries from the caller's own list, not from a copy, so the caller sees the list
        // change too.
        for (int i = 0; i < list.size(); i++) {
            // getId() must not return null here, because equals is called on it.
            if (list.get(i).getId().equals("1")) {
                list.remove(i);
            }
        }

        this.categories = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryTabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_adptr, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryTabAdapter.CategoryTabHolder categoryTabHolder = (CategoryTabAdapter.CategoryTabHolder) holder;
        MyLyCategoryModel cat = this.categories.get(position);
        categoryTabHolder.title.setText(cat.getCatname());
        // The model, not the index, is given to the listener, which later finds the current index
        // with indexOf.
        categoryTabHolder.itemView.setOnClickListener(new CategoryTabClickListener(this, cat));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public class CategoryTabHolder extends RecyclerView.ViewHolder {
        public TextView title = null;

        public CategoryTabHolder(@NonNull View view) {
            super(view);
            ImageView image = (ImageView) view.findViewById(R.id.cat_img);
            this.title = (TextView) view.findViewById(R.id.cat_title);
        }
    }
}
