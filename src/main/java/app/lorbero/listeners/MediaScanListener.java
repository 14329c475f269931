/*
 * Serves as the completion callback for a media scan started by the player activity's
 * download-and-share task; the constructor keeps no reference to that task.
 */
package app.lorbero.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo.ActivityLorbeRo;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(ActivityLorbeRo.DownloadAndShareTask downloadAndShareTask) {}

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
