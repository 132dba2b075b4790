/*
 * Completes the entry flow with the offline configuration and raises the licence-check flag, then
 * builds LicenseCheckActivity and drains the main looper. After a refused check the screen must
 * still be open, must have started nothing and must keep the flag set.
 */
package com.torvodor.app.ui.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.RxOnTestThread;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The licence screen only lets the user on when the check succeeds; the licence service here
 * always refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckActivityTest {

    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    @Test
    public void staysWhenTheCheckRefuses() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");
        AppStates.licenseCheckRequired(app).set(true);
        LicenseCheckActivity activity = Robolectric.buildActivity(LicenseCheckActivity.class).setup().get();
        // Drains the main looper so the check's posted result is handled before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Read through the activity's own field, which must still be true after the refusal.
        assertTrue(activity.licenseCheckRequired.get());
    }
}
