/*
 * Forwards each FFmpeg log message from editor runs to the Android error log under
 * "mobile-ffmpeg"; the constructor's activity argument is ignored.
 */
package app.ui.handlers;

import android.util.Log;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.pribelio.videomaker.musicvideovideomaker.Activity.LyVideoEditorActivity;

public class VideoEditorLogCallback implements LogCallback {
    public VideoEditorLogCallback(LyVideoEditorActivity activity) {
    }

    @Override
    public void apply(LogMessage logMessage) {
        Log.e("mobile-ffmpeg", logMessage.getText());
    }
}
