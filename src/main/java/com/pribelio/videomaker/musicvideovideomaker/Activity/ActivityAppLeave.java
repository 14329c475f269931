/*
 * Exit confirmation screen. It shows a banner ad and a list of other apps taken from
 * ActivityDashboard's shared moreApps list, and finishes with RESULT_OK for yes or RESULT_CANCELED
 * for no. ActivityDashboard starts it with request code 1001 and closes itself only on RESULT_OK.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lyrical.adapter.MoreAppAdapter;
import app.ui.handlers.BaseActivity;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;

public class ActivityAppLeave extends BaseActivity {
    public RecyclerView moreAppsList;

    public MoreAppAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        moreAppsList = (RecyclerView) findViewById(R.id.rvMoreapp);
        // A span count of 1 lays the grid out as a single column.
        moreAppsList.setLayoutManager(new GridLayoutManager(this, 1));

        GoogleWithUnity.getInstance().loadBanner(this, (LinearLayout) findViewById(R.id.banner));

        // Reads the dashboard's static list directly; if the dashboard has not received any apps
        // yet, the adapter gets an empty list.
        adapter = new MoreAppAdapter(this, ActivityDashboard.moreApps);
        moreAppsList.setAdapter(adapter);

        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
