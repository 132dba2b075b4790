/*
 * Checks which screen SplashActivity starts for a given stored state. Each test writes the state
 * through AppStates, or leaves a fresh install. It then creates a splash screen and reads the
 * first activity that screen started. A separate test calls the licence check directly and expects
 * it to fail with the invalid-licence reason.
 */
package com.torvodor.app.core.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.torvodor.app.core.App;
import com.torvodor.app.core.AppError;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.SplashActivity;
import com.torvodor.app.ui.common.AppConfigurationDownloadActivity;
import com.torvodor.app.ui.common.DataMigrationActivity;
import com.torvodor.app.ui.common.LicenseCheckActivity;
import com.torvodor.app.ui.common.ScanSensorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher starts the screen that AppModule.provideInitialIntent picks from the stored state.
 */
@RunWith(RobolectricTestRunner.class)
public class InitialIntentTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Only create() is driven, so the next screen must be started from onCreate; the assertNotNull
     * fails the test if the splash started nothing.
     */
    private String launchAndGetNextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallStartsWithTheConfigurationDownload() {
        assertEquals(AppConfigurationDownloadActivity.class.getName(), launchAndGetNextScreen());
    }

    @Test
    public void fullySetUpAppOpensHome() {
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");

        assertEquals(HomeActivity.class.getName(), launchAndGetNextScreen());
    }

    @Test
    public void onlyAnInstallWithoutSensorDataIsOfferedTheOlderAppsData() {
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");
        // Clearing the migration preferences removes the "done" flag that completeEntryFlow set,
        // and the state otherwise stays fully set up.
        app.getSharedPreferences("DataMigrationActivityPrefs", Context.MODE_PRIVATE).edit().clear().commit();

        assertEquals(DataMigrationActivity.class.getName(), launchAndGetNextScreen());

        // Reaching the sensor service through an injected fragment and listing its sensors is
        // expected to change the outcome: the next launch goes home, even though the migration
        // flag is still cleared.
        ScanSensorFragment scan = new ScanSensorFragment();
        scan.injectWith(App.getDaggerComponent());
        scan.getSAS().getSensors();
        assertEquals(HomeActivity.class.getName(), launchAndGetNextScreen());
    }

    @Test
    public void requiredLicenceCheckOpensTheLicenceScreen() {
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");
        // Only this flag differs from the fully set-up state, so it alone must route to the
        // licence screen.
        new PrefsModule().provideLicenseCheckRequiredPreference(AppStates.preferences(app)).set(true);

        assertEquals(LicenseCheckActivity.class.getName(), launchAndGetNextScreen());
    }

    @Test
    public void licenceCheckIsRefusedAsAnInvalidLicence() {
        // test() subscribes to the check at once; with no stored state it is expected to end in an
        // error whose AppError reason is SYS_INVALID_LICENSE, not to complete.
        new AppModule(app).provideLicenseCheck().test()
                .assertError(e -> AppError.getReason(e) == AppError.Reason.SYS_INVALID_LICENSE);
    }
}
