/*
 * Supplies pages for a looping banner carousel: each page inflates the slider row, loads the
 * banner image with Glide, and on tap opens the banner's URL with a VIEW intent. Banners whose URL
 * is null or empty ignore taps, and when no app can handle the link a short toast is shown
 * instead.
 */
package app.lyrical.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.pribelio.videomaker.musicvideovideomaker.Model.BannerAd;
import com.pribelio.videomaker.musicvideovideomaker.R;

import java.util.ArrayList;

public class BannerAdapter extends LoopingPagerAdapter<BannerAd> {
    Context context;

    @Override
    public View inflateView(int viewType, ViewGroup container, int listPosition) {
        // Inflated with a null parent, so layout params declared on the row root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.row_silder, null);
    }

    /**
     * The boolean goes straight to LoopingPagerAdapter; the context is also kept for inflation,
     * Glide and startActivity.
     */
    public BannerAdapter(Context context, ArrayList<BannerAd> arrayList, boolean z) {
        super(context, arrayList, z);
        this.context = context;
    }

    @Override
    public void bindView(View view, final int i, int viewType) {
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBannner);
        // i indexes itemList directly, both here and in the click handler, which looks the banner
        // up again when tapped.
        Glide.with(this.context).load(this.itemList.get(i).getBanner()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (BannerAdapter.this.itemList.get(i).getUrl() != null &&
                        !BannerAdapter.this.itemList.get(i).getUrl().equalsIgnoreCase("")) {
                    try {
                        BannerAdapter.this.context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(BannerAdapter.this.itemList.get(i).getUrl())));
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(BannerAdapter.this.context, "No app found to open this link.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
