/*
 * Checks how LyAlbumActivity lists saved videos from a folder named after the app on external
 * storage. A .txt beside an .mp4 is left out, and each thumbnail takes half the screen width.
 * Tapping a row opens LySaveVideoActivity with that video's path, and the delete icon confirms
 * before removing the file. open() creates the named files before it builds the activity, then
 * returns the holder at position 0.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.*;

import app.lyrical.adapter.ImageAdapter;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LyAlbumActivityTest {
    private File video;
    private LyAlbumActivity a;

    private ImageAdapter.ImageHolder open(String... names) throws Exception {
        GoogleWithUnity.mInstance = null;
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        for (String name : names) {
            // The folder is created only when there is a file to put in it, so open() with no
            // names leaves it missing and the list empty.
            dir.mkdirs();
            new File(dir, name).createNewFile();
        }
        video = new File(dir, "a.mp4");
        a = Robolectric.buildActivity(LyAlbumActivity.class).setup().get();
        // Idling lets the list be filled and laid out before position 0 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (ImageAdapter.ImageHolder) a.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void listsVideosAsHalfWidthThumbnailsOpeningShare() throws Exception {
        // With no files, no row exists, and the returned holder is null.
        open();
        assertEquals(0, a.videoPaths.size());
        ImageAdapter.ImageHolder row = open("a.mp4", "b.txt");
        assertEquals(1, a.videoPaths.size());
        // The width is half the display width in pixels; for example, 720 px gives 360.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels / 2, row.c_myImage.getLayoutParams().width);
        assertTrue(ServerStandIn.idleUntil(() -> row.c_myImage.getDrawable() != null));
        row.itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LySaveVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getPath(), next.getStringExtra("videourl"));
    }

    private void answerDelete(ImageAdapter.ImageHolder row, int button) {
        // Both answers go through the same confirmation dialog, and idling afterwards lets the
        // list update.
        row.imgDel.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to delete this video?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteAsksThenNoKeepsAndYesDeletes() throws Exception {
        ImageAdapter.ImageHolder row = open("a.mp4");
        // No keeps the file; yes deletes it from disk and removes it from videoPaths.
        answerDelete(row, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(video.exists());
        answerDelete(row, AlertDialog.BUTTON_POSITIVE);
        assertFalse(video.exists());
        assertEquals(0, a.videoPaths.size());
    }
}
