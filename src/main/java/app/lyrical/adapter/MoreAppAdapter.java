/*
 * Binds a list of MoreAppModel entries to recycler rows, each showing a name and a logo loaded
 * with Glide. Taps on a row's container go to MoreAppClickListener, which reaches the same apps
 * list and context through this adapter's public fields.
 */
package app.lyrical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribelio.videomaker.musicvideovideomaker.Model.MoreAppModel;
import com.pribelio.videomaker.musicvideovideomaker.R;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MoreAppModel> apps;

    /**
     * Caches the name, logo and clickable container views of one row_more_app row.
     */
    public class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView logoImage;
        public TextView nameText;

        public MoreAppViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.tvName);
            this.logoImage = (ImageView) view.findViewById(R.id.ivSingerName);
            this.container = (RelativeLayout) view.findViewById(R.id.cvMain);
        }
    }

    public MoreAppAdapter(Context context, ArrayList<MoreAppModel> arrayList) {
        this.apps = arrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the recycler shows no rows instead of failing.
        ArrayList<MoreAppModel> arrayList = this.apps;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MoreAppViewHolder moreAppViewHolder = (MoreAppViewHolder) holder;
        MoreAppModel moreAppModel = (MoreAppModel) this.apps.get(i);
        moreAppViewHolder.nameText.setText(moreAppModel.getName());
        // Selecting the TextView lets long names scroll if the layout sets marquee ellipsizing.
        moreAppViewHolder.nameText.setSelected(true);
        Glide.with(this.context).load(moreAppModel.getLogo()).into(moreAppViewHolder.logoImage);
        // A new listener per bind captures this position and looks the app up again when tapped.
        moreAppViewHolder.container.setOnClickListener(new MoreAppClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so layout params declared on the row root are not applied.
        return new MoreAppViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_more_app, null));
    }
}
