package com.torvodor.app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.standin.StandInServers;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.util.AppUtils;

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
 * A version check the account API stand-in accepts clears the version-check flag and goes on to
 * the initial intent.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private StandInServers servers;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        servers = new StandInServers(AppUtils.getFullVersionIdentifierForNewYu());
    }

    @After
    public void tearDown() throws Exception {
        servers.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void successClearsTheFlagAndGoesOn() throws Exception {
        AppStates.completeEntryFlow(app, AppStates.servedConfig(servers), "token");
        SharedPreference<Boolean> flag = AppStates.versionCheckRequired(app);
        flag.set(true);

        VersionCheckActivity activity = Robolectric.buildActivity(VersionCheckActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(flag.get());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
