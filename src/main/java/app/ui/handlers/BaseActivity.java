package app.ui.handlers;

import android.os.Bundle;

import d.b.c.j_2;

/**
 * Abstract base that adds no behavior; onCreate only delegates to super.
 */
public abstract class BaseActivity extends j_2 {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
}
