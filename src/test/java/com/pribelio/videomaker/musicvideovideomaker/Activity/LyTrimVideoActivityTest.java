/*
 * Tests the back button of LyTrimVideoActivity on a user video built by LyVideoEditorActivityTest,
 * with duration "2" and resolution 64x64. Before anything is exported, back leaves at once and
 * creates no dialog. After the trimmed file is exported, back asks first: no keeps the screen and
 * the file, and yes deletes the file and finishes. waitFor is shared from the same test class.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import static com.pribelio.videomaker.musicvideovideomaker.Activity.LyVideoEditorActivityTest.userVideo;
import static com.pribelio.videomaker.musicvideovideomaker.Activity.LyVideoEditorActivityTest.waitFor;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LyTrimVideoActivityTest {
    LyTrimVideoActivity trimmer;

    @Before
    public void setUp() throws Exception {
        GoogleWithUnity.mInstance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LyTrimVideoActivity.class)
                .putExtra("EXTRA_VIDEO_PATH", userVideo(RuntimeEnvironment.getApplication()).getPath())
                .putExtra("duration", "2").putExtra("video_resolution", "64x64");
        trimmer = Robolectric.buildActivity(LyTrimVideoActivity.class, intent).setup().get();
    }

    @Test
    public void backDuringExportAsksAndYesDeletesTrimmedFile() throws Exception {
        ((ViewGroup) trimmer.trimmer).getChildAt(1).performClick();
        // Clicking the trimmer's second child starts the export, which runs asynchronously, so the
        // test waits, bounded by 10, for the export layout to show.
        assertTrue(waitFor(10, () -> trimmer.exportVideoLayout.getVisibility() == View.VISIBLE));
        // videoPath now points at the trimmed output, which must already be on disk.
        File trimmed = new File(trimmer.videoPath);
        assertTrue(trimmed.exists());

        trimmer.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // No closes the dialog and leaves the activity running with the file kept.
        confirm.findViewById(R.id.no).performClick();
        assertFalse(confirm.isShowing() || trimmer.isFinishing());
        assertTrue(trimmed.exists());
        trimmer.onBackPressed();
        // A second back opens a new dialog, and yes there removes the trimmed file and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(trimmed.exists());
        assertTrue(trimmer.isFinishing());
    }

    @Test
    public void backBeforeSaveLeavesAtOnce() throws Exception {
        // With nothing exported yet, back finishes directly, and no dialog was ever created.
        trimmer.onBackPressed();
        assertTrue(trimmer.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
