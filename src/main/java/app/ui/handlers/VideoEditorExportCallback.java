/*
 * FFmpeg completion callback for the video editor. On return code 0 it registers the output file
 * with the media scanner, passing the type string "mp4", then posts the activity's exportRunnable
 * on its handler 500 ms later. Any other code does nothing.
 */
package app.ui.handlers;

import android.media.MediaScannerConnection;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.pribelio.videomaker.musicvideovideomaker.Activity.LyVideoEditorActivity;

import java.io.File;
import java.util.Objects;

public final class VideoEditorExportCallback implements ExecuteCallback {
    public final LyVideoEditorActivity activity;

    public VideoEditorExportCallback(LyVideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void apply(long executionId, int returnCode) {
        LyVideoEditorActivity editorActivity = this.activity;
        // Throws NullPointerException at once if the activity reference is null.
        Objects.requireNonNull(editorActivity);
        // Return code 0 means the FFmpeg run succeeded
        if (returnCode == 0) {
            MediaScannerConnection.scanFile(editorActivity.getApplicationContext(), new String[]{new File(editorActivity.outputPath).getAbsolutePath()},
                    new String[]{"mp4"}, null);
            // exportRunnable is posted 500 ms after the scan request.
            editorActivity.handler.postDelayed(editorActivity.exportRunnable, 500L);
        }
    }
}
