/*
 * Statistics callback for trim runs that ignores the activity it is given and discards every
 * statistics update.
 */
package app.ui.handlers;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.pribelio.videomaker.musicvideovideomaker.Activity.LyTrimVideoActivity;

public class TrimStatisticsCallback implements StatisticsCallback {
    public TrimStatisticsCallback(LyTrimVideoActivity activity) {
    }

    @Override
    public void apply(Statistics statistics) {
    }
}
