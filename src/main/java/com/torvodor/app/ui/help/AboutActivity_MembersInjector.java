/*
 * Sets every injected field of an AboutActivity from nineteen providers. create and the
 * constructor only store the providers, so no dependency is obtained until injectMembers runs.
 * injectMembers first fills the fields AboutActivity inherits from BaseActivity through
 * BaseActivity_MembersInjector, then its own three fields through the static setters at the end.
 * Most inherited fields receive a value taken from get() at injection time, while five receive the
 * provider itself so the activity can ask for a value later.
 */
package com.torvodor.app.ui.help;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Typed to AboutActivity, so it fills BaseActivity's fields only as part of injecting this
 * subclass.
 */
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  /**
   * Each provider field is final and set once in the constructor; the field order matches the
   * constructor and create parameters.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  /**
   * Feeds two fields: BaseActivity's mSAS and AboutActivity's own mSas.
   */
  private final Provider<SAS> mSASAndMSasProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<ApplicationConfigurationValues> appConfigProvider;

  /**
   * Supplies the String that AboutActivity marks with the CountryName qualifier; an unqualified
   * String binding would not match that field.
   */
  private final Provider<String> countryNameProvider;

  /**
   * Parameters are stored as given, with no null checks or calls. A provider that cannot supply a
   * value therefore fails only later, inside injectMembers.
   */
  public AboutActivity_MembersInjector(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider,
      Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> mNextIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider,
      Provider<SAS> mSASAndMSasProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<ApplicationConfigurationValues> appConfigProvider,
      Provider<String> countryNameProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.mTimeFunctionsProvider = mTimeFunctionsProvider;
    this.mContainerProvider = mContainerProvider;
    this.mScanSoundProvider = mScanSoundProvider;
    this.mLabelingServiceProvider = mLabelingServiceProvider;
    this.mPendingTermsOfUseVersionProvider = mPendingTermsOfUseVersionProvider;
    this.mPendingPrivacyNoticeVersionProvider = mPendingPrivacyNoticeVersionProvider;
    this.mLastAgreementCheckTimeProvider = mLastAgreementCheckTimeProvider;
    this.mNextIntentProvider = mNextIntentProvider;
    this.mPendingAgreementUpdateProvider = mPendingAgreementUpdateProvider;
    this.mAlarmTutorialCompletedPreferenceProvider = mAlarmTutorialCompletedPreferenceProvider;
    this.mSettingAlarmForFirstTimePreferenceProvider = mSettingAlarmForFirstTimePreferenceProvider;
    this.networkTimeEnabledProvider = networkTimeEnabledProvider;
    this.mGlucoseUnitSettingProvider = mGlucoseUnitSettingProvider;
    this.mSASAndMSasProvider = mSASAndMSasProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
    this.appConfigProvider = appConfigProvider;
    this.countryNameProvider = countryNameProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor, in the same order. Swapping
   * two providers of the same type, such as the two SharedPreference<Integer>, the two Intent or
   * the two SharedPreference<Boolean> ones, would still compile but wire the wrong values.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider,
      Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> mNextIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider,
      Provider<SAS> mSASAndMSasProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<ApplicationConfigurationValues> appConfigProvider,
      Provider<String> countryNameProvider) {
    return new AboutActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASAndMSasProvider, mAnalyticsProvider, lastScanTimerProvider, appConfigProvider, countryNameProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // Passes the provider rather than a value, as the next-intent, pending agreement update,
    // network time and glucose unit lines below also do. Those values are therefore resolved
    // whenever the activity calls get(), not here.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, mNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    // get() is called here and again for mSas below, so the two fields refer to the same SAS
    // object only if this provider returns the same instance on each call.
    BaseActivity_MembersInjector.injectMSAS(instance, mSASAndMSasProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // This sets the subclass's own SAS field, separate from the inherited one set above.
    injectMSas(instance, mSASAndMSasProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectCountryName(instance, countryNameProvider.get());
  }

  /**
   * Direct field assignment, which is why mSas in AboutActivity cannot be private; the two setters
   * below work the same way.
   */
  public static void injectMSas(AboutActivity instance, SAS mSas) {
    instance.mSas = mSas;
  }

  public static void injectAppConfig(AboutActivity instance,
      ApplicationConfigurationValues appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectCountryName(AboutActivity instance, String countryName) {
    instance.countryName = countryName;
  }
}
