package app.lyrical.adapter;

import android.content.Context;

import d.n.b.c0;
import d.n.b.h0;

/**
 * The page count is fixed when the adapter is built, and the context is not kept.
 */
public class PagerCountAdapter extends h0 {
    private int count;

    public PagerCountAdapter(Context weakReference, c0 manager, int i) {
        super(manager);
        this.count = i;
    }

    @Override
    public int c() {
        return this.count;
    }
}
