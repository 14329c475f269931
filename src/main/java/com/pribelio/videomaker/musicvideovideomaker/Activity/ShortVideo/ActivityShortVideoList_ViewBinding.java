package com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pribelio.videomaker.musicvideovideomaker.R;

import e.b.b;
import e.b.c_2;

/**
 * Binds RvVideoList and routes back-button clicks to callback(); unbind leaves both in place.
 */
public class ActivityShortVideoList_ViewBinding implements Unbinder {
    public View backView;

    public ActivityShortVideoList_ViewBinding(final ActivityShortVideoList target, View source) {
        View listView = c_2.a(source, R.id.RvVideoList, "field 'RvVideoList'");
        RecyclerView recyclerView;
        try {
            // Casting through Class.cast turns a wrong view type into an IllegalStateException
            // naming the view and field, with the ClassCastException as its cause.
            recyclerView = RecyclerView.class.cast(listView);
        } catch (ClassCastException e) {
            String name = c_2.b(listView, R.id.RvVideoList);
            throw new IllegalStateException("View '" + name + "' with ID " + R.id.RvVideoList + " for "
                    + "field 'RvVideoList'" + " was of the wrong type. See cause for more info.", e);
        }
        target.RvVideoList = recyclerView;
        backView = c_2.a(source, R.id.back, "method 'callback'");
        backView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.callback();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
