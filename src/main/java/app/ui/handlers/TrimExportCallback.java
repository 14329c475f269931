/*
 * FFmpeg completion callback for the trim screen. On return code 0 it registers the output file
 * with the media scanner as "video/mp4", then posts the activity's finishRunnable on its handler
 * 500 ms later. Any other code does nothing.
 */
package app.ui.handlers;

import android.media.MediaScannerConnection;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.pribelio.videomaker.musicvideovideomaker.Activity.LyTrimVideoActivity;

import java.io.File;
import java.util.Objects;

public final class TrimExportCallback implements ExecuteCallback {
    public final LyTrimVideoActivity activity;

    public TrimExportCallback(LyTrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void apply(long executionId, int returnCode) {
        LyTrimVideoActivity trimActivity = this.activity;
        // Throws NullPointerException at once if the activity reference is null.
        Objects.requireNonNull(trimActivity);
        // Return code 0 means the FFmpeg run succeeded
        if (returnCode == 0) {
            MediaScannerConnection.scanFile(trimActivity.getApplicationContext(), new String[]{new File(trimActivity.outputPath).getAbsolutePath()},
                    new String[]{"video/mp4"}, null);
            // finishRunnable is posted 500 ms after the scan request.
            trimActivity.handler.postDelayed(trimActivity.finishRunnable, 500L);
        }
    }
}
