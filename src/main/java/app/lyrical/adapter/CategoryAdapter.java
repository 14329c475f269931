/*
 * Shows a list of category models as tiles, all inflated from one layout, with each tile's title
 * taken from the model's category name. A tap on a tile's image, not the whole row, goes to a
 * CategoryClickListener. That listener gets this adapter and the row position, and reads back the
 * public list and context fields kept here.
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

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied. The click listener indexes into this same list by position,
     * so the list must not shrink between binding and a tap.
     */
    public ArrayList<MyLyCategoryModel> categories;
    /**
     * Used by the click listener both to get the connectivity service and as the main activity it
     * casts to.
     */
    public Context context;

    public CategoryAdapter(Context context, ArrayList<MyLyCategoryModel> list) {
        this.context = context;
        this.categories = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_adptr, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        categoryHolder.title.setText(this.categories.get(position).getCatname());
        // A new listener is made on each bind, so a recycled holder's click carries the position
        // it was last bound to.
        categoryHolder.image.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        public ImageView image = null;
        public TextView title = null;

        public CategoryHolder(@NonNull View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.cat_img);
            this.title = (TextView) view.findViewById(R.id.cat_title);
        }
    }
}
