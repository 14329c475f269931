/*
 * Turns a RecyclerView into a one-page-at-a-time pager. A PagerSnapHelper attached along with the
 * manager settles each scroll on a single page. When a page leaves the window, the sign of the
 * last scroll delta tells the page listener which way the user moved. When scrolling stops on a
 * vertical pager, the snapped page's position is stored on the hosting ActivityLorbeRo, and then
 * either an interstitial is shown or the activity's player listeners are started. pageListener
 * must be set, and must be a PageSelectedListener, for these callbacks to act.
 */
package com.pribelio.videomaker.musicvideovideomaker.ProCustomView.viewpager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

import app.lorbero.listeners.AdShownListener;
import app.lorbero.listeners.PageSelectedListener;
import app.pager.listener.PageSelectedCallback;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    /**
     * Every use of this field casts it to PageSelectedListener, so another implementation would
     * throw ClassCastException. While it is null, page events are ignored.
     */
    public PageSelectedCallback pageListener;
    /**
     * Set in onAttachedToWindow.
     */
    public RecyclerView recyclerView;

    /**
     * vertical is passed through as the LinearLayoutManager orientation, and the layout is not
     * reversed.
     */
    public ViewPagerLayoutManager(Context context, int vertical) {
        super(context, vertical, false);
    }

    /**
     * Holds the last dy or dx handed to a scroll call, and only its sign is read. Zero or positive
     * counts as forward in the detach callback.
     */
    public int scrollDirection;

    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View paramView) {
            // On a vertical pager, each page attach re-initialises the player listeners of the
            // activity held by the listener.
            if (pageListener != null && getOrientation() == VERTICAL) {
                PageSelectedListener listener = (PageSelectedListener) pageListener;
                Log.e("ViewPagerActivity", "onInitComplete");
                listener.player.initPlayerListeners();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // The detached view's adapter position is reported together with the direction. For
            // example, dy = 40 gives onPageSelected(true, pos), and dy = -30 gives
            // onPageSelected(false, pos).
            if (scrollDirection >= 0) {
                PageSelectedCallback pageSelectedCallback = pageListener;
                if (pageSelectedCallback != null) {
                    ((PageSelectedListener) pageSelectedCallback).onPageSelected(true, getPosition(view));
                }
            } else {
                PageSelectedCallback pageSelectedCallback = pageListener;
                if (pageSelectedCallback != null) {
                    ((PageSelectedListener) pageSelectedCallback).onPageSelected(false, getPosition(view));
                }
            }
        }
    };

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The delta is recorded before scrolling because pages recycled during this scroll fire
        // the detach callback, and that callback has to see the current direction.
        this.scrollDirection = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDirection = dx;
        // When the orientation is HORIZONTAL, dx is recorded but 0 is returned without scrolling.
        if (getOrientation() == HORIZONTAL) {
            return 0;
        }
        return super.scrollHorizontallyBy(dx, recycler, state);
    }


    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        // Attaching the snap helper makes every fling or drag come to rest on exactly one page.
        snapHelper.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // A re-attach must not register the listener a second time.
        recyclerView.removeOnChildAttachStateChangeListener(attachListener);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * Also used when scrolling stops, to find the page that the snap settled on.
     */
    public PagerSnapHelper snapHelper = new PagerSnapHelper();

    @Override
    public void onScrollStateChanged(int state) {

        // These values are RecyclerView's scroll states: 0 is idle, 1 is dragging and 2 is
        // settling.
        switch (state) {
            case 0:
                // Once the pager is idle, the snapped view is the page now shown, and its adapter
                // position becomes the activity's selectedPosition.
                View v = snapHelper.findSnapView(this);
                int firstPosition = getPosition(v);
                if (this.pageListener != null && getOrientation() == VERTICAL) {
                    PageSelectedListener listener = (PageSelectedListener) pageListener;
                    ActivityLorbeRo activity = listener.player;
                    activity.selectedPosition = firstPosition;
                    // an ad is shown on every fifth page before playback continues
                    if (firstPosition % 5 == 0) {
                        // Positions 0, 5 and 10 show the interstitial, with the listener wrapped
                        // in an AdShownListener. Positions such as 3 or 7 go straight to
                        // initPlayerListeners.
                        GoogleWithUnity.getInstance().showInterstitial(activity, new AdShownListener(listener));
                    } else {
                        activity.initPlayerListeners();
                    }
                }
                break;
            case 1:
                View tempView = snapHelper.findSnapView(this);
                getPosition(tempView);

                break;
            case 2:
                View temp = snapHelper.findSnapView(this);
                getPosition(temp);

                break;

        }

    }

    /**
     * Lays out no page beyond the screen while snapping, so the attached pages stay the current
     * one and the one being left, as the page listeners take them by child index.
     */
    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

}
