/*
 * Robolectric tests for the full-video screen. With the default connectivity the player gets a
 * fixed video id, and both the close button and back open LyricalMainActivity and finish the
 * screen. With no active network the id stays null, a toast asks for a connection, and close does
 * nothing.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.pribelio.videomaker.musicvideovideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LyricalFullVideoActivityTest {

    /**
     * Shared check: the next started activity is the main screen and this screen is finishing.
     */
    private static void assertOpensMain(LyricalFullVideoActivity activity) {
        assertEquals(LyricalMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineLoadsVideoAndCloseOpensMain() {
        LyricalFullVideoActivity activity = Robolectric.buildActivity(LyricalFullVideoActivity.class).setup().get();
        // The id is compared exactly as the activity stores it on the player.
        assertEquals("foeNHbYjMs0", activity.youTubePlayerView.player.videoId);
        activity.findViewById(R.id.iv_close).performClick();
        assertOpensMain(activity);
    }

    @Test
    public void offlineToastsAndCloseStays() {
        // The network is removed before the activity is built, so onCreate already sees no
        // connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LyricalFullVideoActivity activity = Robolectric.buildActivity(LyricalFullVideoActivity.class).setup().get();
        assertNull(activity.youTubePlayerView.player.videoId);
        assertEquals("Please Connect to Internet.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_close).performClick();
        // Offline, close neither finishes the screen nor starts another.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOpensMain() {
        LyricalFullVideoActivity activity = Robolectric.buildActivity(LyricalFullVideoActivity.class).setup().get();
        activity.onBackPressed();
        assertOpensMain(activity);
    }
}
