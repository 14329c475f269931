package com.pribelio.videomaker.musicvideovideomaker.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.pribelio.videomaker.musicvideovideomaker.R;

import g.a.x;

/**
 * Player view built on x with the jz_layout_std layout. Every override here only calls the
 * superclass, so behaviour matches x apart from the layout and the value onTouch returns.
 */
public class LyricalVideoVi extends x {


    public LyricalVideoVi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }


    @Override
    public void l(Context context) {
        super.l(context);
    }


    @Override
    public void N() {
        super.N();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
    }

    @Override
    public void T() {
        super.T();

    }

    @Override
    public void V() {
        super.V();


    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);

    }

    @Override
    public void Q() {
        super.Q();

    }

    @Override
    public void R() {
        super.R();

    }

    @Override
    public void S() {
        super.S();

    }

    @Override
    public void U() {
        super.U();


    }

    @Override
    public void W() {
        super.W();
    }

    @Override
    public void X() {
        super.X();


    }

    @Override
    public void a0() {
        super.a0();
    }

    /**
     * Always returns false, whatever super.onTouch returned, so the event is never reported as
     * consumed and Android still passes it on to the view's own touch handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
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
    public void s() {
        super.s();

    }

    @Override
    public void t() {
        super.t();

    }

    @Override
    public void v() {
        super.v();


    }

    @Override
    public void w() {
        super.w();

    }

    @Override
    public void x() {
        super.x();

    }

    @Override
    public void y() {
        super.y();

    }

    @Override
    public void p(int percent, int position) {
        super.p(percent, position);
    }

    @Override
    public void q(int percent, int position) {
        super.q(percent, position);
    }
}
