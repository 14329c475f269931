/*
 * Robolectric tests of the GoogleWithUnity singleton, hosted in ActivityAppLeave. With ads off,
 * banners and native containers are hidden and the dismiss listener is released at once. With
 * adsEnabled set, ad loads fail under the test runner, which exercises the loading dialog, the
 * 20-second pause between interstitials, the no-internet prompt and the banner fallback. A counter
 * in the listener records how many times the listener is released.
 */
package com.pribelio.videomaker.musicvideovideomaker.AppAdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ActivityAppLeave;
import com.pribelio.videomaker.musicvideovideomaker.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoogleWithUnityTest {
    private GoogleWithUnity ads;
    private int released;
    /**
     * Each release increments the counter, so the asserts can tell an immediate release, a delayed
     * one and none at all apart.
     */
    private final GoogleWithUnity.AdDismissListener listener = () -> released++;

    @Before
    public void setUp() {
        // Clearing mInstance makes getInstance build a fresh object with default fields; the first
        // test shows the default has ads off.
        GoogleWithUnity.mInstance = null;
        ads = GoogleWithUnity.getInstance();
    }

    @After
    public void tearDown() {
        // Reset again afterwards so other test classes in the same JVM do not inherit an instance
        // with adsEnabled set to true.
        GoogleWithUnity.mInstance = null;
    }

    private ActivityAppLeave exitScreen() {
        return Robolectric.buildActivity(ActivityAppLeave.class).setup().get();
    }

    @Test
    public void adsOffHideContainersAndReleaseAtOnce() {
        ActivityAppLeave activity = exitScreen();
        LinearLayout nativeContainer = new LinearLayout(activity);
        ads.loadNativeAd(activity, nativeContainer);
        ads.showInterstitial(activity, listener);

        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, nativeContainer.getVisibility());
        // With ads off the listener is called exactly once, at once, and no dialog is created.
        assertEquals(1, released);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlineFailedLoadReleasesOnceThenPausesFor20s() {
        ActivityAppLeave activity = exitScreen();
        ads.adsEnabled = true;
        ads.showInterstitial(activity, listener);

        // Trace: the first call shows the "Showing Ads..." dialog with released still 0; after 1 s
        // the failed load closes it and released becomes 1.
        AlertDialog loading = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Showing Ads...", ((TextView) loading.findViewById(R.id.lbltitle)).getText().toString());
        assertEquals(0, released);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertEquals(1, released);

        // Inside the pause the call releases at once, making released 2, and opens no new dialog,
        // since the latest dialog is still the first one.
        ads.showInterstitial(activity, listener);
        assertEquals(2, released);
        assertSame(loading, ShadowDialog.getLatestDialog());

        // With 1 s plus 19 s, twenty seconds have passed; canShowInterstitial is true again, so
        // the third call shows a dialog and leaves released at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertTrue(ads.canShowInterstitial);
        ads.showInterstitial(activity, listener);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, released);
    }

    @Test
    public void offlineAsksForInternetAndListenerWaits() {
        ActivityAppLeave activity = exitScreen();
        ads.adsEnabled = true;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test simulates being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ads.showInterstitial(activity, listener);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet Connection", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // After the positive button and 30 s of idling the dialog is closed, yet the listener is
        // never called and stays stored, waiting for a later show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(dialog.isShowing());
        assertEquals(0, released);
        assertSame(listener, ads.dismissListener);
    }

    @Test
    public void failedAdMobBannerFallsBackToUnityWhoseFailureHidesContainer() {
        // adsEnabled is set before the activity is created, so the screen's own banner attempt
        // runs and still ends hidden after failing.
        ads.adsEnabled = true;
        ActivityAppLeave activity = exitScreen();
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());

        LinearLayout container = new LinearLayout(activity);
        ads.loadBanner(activity, container);
        // The container stays visible while the loads are pending; after idling, the AdMob and
        // Unity loads have both failed, leaving it hidden and with no child views.
        assertEquals(View.VISIBLE, container.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }
}
