/*
 * Click handler that replays the editor activity's stored animation on its animated view, and does
 * nothing while no animation is set.
 */
package app.ui.handlers;

import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.Activity.LyVideoEditorActivity;

public class VideoEditorClickListener implements View.OnClickListener {
    public final LyVideoEditorActivity activity;

    public VideoEditorClickListener(LyVideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any exception from starting the animation, for example a null animatedView, is printed
        // and swallowed.
        try {
            if (this.activity.animation != null) {
                this.activity.animatedView.startAnimation(this.activity.animation);
            }
        } catch (Exception xcep) {
            xcep.printStackTrace();
        }
    }
}
