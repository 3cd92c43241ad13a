/*
 * Checks a first launch under Robolectric: the splash screen shows a protocol dialog, and
 * confirming it makes the splash screen start the login screen, which is read from the activity's
 * shadow.
 */
package com.mp.subeiwoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.mp.subeiwoker.ui.activitys.LoginActivity;
import com.mp.subeiwoker.ui.activitys.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchAsksForTheProtocolThenGoesToLogin() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        Dialog protocol = latestDialog();
        assertTrue(protocol.isShowing());

        click(protocol.findViewById(R.id.tv_message_confirm));
        // The start can come after asynchronous work, so the check polls peekNextStartedActivity,
        // which leaves the intent queued for the assertion below to take.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
