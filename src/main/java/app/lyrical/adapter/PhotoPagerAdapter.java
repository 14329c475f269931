/*
 * Pages through a list of image files, one zoomable PhotoView per page, loading each file as a
 * bitmap with Glide. Pages are inflated on demand, added to the container in instantiateItem and
 * removed again in destroyItem.
 */
package app.lyrical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import uk.co.senab.photoview.PhotoView;
import com.pribelio.videomaker.musicvideovideomaker.R;

import java.io.File;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;

public class PhotoPagerAdapter extends PagerAdapter {
    public Context context;
    public List<File> files;
    public LayoutInflater inflater;

    public PhotoPagerAdapter(Context context, List<File> list) {
        this.context = context;
        this.files = list;
        // The literal service name is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The cast requires the root of the item layout to be a LinearLayout; any other root type
        // throws ClassCastException here and in isViewFromObject.
        viewGroup.removeView((LinearLayout) obj);
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so that addView below attaches the page exactly once.
        View inflate = this.inflater.inflate(R.layout.item, viewGroup, false);
        PhotoView photoView = (PhotoView) inflate.findViewById(R.id.picDetImg);
        Glide.with(this.context).asBitmap().load(this.files.get(i)).into(photoView);
        viewGroup.addView(inflate);
        photoView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Identity check: the object returned by instantiateItem is the page view itself.
        return view == ((LinearLayout) obj);
    }
}
