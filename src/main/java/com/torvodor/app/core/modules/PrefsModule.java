/*
 * Dagger module that ties each app setting to a key in RxSharedPreferences and hands it out as the
 * app's own SharedPreference type through wrap. Many settings come in up to three forms: a
 * singleton preference object, an Observable taken from it, and an unscoped plain value read from
 * it on each injection. The Observable and plain-value bindings take the preference binding as
 * their input, so every reader of one setting shares the same key and default. Two providers also
 * repair stored data while they build: one drops a notification type that cannot be read back, the
 * other moves the old integer serving size into the float key.
 */
package com.torvodor.app.core.modules;

import android.support.annotation.Nullable;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.formatters.ObservableGlucoseFormatter;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.types.SensorNotificationType;
import com.torvodor.app.types.SerializableEnumConverter;
import com.torvodor.app.types.SerializableLocalDateConverter;
import com.torvodor.app.types.TextToSpeechEnable;

import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Provider;
import javax.inject.Singleton;

import org.apache.commons.lang3.Range;
import org.joda.time.LocalDate;

@dagger.Module
public final class PrefsModule {
    /**
     * Adapts a library Preference to the app's SharedPreference type; every preference binding in
     * this module is built through it.
     */
    public static <T> SharedPreference<T> wrap(Preference<T> preference) {
        return new RxSharedPreferenceWrapper<>(preference);
    }

    /**
     * Not scoped, so each injection builds a new wrapper over the same key and repeats the read
     * check below. The enum is stored through SerializableEnumConverter, which uses the type's
     * deserializeStringValue to read it back.
     */
    @Provides @Qualifiers.LastAcknowledgedSensorNotificationType
    public SharedPreference<SensorNotificationType> provideLastDismissedNotificationType(RxSharedPreferences prefs) {
        SharedPreference<SensorNotificationType> value = wrap(prefs.getObject(
            "pref_last_dismissed_notification_v2",
            SensorNotificationType.getNonNullRxPreferenceDefault(),
            new SerializableEnumConverter<>(SensorNotificationType::deserializeStringValue)
        ));

        // Reading once here makes a value of the wrong type fail now rather than inside a caller,
        // since Android SharedPreferences throws ClassCastException when the entry under a key has
        // another type. After delete() the key is unset, so later get() calls return the non-null
        // default.
        try {
            value.get();
        }
        catch (ClassCastException ex) {
            // A stored value that can't be read back is dropped.
            value.delete();
        }

        return value;
    }

    /**
     * Singleton, so the migration below runs when the component first builds this binding; until a
     * value is stored, reads return appConfig.appDefaultServingSize.
     */
    @Provides @Qualifiers.GramsPerServing @Singleton
    SharedPreference<Float> provideServingSizePreference(RxSharedPreferences prefs, ApplicationConfigurationValues appConfig) {
        SharedPreference<Float> newPref = wrap(prefs.getFloat("pref_serving_size_grams", appConfig.appDefaultServingSize));

        // Migrate from the old serving size pref, if set
        Preference<Integer> oldPref = prefs.getInteger("pref_serving_size");
        // The old value is copied before its key is deleted, so it is never gone from both keys at
        // once; for example a stored integer 15 becomes 15.0f under pref_serving_size_grams. Once
        // the old key is deleted, isSet() is false and later builds skip this block.
        if (oldPref.isSet()) {
            newPref.set((float) oldPref.get());
            oldPref.delete();
        }

        return newPref;
    }

    /**
     * Unscoped, so each injection reads the size stored at that moment rather than a value fixed
     * when the component was created.
     */
    @Provides @Qualifiers.GramsPerServing
    Float provideServingSize(@Qualifiers.GramsPerServing SharedPreference<Float> pref) {
        return pref.get();
    }

    @Provides @Qualifiers.LicenseCheck @Singleton
    SharedPreference<Boolean> provideLicenseCheckRequiredPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getBoolean("pref_license_check_required", true));
    }

    @Provides @Qualifiers.VersionCheckRequired @Singleton
    SharedPreference<Boolean> provideVersionCheckRequiredPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getBoolean("pref_version_check_required", false));
    }

    @Provides @Qualifiers.OverrideNetworkTimeCheck @Singleton
    SharedPreference<Boolean> provideOverrideNetworkTimeCheckPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getBoolean("override_network_time_check", false));
    }

    /**
     * Unscoped like the serving size, so each injection sees the flag as currently stored.
     */
    @Provides @Qualifiers.VersionCheckRequired
    Boolean provideVersionCheckRequired(@Qualifiers.VersionCheckRequired SharedPreference<Boolean> pref) {
        return pref.get();
    }

    /**
     * The default comes from the injected CountryCode binding and is used only while KEY_COUNTRY
     * has never been written.
     */
    @Provides @Qualifiers.Country @Singleton
    SharedPreference<String> provideCountryPreference(RxSharedPreferences prefs, @Qualifiers.CountryCode String countryCode) {
        return wrap(prefs.getString("KEY_COUNTRY", countryCode));
    }

    // Glucose units

    @Provides @Singleton
    public SharedPreference<GlucoseUnit> provideGlucoseUnitsPreference(RxSharedPreferences prefs) {
        // This singleton preference feeds both the Observable and the plain-value unit bindings
        // below, and through them both glucose formatters.
        return wrap(
            prefs.getObject("KEY_GLUCOSE_UNITS_V2", GlucoseUnit.getNonNullRxPreferenceDefault(), new SerializableEnumConverter<>(GlucoseUnit::deserializeStringValue))
        );
    }

    @Provides @Singleton
    Observable<GlucoseUnit> provideObservableGlucoseUnits(SharedPreference<GlucoseUnit> pref) {
        // Singleton, so all subscribers share one Observable taken from the single unit
        // preference.
        return pref.asObservable();
    }

    @Provides
    GlucoseUnit provideGlucoseUnits(SharedPreference<GlucoseUnit> pref) {
        // Unscoped: each request re-reads the preference, which is how GlucoseFormatter's Provider
        // sees a unit changed after the formatter was built.
        return pref.get();
    }

    @Provides @Qualifiers.GlucoseTargetMin @Singleton
    SharedPreference<Float> provideGlucoseTargetMinPreference(RxSharedPreferences prefs) {
        // Both bounds use their defaults only while the keys are unset, giving a target range of
        // 100 to 140 on a fresh install.
        return wrap(prefs.getFloat("KEY_GLUCOSE_RANGE_LOW", 100.0F));
    }

    @Provides @Qualifiers.GlucoseTargetMax @Singleton
    SharedPreference<Float> provideGlucoseTargetMaxPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getFloat("KEY_GLUCOSE_RANGE_HIGH", 140.0F));
    }

    @Provides
    Range<Float> provideGlucoseTargetRange(@Qualifiers.GlucoseTargetMin SharedPreference<Float> min, @Qualifiers.GlucoseTargetMax SharedPreference<Float> max) {
        // Unscoped, so each injection snapshots the two stored values. Range.between orders its
        // arguments, so if min is stored as 150 and max as 140 the result is still the range 140
        // to 150.
        return Range.between(min.get(), max.get());
    }

    @Provides @Singleton
    GlucoseFormatter provideGlucoseFormatter(Provider<GlucoseUnit> glucoseUnitProvider) {
        // The formatter is a singleton but takes a Provider rather than a GlucoseUnit, so each
        // lookup goes back through the unscoped unit binding and picks up later changes.
        return new GlucoseFormatter(glucoseUnitProvider);
    }

    @Provides @Singleton
    ObservableGlucoseFormatter provideObservableGlucoseFormatter(Observable<GlucoseUnit> glucoseUnitObservable) {
        // Given the shared unit Observable, this formatter can follow unit changes as they are
        // emitted instead of holding one unit.
        return new ObservableGlucoseFormatter(glucoseUnitObservable);
    }

    // Carb units

    @Provides @Singleton
    public SharedPreference<CarbohydrateUnit> provideCarbUnitsPreference(RxSharedPreferences prefs) {
        // Same arrangement as the glucose units: one singleton preference that the Observable and
        // plain-value bindings below read from.
        return wrap(
            prefs.getObject("KEY_CARB_UNITS_V2", CarbohydrateUnit.getNonNullRxPreferenceDefault(), new SerializableEnumConverter<>(CarbohydrateUnit::deserializeStringValue))
        );
    }

    @Provides @Singleton
    Observable<CarbohydrateUnit> provideObservableCarbUnits(SharedPreference<CarbohydrateUnit> pref) {
        return pref.asObservable();
    }

    @Provides
    CarbohydrateUnit provideCarbUnits(SharedPreference<CarbohydrateUnit> pref) {
        // Re-read on each injection, like the glucose unit.
        return pref.get();
    }

    @Provides @Singleton
    public SharedPreference<ScanSound> provideScanSoundPreference(RxSharedPreferences prefs) {
        return wrap(
            prefs.getObject("KEY_SCAN_SOUND_V2", ScanSound.getNonNullRxPreferenceDefault(), new SerializableEnumConverter<>(ScanSound::deserializeStringValue))
        );
    }

    @Provides @Singleton
    Observable<ScanSound> provideObservableScanSound(SharedPreference<ScanSound> pref) {
        return pref.asObservable();
    }

    @Provides @Nullable
    ScanSound provideScanSound(SharedPreference<ScanSound> pref) {
        return pref.get();
    }

    @Provides @Singleton
    public SharedPreference<TextToSpeechEnable> provideTextToSpeechPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getObject("KEY_TEXT_TO_SPEECH_V2", TextToSpeechEnable.getNonNullRxPreferenceDefault(), new SerializableEnumConverter<>(TextToSpeechEnable::deserializeStringValue)));
    }

    @Provides @Singleton
    Observable<TextToSpeechEnable> provideObservableTextToSpeechEnable(SharedPreference<TextToSpeechEnable> pref) {
        return pref.asObservable();
    }

    @Provides
    TextToSpeechEnable provideTextToSpeech(SharedPreference<TextToSpeechEnable> pref) {
        return pref.get();
    }

    @Provides @Qualifiers.ApplicationId @Singleton
    SharedPreference<String> provideApplicationId(RxSharedPreferences prefs) {
        return wrap(prefs.getString("pref_application_id", ""));
    }

    @Provides @Qualifiers.UserToken @Singleton
    SharedPreference<String> provideUserToken(RxSharedPreferences prefs) {
        // The user token and account id use the library's overload without an explicit default,
        // unlike most keys above.
        return wrap(prefs.getString("KEY_USER_TOKEN"));
    }

    @Provides @Qualifiers.AccountId @Singleton
    SharedPreference<String> provideAccountId(RxSharedPreferences prefs) {
        return wrap(prefs.getString("KEY_ACCOUNT_ID"));
    }

    // User Info

    @Provides @Qualifiers.FirstName @Singleton
    SharedPreference<String> provideFirstNamePreference(RxSharedPreferences prefs) {
        return wrap(prefs.getString("pref_user_first_name", ""));
    }

    /**
     * Singleton, so the name is read once at first injection and later edits are not seen here;
     * inject the preference itself to read the current value.
     */
    @Qualifiers.FirstName @Provides @Singleton
    String provideFirstName(@Qualifiers.FirstName SharedPreference<String> pref) {
        return pref.get();
    }

    @Provides @Qualifiers.LastName @Singleton
    SharedPreference<String> provideLastNamePreference(RxSharedPreferences prefs) {
        return wrap(prefs.getString("pref_user_last_name", ""));
    }

    /**
     * Fixed at first injection, as with the first name.
     */
    @Qualifiers.LastName @Provides @Singleton
    String provideLastName(@Qualifiers.LastName SharedPreference<String> pref) {
        return pref.get();
    }

    @Provides @Qualifiers.Email @Singleton
    SharedPreference<String> provideEmailPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getString("pref_user_email"));
    }

    /**
     * Also read once and kept for the life of the component.
     */
    @Qualifiers.Email @Provides @Singleton
    String provideEmail(@Qualifiers.Email SharedPreference<String> pref) {
        return pref.get();
    }

    @Provides @Qualifiers.DateOfBirth @Singleton
    SharedPreference<LocalDate> provideDateOfBirthPreference(RxSharedPreferences prefs) {
        // The fallback date is computed when this singleton is first built: fifty years before the
        // day of that build.
        return wrap(prefs.getObject("KEY_DATE_OF_BIRTH", LocalDate.now().minusYears(50), new SerializableLocalDateConverter()));
    }

    @Qualifiers.DateOfBirth @Provides @Singleton
    LocalDate provideDateOfBirth(@Qualifiers.DateOfBirth SharedPreference<LocalDate> pref) {
        // isSet() lets callers get null rather than the computed fallback when no birth date was
        // ever stored; being a singleton, this result is fixed at first injection.
        return pref.isSet() ? pref.get() : null;
    }

    // NFC/Reader Settings

    @Provides @Qualifiers.PhoneNfcVibration @Singleton
    SharedPreference<Boolean> providePhoneNfcVibrationPreference(RxSharedPreferences prefs) {
        // The vibration keys and the tutorial flags below pass no default, so reads return the
        // library's default for the type until a value is stored.
        return wrap(prefs.getBoolean("pref_phone_nfc_vibration"));
    }

    @Provides @Qualifiers.NfcVibrationVersion @Singleton
    SharedPreference<String> provideNfcVibrationVersionPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getString("pref_nfc_vibration_version"));
    }

    // Tutorials

    @Provides @Qualifiers.WelcomeTutorial @Singleton
    SharedPreference<Boolean> provideSeenWelcomeScreenTutorialPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getBoolean("pref_seen_welcome_tutorial"));
    }

    @Provides @Qualifiers.SeenMyGlucoseTutorial @Singleton
    SharedPreference<Boolean> provideSeenMyGlucoseTutorialPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getBoolean("pref_seen_my_glucose_tutorial"));
    }

    @Provides @Qualifiers.GlucoseBackgroundColorTutorial @Singleton
    SharedPreference<Boolean> provideSeenGlucoseBackgroundTutorialPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getBoolean("pref_seen_glucose_background_tutorial"));
    }

    @Provides @Qualifiers.TreatmentDecisionsSymbol @Singleton
    SharedPreference<Boolean> provideSeenTreatmentDecisionsSymbolTutorialPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getBoolean("pref_seen_treatment_decisions_symbol_tutorial"));
    }

    @Provides @Qualifiers.TreatmentDecisionsSensor @Singleton
    SharedPreference<Boolean> provideSeenTreatmentDecisionsSensorTutorialPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getBoolean("pref_seen_treatment_decisions_sensor_tutorial"));
    }

    @Provides @Qualifiers.SeenTrendArrowTutorial @Singleton
    SharedPreference<Boolean> provideSeenTrendArrowTutorialPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getBoolean("pref_seen_trend_arrow_tutorial"));
    }

    @Provides @Qualifiers.PendingTermsOfUseVersion @Singleton
    SharedPreference<Integer> providePendingTermsOfUseVersionPreference(RxSharedPreferences prefs) {
        // Integer and long keys here also read the library's default until set.
        return wrap(prefs.getInteger("pref_pending_terms_of_use_version"));
    }

    @Provides @Qualifiers.PendingPrivacyNoticeVersion @Singleton
    SharedPreference<Integer> providePendingPrivacyNoticeVersionPreference(RxSharedPreferences prefs) {
        return wrap(prefs.getInteger("pref_pending_privacy_notice_version"));
    }

    @Provides @Qualifiers.LastAgreementCheckTime @Singleton
    SharedPreference<Long> provideLastAgreementCheckTimePreference(RxSharedPreferences prefs) {
        return wrap(prefs.getLong("pref_last_agreement_check_time"));
    }

    @Provides @Qualifiers.AlarmTutorialCompletedOnce @Singleton
    SharedPreference<Boolean> provideAlarmTutorialCompletedOncePreference(RxSharedPreferences prefs) {
        return wrap(prefs.getBoolean("alarm_tutorial_completed_once", false));
    }

    @Provides @Qualifiers.SettingAlarmForFirstTime @Singleton
    SharedPreference<Boolean> provideAlarmSetCheckFirstTimePreference(RxSharedPreferences prefs) {
        // Unlike the tutorial flags, this one starts true and stays true until something stores
        // false.
        return wrap(prefs.getBoolean("setting_alarm_for_first_time", true));
    }

}
