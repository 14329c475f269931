/*
 * Connects ActivityShortVideoList to its layout. The constructor looks up the required
 * RecyclerView and back view in source, casts the list and assigns it to the target's field, and
 * routes back clicks through a debouncing listener to target.callback(). findRequiredView throws
 * if either id is missing from source.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pribelio.videomaker.musicvideovideomaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityShortVideoList_ViewBinding implements Unbinder {
    public View backView;

    public ActivityShortVideoList_ViewBinding(final ActivityShortVideoList target, View source) {
        View listView = Utils.findRequiredView(source, R.id.RvVideoList, "field 'RvVideoList'");
        // A wrong view type throws an IllegalStateException naming the view and field.
        target.RvVideoList = Utils.castView(listView, R.id.RvVideoList, "field 'RvVideoList'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'callback'");
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls callback once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callback();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
