/*
 * Exercises SnackbarUtils.show under Robolectric. Under a CoordinatorLayout it adds a bar that
 * carries the message and the action text. Given a view with no parent, it throws
 * IllegalArgumentException.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pribelio.videomaker.musicvideovideomaker.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    /**
     * Views are inflated against the app theme through this wrapper rather than against the bare
     * application context.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void showsTextAndActionUnderCoordinatorLayout() {
        CoordinatorLayout root = new CoordinatorLayout(context);
        root.addView(new View(context));
        SnackbarUtils.show(root.getChildAt(0), "Off", 0, "Fix", v -> { }, null);
        // Idling the main looper runs posted work, so the bar exists as the root's second child
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = root.getChildAt(1);
        assertEquals("Off", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals("Fix", ((TextView) bar.findViewById(R.id.snackbar_action)).getText().toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void throwsWithoutParent() {
        // The view has no parent at all, so show has no layout to attach the bar to.
        SnackbarUtils.show(new View(context), "x", 0, null, null, null);
    }
}
