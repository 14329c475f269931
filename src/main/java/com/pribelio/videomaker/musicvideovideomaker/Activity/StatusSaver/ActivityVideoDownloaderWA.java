/*
 * Shows a two-tab (image and video) screen for saved status media and sets the status folder to
 * read. It reads the "type" extra from the launching Intent and maps it to a folder path. The path
 * is stored in public static fields, so other classes can read it without a reference to this
 * activity. It then links a TabLayout and a ViewPager so that each follows the other, and asks the
 * shared ad manager to fill the banner container.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.lyrical.adapter.PagerCountAdapter;
import app.ui.handlers.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;

public class ActivityVideoDownloaderWA extends BaseActivity {


    public TabLayout tabLayout;
    public ViewPager viewPager;
    public static String type;
    public static String statusFolder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wa);

        // The value comes from the Intent that started this activity and is kept in a static
        // field. A later launch with a different type overwrites it.
        type = getIntent().getStringExtra("type");

        // Matching ignores case, so "WA" and "wa" both give the same path. Any code other than the
        // four listed falls through to the same folder as "wa".
        if (type.equalsIgnoreCase("wa")) {
            statusFolder = "/WhatsApp/Media/.Statuses";
        } else if (type.equalsIgnoreCase("gb")) {
            statusFolder = "/GWAActivity/Media/.Statuses";
        } else if (type.equalsIgnoreCase("bu")) {
            statusFolder = "/WhatsApp Business/Media/.Statuses";
        } else if (type.equalsIgnoreCase("pa")) {
            statusFolder = "/parallel_intl/0/WhatsApp/Media/.Statuses";
        } else
            statusFolder = "/WhatsApp/Media/.Statuses";


        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Both tabs are added before the adapter is built, so getTabCount() passes 2 to
        // PagerCountAdapter. Tabs added after that point would not change the number of pages.
        TabLayout.Tab imageTab = tabLayout.newTab();
        imageTab.setText("Image ");
        tabLayout.addTab(imageTab);
        TabLayout.Tab videoTab = tabLayout.newTab();
        videoTab.setText("Video ");
        tabLayout.addTab(videoTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager.setAdapter(new PagerCountAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount()));
        // Together with the listener below, this keeps the two views in step: a swipe moves the
        // selected tab, and tapping a tab moves the pager to that position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // Register the tab selection listener only once
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // If ads are disabled, loadBanner hides this container. Otherwise the container is filled
        // only once an ad finishes loading.
        LinearLayout adaptiveLay = (LinearLayout) findViewById(R.id.banner);
        GoogleWithUnity.getInstance().loadBanner(ActivityVideoDownloaderWA.this, adaptiveLay);


    }
}
