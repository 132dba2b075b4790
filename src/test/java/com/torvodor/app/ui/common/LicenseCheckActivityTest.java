package com.torvodor.app.ui.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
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

    @Before
    public void runRxOnTheTestThread() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void staysWhenTheCheckRefuses() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");
        AppStates.licenseCheckRequired(app).set(true);
        LicenseCheckActivity activity = Robolectric.buildActivity(LicenseCheckActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.licenseCheckRequired.get());
    }
}
