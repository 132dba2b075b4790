/*
 * Fills the dependency fields of a BaseActivity from seventeen providers held since construction.
 * injectMembers goes through the providers in a fixed order and hands each result to a static
 * setter that writes one field on the activity. These setters can also be called on their own to
 * set a single field. Twelve fields get a value fetched once, during injection. Five get the
 * Provider object itself, so the activity resolves those values only when it later calls get().
 */
package com.torvodor.app.ui.common;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state but the providers. One injector can serve any number of activities, and every
 * injectMembers call asks each provider again rather than reusing earlier results.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * This and the next field share the type SharedPreference<Integer>, so only argument position
   * tells them apart; swapping them in the constructor or create call would compile and silently
   * cross the terms-of-use and privacy-notice values.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * Like the two preference providers above, the two Intent providers share one type and are told
   * apart only by position.
   */
  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  /**
   * Another same-typed pair: the tutorial-completed and first-time-alarm preferences are both
   * SharedPreference<Boolean>, so their order in every argument list must match the field order.
   */
  private final Provider<SharedPreference<Boolean>>
      mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>>
      mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Passed through unresolved by injectMembers, so the Boolean is read each time the activity asks
   * for it, not frozen at injection time.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs. Argument order
   * matters because several parameters share a type and the compiler cannot catch a swap between
   * them.
   */
  public BaseActivity_MembersInjector(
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
      Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider) {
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
    this.mSettingAlarmForFirstTimePreferenceProvider =
        mSettingAlarmForFirstTimePreferenceProvider;
    this.networkTimeEnabledProvider = networkTimeEnabledProvider;
    this.mGlucoseUnitSettingProvider = mGlucoseUnitSettingProvider;
    this.mSASProvider = mSASProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
  }

  /**
   * Static factory that passes every argument, in the same order, straight to the constructor.
   */
  public static MembersInjector<BaseActivity> create(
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
      Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider) {
    return new BaseActivity_MembersInjector(
        mAppDatabaseProvider,
        mTimeFunctionsProvider,
        mContainerProvider,
        mScanSoundProvider,
        mLabelingServiceProvider,
        mPendingTermsOfUseVersionProvider,
        mPendingPrivacyNoticeVersionProvider,
        mLastAgreementCheckTimeProvider,
        mNextIntentProvider,
        mPendingAgreementUpdateProvider,
        mAlarmTutorialCompletedPreferenceProvider,
        mSettingAlarmForFirstTimePreferenceProvider,
        networkTimeEnabledProvider,
        mGlucoseUnitSettingProvider,
        mSASProvider,
        mAnalyticsProvider,
        lastScanTimerProvider);
  }

  /**
   * Writes the fields one after another. If a provider's get() throws, the fields set before it
   * keep their values, the later ones stay unset and the exception reaches the caller.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMAppDatabase(instance, mAppDatabaseProvider.get());
    injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    injectMContainer(instance, mContainerProvider.get());
    // Hands over the provider itself, matching the Provider<ScanSound> field type on the activity,
    // so each ScanSound is obtained on demand.
    injectMScanSound(instance, mScanSoundProvider);
    injectMLabelingService(instance, mLabelingServiceProvider.get());
    injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // Both Intent providers are passed unresolved, so each get() on the activity side asks this
    // provider at that moment.
    injectMNextIntentProvider(instance, mNextIntentProvider);
    injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    injectMAlarmTutorialCompletedPreference(
        instance, mAlarmTutorialCompletedPreferenceProvider.get());
    injectMSettingAlarmForFirstTimePreference(
        instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    // Provider passed as is, matching the Provider<Boolean> field on the activity.
    injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    // The glucose unit is also left as a provider, so the activity reads the current setting at
    // each use instead of the value present at injection.
    injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    // Resolved here like the remaining fields, so these last three hold whatever the providers
    // returned during this call.
    injectMSAS(instance, mSASProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectLastScanTimer(instance, lastScanTimerProvider.get());
  }

  /**
   * Each setter assigns the field directly, so the matching BaseActivity fields must not be
   * private and must be reachable from this package.
   */
  public static void injectMAppDatabase(BaseActivity instance, AppDatabase mAppDatabase) {
    instance.mAppDatabase = mAppDatabase;
  }

  public static void injectMTimeFunctions(BaseActivity instance, TimeOsFunctions mTimeFunctions) {
    instance.mTimeFunctions = mTimeFunctions;
  }

  public static void injectMContainer(BaseActivity instance, ActivityContainer mContainer) {
    instance.mContainer = mContainer;
  }

  /**
   * Unlike most setters, this one takes a Provider, mirroring the Provider-typed field it writes.
   */
  public static void injectMScanSound(BaseActivity instance, Provider<ScanSound> mScanSound) {
    instance.mScanSound = mScanSound;
  }

  public static void injectMLabelingService(
      BaseActivity instance, LabelingService mLabelingService) {
    instance.mLabelingService = mLabelingService;
  }

  public static void injectMPendingTermsOfUseVersion(
      BaseActivity instance, SharedPreference<Integer> mPendingTermsOfUseVersion) {
    instance.mPendingTermsOfUseVersion = mPendingTermsOfUseVersion;
  }

  public static void injectMPendingPrivacyNoticeVersion(
      BaseActivity instance, SharedPreference<Integer> mPendingPrivacyNoticeVersion) {
    instance.mPendingPrivacyNoticeVersion = mPendingPrivacyNoticeVersion;
  }

  public static void injectMLastAgreementCheckTime(
      BaseActivity instance, SharedPreference<Long> mLastAgreementCheckTime) {
    instance.mLastAgreementCheckTime = mLastAgreementCheckTime;
  }

  public static void injectMNextIntentProvider(
      BaseActivity instance, Provider<Intent> mNextIntentProvider) {
    instance.mNextIntentProvider = mNextIntentProvider;
  }

  public static void injectMPendingAgreementUpdateProvider(
      BaseActivity instance, Provider<Intent> mPendingAgreementUpdateProvider) {
    instance.mPendingAgreementUpdateProvider = mPendingAgreementUpdateProvider;
  }

  public static void injectMAlarmTutorialCompletedPreference(
      BaseActivity instance, SharedPreference<Boolean> mAlarmTutorialCompletedPreference) {
    instance.mAlarmTutorialCompletedPreference = mAlarmTutorialCompletedPreference;
  }

  public static void injectMSettingAlarmForFirstTimePreference(
      BaseActivity instance, SharedPreference<Boolean> mSettingAlarmForFirstTimePreference) {
    instance.mSettingAlarmForFirstTimePreference = mSettingAlarmForFirstTimePreference;
  }

  public static void injectNetworkTimeEnabled(
      BaseActivity instance, Provider<Boolean> networkTimeEnabled) {
    instance.networkTimeEnabled = networkTimeEnabled;
  }

  public static void injectMGlucoseUnitSetting(
      BaseActivity instance, Provider<GlucoseUnit> mGlucoseUnitSetting) {
    instance.mGlucoseUnitSetting = mGlucoseUnitSetting;
  }

  public static void injectMSAS(BaseActivity instance, SAS mSAS) {
    instance.mSAS = mSAS;
  }

  public static void injectMAnalytics(BaseActivity instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  /**
   * Last field written by injectMembers; it receives an ElapsedTimer resolved from its provider
   * during injection.
   */
  public static void injectLastScanTimer(BaseActivity instance, ElapsedTimer lastScanTimer) {
    instance.lastScanTimer = lastScanTimer;
  }
}
