package com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver;

import android.os.Bundle;
import android.os.Environment;

import androidx.viewpager.widget.ViewPager;

import app.lyrical.adapter.PhotoPagerAdapter;
import app.ui.handlers.BaseActivity;

import com.pribelio.videomaker.musicvideovideomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager of the status pictures, opened at the one tapped ("pos", sent as a String).
 */
public class ActivityVideoDownloaderWAImage extends BaseActivity {

    public ViewPager viewPager;
    public List<File> pictures = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wa_image);

        // The same .jpg/.png files, in the same order, as the Image tab lists.
        File[] files = new File(Environment.getExternalStorageDirectory().toString() + ActivityVideoDownloaderWA.statusFolder).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                    pictures.add(file);
                }
            }
        }

        viewPager = findViewById(R.id.picViewPager);
        viewPager.setAdapter(new PhotoPagerAdapter(this, pictures));
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("pos")));
    }
}
