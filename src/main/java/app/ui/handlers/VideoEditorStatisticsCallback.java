/*
 * Statistics callback for editor runs that ignores the activity it is given and discards every
 * statistics update.
 */
package app.ui.handlers;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.pribelio.videomaker.musicvideovideomaker.Activity.LyVideoEditorActivity;

public class VideoEditorStatisticsCallback implements StatisticsCallback {
    public VideoEditorStatisticsCallback(LyVideoEditorActivity activity) {
    }

    @Override
    public void apply(Statistics statistics) {
    }
}
