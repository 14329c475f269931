/*
 * Tests LySplashActivity's login against ServerStandIn. A good login stores a bearer access token
 * and the upload key, then moves on to ActivityDashboard. A refused login shows a toast, stays
 * open and starts nothing. Utils.secretKey is static, so setUp saves it and tearDown restores it
 * after the test that replaces it.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pribelio.videomaker.musicvideovideomaker.ServerStandIn;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.core.util.AuthUtils;

@RunWith(RobolectricTestRunner.class)
public class LySplashActivityTest {
    private String secretKey;

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
        secretKey = Utils.secretKey;
    }

    @After
    public void tearDown() {
        Utils.secretKey = secretKey;
    }

    @Test
    public void loginStoresTokenAndOpensDashboard() throws Exception {
        LySplashActivity activity = Robolectric.buildActivity(LySplashActivity.class).setup().get();

        // Waits until the activity finishes, which a successful login leads to; the assertion
        // fails if it never does.
        assertTrue(ServerStandIn.idleUntil(activity::isFinishing));
        // The token is "Bearer " followed by 36 hex digits and dashes, the length of a UUID in
        // text form.
        assertTrue(AuthUtils.getString(Utils.accessTokenKey).matches("Bearer [0-9a-f-]{36}"));
        assertEquals("upload", AuthUtils.getString(Utils.uploadImageKey));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDashboard.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedLoginToastsAndStays() throws Exception {
        // A wrong key makes the server refuse the login.
        Utils.secretKey = "not-the-key";
        LySplashActivity activity = Robolectric.buildActivity(LySplashActivity.class).setup().get();

        assertTrue(ServerStandIn.idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals("Something Went Wrong.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
