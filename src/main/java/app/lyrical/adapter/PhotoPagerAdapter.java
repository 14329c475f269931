package app.lyrical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.pribelio.videomaker.musicvideovideomaker.R;

import java.io.File;
import java.util.List;

import d.z.a.a;
import h.d.a.b;
import h.d.a.j_2;

/**
 * Pager of zoomable photos, one page per file in files.
 */
public class PhotoPagerAdapter extends a {
    public Context context;
    public List<File> files;
    public LayoutInflater inflater;

    public PhotoPagerAdapter(Context context, List<File> list) {
        this.context = context;
        this.files = list;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public void a(ViewGroup viewGroup, int i, Object obj) {
        // The cast requires the root of the item layout to be a LinearLayout.
        viewGroup.removeView((LinearLayout) obj);
    }

    @Override
    public int c() {
        return this.files.size();
    }

    @Override
    public Object e(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false and added just below, so the page is attached exactly
        // once.
        View inflate = this.inflater.inflate(R.layout.item, viewGroup, false);
        PhotoView photoView = (PhotoView) inflate.findViewById(R.id.picDetImg);
        j_2 loader = b.e(this.context);
        loader.i().y(this.files.get(i)).x(photoView);
        viewGroup.addView(inflate);
        photoView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        return inflate;
    }

    @Override
    public boolean f(View view, Object obj) {
        // Relies on the same rule that the page root is a LinearLayout.
        return view == ((LinearLayout) obj);
    }
}
