/*
 * Tests LySaveVideoActivity, opened with a video path on external storage. Playback restarts on
 * completion, and each touch toggles between play and pause with the matching icon. Playback also
 * follows the activity's pause and resume. The share buttons send the file through a FileProvider
 * content URI, each app-specific button aimed at its own package. When the target app is missing,
 * the button shows a toast instead of starting an activity.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.*;

import androidx.core.content.FileProvider;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LySaveVideoActivityTest {
    private ActivityController<LySaveVideoActivity> controller;
    private LySaveVideoActivity a;

    @Before
    public void setUp() {
        GoogleWithUnity.mInstance = null;
        // FileProvider keeps roots of an earlier test's folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        controller = Robolectric.buildActivity(LySaveVideoActivity.class,
                new Intent().putExtra("videourl", Environment.getExternalStorageDirectory() + "/v.mp4"));
        a = controller.setup().get();
    }

    private void touch(int icon) {
        // Action 0 is ACTION_DOWN at the origin; the icon's resource id then shows whether the
        // touch paused or resumed playback.
        a.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 0, 0, 0));
        assertEquals(icon, shadowOf(a.playPauseButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playsLoopingPausesOnTouchAndWithScreen() {
        assertTrue(shadowOf(a.videoView).getVideoURIString().endsWith("/v.mp4"));
        a.videoView.pause();
        // Completion restarts playback after the pause, so the next touch pauses it, which shows
        // the play icon and the status layout.
        shadowOf(a.videoView).getOnCompletionListener().onCompletion(null);
        touch(R.drawable.ic_play_new);
        assertEquals(View.VISIBLE, a.playingStatusLayout.getVisibility());
        touch(R.drawable.ic_pause_new);
        // Driving the lifecycle through the controller shows that the activity's own pause and
        // resume stop and restart the video.
        controller.pause();
        assertFalse(a.videoView.isPlaying());
        controller.resume();
        assertTrue(a.videoView.isPlaying());
    }

    private Intent click(View button) {
        button.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private String share(View button) {
        Intent send = click(button).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://" + a.getPackageName() + ".provider/external_files/v.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        return send.getPackage();
    }

    @Test
    public void sharesThroughChooserOrToastsAndGoesHome() {
        assertEquals("com.whatsapp", share(a.whatsappButton));
        assertEquals("com.facebook.katana", share(a.facebookButton));
        assertEquals("com.instagram.android", share(a.instagramButton));
        // The more button sets no package, leaving the choice of app to the chooser.
        assertNull(share(a.moreButton));
        assertEquals(LyricalMainActivity.class.getName(),
                click(a.findViewById(R.id.home)).getComponent().getClassName());
        // With activity checking on, an intent aimed at an uninstalled package throws, and the
        // activity answers with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.instagramButton.performClick();
        assertEquals("Please Install Instagram", ShadowToast.getTextOfLatestToast());
    }
}
