// Stand-in for K4LVideoTrimmer (not served): shows the video with a Save button. Save cuts the
// clip to its first maxDuration seconds with isoparser (mp4parser) on a background thread, writes
// it to the cache folder and hands the new file to the listener on the main thread.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class K4LVideoTrimmer extends FrameLayout {
    private final VideoView videoView;
    private int maxDuration = Integer.MAX_VALUE;
    private OnTrimVideoListener listener;
    private Uri source;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        Button save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        addView(save, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Longest allowed clip, in seconds. */
    public void setMaxDuration(int seconds) {
        maxDuration = seconds;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri uri) {
        source = uri;
        videoView.setVideoURI(uri);
    }

    private void save() {
        if (source == null || listener == null) return;
        videoView.pause();
        // The clip goes to the app's cache folder here, whereas the library writes to the
        // destination path its caller sets.
        final File out = new File(getContext().getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            try {
                Movie movie = MovieCreator.build(source.getPath());
                List<Track> tracks = movie.getTracks();
                movie.setTracks(new ArrayList<>());
                for (Track track : tracks) {
                    long[] durations = track.getSampleDurations();
                    long limit = maxDuration * track.getTrackMetaData().getTimescale(), time = 0;
                    int end = 0;
                    while (end < durations.length && time < limit) time += durations[end++];
                    // Cropping always starts at sample 0 here; the library trims whatever range
                    // the user picks on its timeline.
                    movie.addTrack(new CroppedTrack(track, 0, end));
                }
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    new DefaultMp4Builder().build(movie).writeContainer(stream.getChannel());
                }
                for (Track track : tracks) track.close();
                post(() -> listener.getResult(Uri.fromFile(out)));
            } catch (Exception e) {
                Log.e("K4LVideoTrimmer", "trim failed", e);
            }
        }).start();
    }
}
