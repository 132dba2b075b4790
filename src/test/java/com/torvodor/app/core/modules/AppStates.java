package com.torvodor.app.core.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.core.App;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.util.AppUtils;

/**
 * Stored states of the app for tests, which begin behind the licence check: the entry flow done as
 * the app's own screens leave it.
 */
public final class AppStates {
    private AppStates() {
    }

    public static RxSharedPreferences preferences(App app) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        return RxSharedPreferences.create(preferences);
    }

    /**
     * Config cached, migration over, licence and version checks clear, a user logged in with the
     * given token, both agreements accepted and the setup wizard finished in mg/dL with 70-180.
     */
    public static void completeEntryFlow(App app, String configJson, String userToken) {
        RxSharedPreferences prefs = preferences(app);
        PrefsModule prefsModule = new PrefsModule();
        PrefsModule.wrap(prefs.getString("pref_app_configuration_" + AppUtils.getVersionForLabeling() + ".4751")).set(configJson);
        app.getSharedPreferences("DataMigrationActivityPrefs", Context.MODE_PRIVATE).edit().putBoolean("done", true).commit();
        prefsModule.provideLicenseCheckRequiredPreference(prefs).set(false);
        prefsModule.provideVersionCheckRequiredPreference(prefs).set(false);
        prefsModule.provideUserToken(prefs).set(userToken);

        AppModule appModule = new AppModule(app);
        appModule.provideTermsOfUse().markAsAccepted(app, 1, "en_US");
        appModule.providePrivacyNotice().markAsAccepted(app, 1, "en_US");

        prefsModule.provideGlucoseUnitsPreference(prefs).set(GlucoseUnit.MG_PER_DECILITER);
        prefsModule.provideGlucoseTargetMinPreference(prefs).set(70f);
        prefsModule.provideGlucoseTargetMaxPreference(prefs).set(180f);
        prefsModule.provideCarbUnitsPreference(prefs).set(CarbohydrateUnit.GRAMS);
        prefsModule.provideScanSoundPreference(prefs).set(ScanSound.OS_DEFAULT);
        prefsModule.provideSeenWelcomeScreenTutorialPreference(prefs).set(true);
        prefsModule.provideSeenGlucoseBackgroundTutorialPreference(prefs).set(true);
        prefsModule.provideSeenMyGlucoseTutorialPreference(prefs).set(true);
        prefsModule.provideSeenTrendArrowTutorialPreference(prefs).set(true);
        prefsModule.provideSeenTreatmentDecisionsSymbolTutorialPreference(prefs).set(true);
        prefsModule.provideSeenTreatmentDecisionsSensorTutorialPreference(prefs).set(true);
    }

    /** The entry flow up to the setup wizard: as completeEntryFlow, with no glucose unit chosen yet. */
    public static void beforeSetupWizard(App app, String configJson, String userToken) {
        completeEntryFlow(app, configJson, userToken);
        new PrefsModule().provideGlucoseUnitsPreference(preferences(app)).delete();
    }

    /** A cached configuration naming hosts that the test never reaches. */
    public static final String OFFLINE_CONFIG =
            "{\"newYuUrl\":\"https://localhost/api\",\"oneStepBaseUrl\":\"https://localhost/onestep\"}";

    /** The flags that send the entry flow through the licence and version checks. */
    public static SharedPreference<Boolean> licenseCheckRequired(App app) {
        return new PrefsModule().provideLicenseCheckRequiredPreference(preferences(app));
    }

    public static SharedPreference<Boolean> versionCheckRequired(App app) {
        return new PrefsModule().provideVersionCheckRequiredPreference(preferences(app));
    }
}
