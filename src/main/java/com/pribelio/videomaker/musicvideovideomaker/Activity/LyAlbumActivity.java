package com.pribelio.videomaker.musicvideovideomaker.Activity;

import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lyrical.adapter.ImageAdapter;
import app.ui.handlers.BaseActivity;

import com.pribelio.videomaker.musicvideovideomaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * My creations: the .mp4 videos the editor saved in <external storage>/<app name>, two per row
 * through ImageAdapter. A tap opens LySaveVideoActivity; the delete icon removes the file.
 */
public class LyAlbumActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ArrayList<String> videoPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.album_activity);
        recyclerView = (RecyclerView) findViewById(R.id.album_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // listFiles returns null for a missing folder, which leaves the list empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name)).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".mp4")) {
                    videoPaths.add(file.getAbsolutePath());
                }
            }
        }
        recyclerView.setAdapter(new ImageAdapter(this, videoPaths));
    }
}
