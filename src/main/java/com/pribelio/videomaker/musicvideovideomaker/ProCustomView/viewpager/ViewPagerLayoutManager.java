package com.pribelio.videomaker.musicvideovideomaker.ProCustomView.viewpager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

import d.s.b.u;

import app.lorbero.listeners.AdShownListener;
import app.lorbero.listeners.PageSelectedListener;
import app.lorbero.core.base.view.pager.PageSelectedCallback;

import java.util.ArrayList;

/**
 * Snapping vertical pager that reports page changes and starts playback. pageListener is cast to
 * PageSelectedListener without a check, so any other PageSelectedCallback implementation will
 * throw here.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    public PageSelectedCallback pageListener;
    public RecyclerView recyclerView;

    public ViewPagerLayoutManager(Context context, int vertical) {
        super(vertical, false);
    }

    /**
     * Holds the last scroll delta. Zero or positive counts as forward and negative as backward
     * when a child view detaches.
     */
    public int scrollDirection;

    public RecyclerView.o_2 attachListener = new RecyclerView.o_2() {
        @Override
        public void a(View paramView) {
            // Runs on every child attach while pageListener is set and the orientation is
            // vertical, not only for the first page.
            if (pageListener != null && y() == VERTICAL) {
                PageSelectedListener listener = (PageSelectedListener) pageListener;
                Log.e("ViewPagerActivity", "onInitComplete");
                listener.activity.playCurrentVideo();
            }
        }

        @Override
        public void b(View view) {
            if (scrollDirection >= 0) {
                PageSelectedCallback pageSelectedCallback = pageListener;
                if (pageSelectedCallback != null) {
                    ((PageSelectedListener) pageSelectedCallback).onPageSelected(true, R(view));
                }
            } else {
                PageSelectedCallback pageSelectedCallback = pageListener;
                if (pageSelectedCallback != null) {
                    ((PageSelectedListener) pageSelectedCallback).onPageSelected(false, R(view));
                }
            }
        }
    };

    @Override
    public int L0(int dy, RecyclerView.t recycler, RecyclerView.y state) {
        // Recorded before scrolling, so the detach callback sees the direction of the scroll that
        // removed the view.
        this.scrollDirection = dy;
        return super.L0(dy, recycler, state);
    }

    @Override
    public int N0(int dx, RecyclerView.t recycler, RecyclerView.y state) {
        this.scrollDirection = dx;
        // When r is HORIZONTAL, dx is recorded but 0 is returned without calling B1.
        if (this.r == HORIZONTAL) {
            return 0;
        }
        return this.B1(dx, recycler, state);
    }


    @Override
    public void f0(RecyclerView recyclerView) {
        // snapHelper is a field initialised at construction, so it is already non-null here even
        // though it is declared further down.
        snapHelper.a(recyclerView);
        this.recyclerView = recyclerView;
        // Creates E on demand so the attach listener can always be added.
        if (recyclerView.E == null) {
            recyclerView.E = new ArrayList<>();
        }
        recyclerView.E.add(attachListener);
    }

    public u snapHelper = new u();

    @Override
    public void B0(int state) {

        switch (state) {
            case 0:
                View v = snapHelper.c(this);
                int firstPosition = R(v);
                if (this.pageListener != null && y() == VERTICAL) {
                    PageSelectedListener listener = (PageSelectedListener) pageListener;
                    ActivityLorbeRo activity = listener.activity;
                    // Set before the ad-or-play branch, so it is updated on both paths. Position 0
                    // satisfies 0 % 5 == 0, so the first page also takes the ad path, then 5, 10
                    // and so on.
                    activity.currentPosition = firstPosition;
                    // an ad is shown on every fifth page before playback continues
                    if (firstPosition % 5 == 0) {
                        GoogleWithUnity.getInstance().showAd(listener.activity, new AdShownListener(listener));
                    } else {
                        activity.playCurrentVideo();
                    }
                }
                break;
            case 1:
                View tempView = snapHelper.c(this);
                R(tempView);

                break;
            case 2:
                View temp = snapHelper.c(this);
                R(temp);

                break;

        }

    }

    @Override
    public void u0(RecyclerView.t recycler, RecyclerView.y state) {
        super.u0(recycler, state);
    }

}
