/*
 * Feeds a fragment pager a caller-chosen number of gallery pages, creating a picture gallery
 * fragment for page 0 and a video gallery fragment for every other index.
 */
package app.lyrical.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.gallery.PictureGalleryFragment;
import app.status.gallery.VideoGalleryFragment;

public class PagerCountAdapter extends FragmentPagerAdapter {
    private int count;

    /**
     * The context argument is not kept; only the page count is stored.
     */
    public PagerCountAdapter(Context weakReference, FragmentManager manager, int i) {
        super(manager);
        this.count = i;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int i) {
        // Page 0 is the Image tab, page 1 the Video tab.
        return i == 0 ? new PictureGalleryFragment() : new VideoGalleryFragment();
    }
}
