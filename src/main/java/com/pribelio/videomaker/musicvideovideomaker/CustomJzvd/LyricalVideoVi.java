/*
 * Gives screens a video player widget that can be declared in XML, while JzvdStd runs the
 * preparing, playing, pausing, completion and error states. Every state hook here passes straight
 * through to the superclass.
 */
package com.pribelio.videomaker.musicvideovideomaker.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.pribelio.videomaker.musicvideovideomaker.R;

import cn.jzvd.JzvdStd;

/**
 * Player view built on JzvdStd with the jz_layout_std layout. Every override here only calls the
 * superclass, so behaviour matches JzvdStd apart from the layout and the value onTouch returns.
 */
public class LyricalVideoVi extends JzvdStd {


    /**
     * This two-argument form is the one the layout inflater calls when the view is declared in
     * XML.
     */
    public LyricalVideoVi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // JzvdStd inflates this layout and finds its child views by id. A substitute layout has to
        // keep the same ids, including surface_container, which onTouch checks.
        return R.layout.jz_layout_std;
    }


    @Override
    public void init(Context context) {
        // The super call has to stay, because the superclass inflates the layout and wires up its
        // views here.
        super.init(context);
    }


    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();

    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();


    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);

    }

    @Override
    public void cancelDismissControlViewTimer() {
        super.cancelDismissControlViewTimer();

    }

    @Override
    public void changeUIToPreparingChangeUrl() {
        super.changeUIToPreparingChangeUrl();

    }

    @Override
    public void changeUIToPreparingPlaying() {
        super.changeUIToPreparingPlaying();

    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();


    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();


    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The superclass still handles the gesture, but its result is dropped. Returning false
        // tells Android this listener did not consume the event, so other handlers can still see
        // it.
        super.onTouch(v, event);
        int id = v.getId();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_DOWN:
                    break;
            }
        }


        return false;
    }


    @Override
    public void onStateError() {
        super.onStateError();

    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();


    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();

    }

    @Override
    public void onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl();

    }

    @Override
    public void onStatePreparingPlaying() {
        super.onStatePreparingPlaying();

    }

    @Override
    public void onError(int percent, int position) {
        super.onError(percent, position);
    }

    @Override
    public void onInfo(int percent, int position) {
        super.onInfo(percent, position);
    }
}
