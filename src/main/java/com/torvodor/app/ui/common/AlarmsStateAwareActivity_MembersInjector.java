/*
 * Fills the injected fields of AlarmsStateAwareActivity through Dagger's MembersInjector contract.
 * It keeps one Provider per field, nineteen in all: seventeen for fields set through
 * BaseActivity_MembersInjector and two for this activity's own managers. injectMembers first
 * delegates the inherited fields to the static setters of BaseActivity_MembersInjector, then sets
 * mAlarmsManager and mBleManager with its own static setters. Most fields receive a value resolved
 * when injection runs, while a few receive the Provider itself and resolve later.
 */
package com.torvodor.app.ui.common;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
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
 * All state is final once built, so one injector can fill any number of activity instances.
 */
public final class AlarmsStateAwareActivity_MembersInjector
    implements MembersInjector<AlarmsStateAwareActivity> {
  /**
   * Providers are stored in the same order as the constructor and create parameters. Matching is
   * by position, so adding or moving one must be done in the fields, both parameter lists, the
   * create call and injectMembers.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * The two Integer preference providers share a type, as do the two Boolean preference providers
   * and the two Intent providers. Only argument position tells them apart, so swapping a pair
   * still compiles but wires the wrong values.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Declared for a Boolean, but injectMembers hands over the Provider itself rather than a
   * resolved value.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<AlarmsManager> mAlarmsManagerProvider;

  private final Provider<BleManager> mBleManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AlarmsStateAwareActivity_MembersInjector(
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
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider,
      Provider<BleManager> mBleManagerProvider) {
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
    this.mSASProvider = mSASProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
    this.mAlarmsManagerProvider = mAlarmsManagerProvider;
    this.mBleManagerProvider = mBleManagerProvider;
  }

  /**
   * Static factory with the same parameter order; it only delegates to the constructor.
   */
  public static MembersInjector<AlarmsStateAwareActivity> create(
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
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider,
      Provider<BleManager> mBleManagerProvider) {
    return new AlarmsStateAwareActivity_MembersInjector(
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
        lastScanTimerProvider,
        mAlarmsManagerProvider,
        mBleManagerProvider);
  }

  @Override
  public void injectMembers(AlarmsStateAwareActivity instance) {
    // Base fields are filled before this class's own fields. Each get() here runs once per
    // injectMembers call, so these fields keep the value obtained at that moment.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // mScanSound receives the Provider, not a value, so the base class resolves a ScanSound each
    // time it calls get(). The same holds for mNextIntentProvider,
    // mPendingAgreementUpdateProvider, networkTimeEnabled and mGlucoseUnitSetting.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, mLastAgreementCheckTimeProvider.get());
    // Both Intent providers are passed whole, so an Intent is obtained only when the base class
    // calls get().
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, mNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // The activity's own managers come last. AlarmsStateAwareActivity.onCreate dereferences
    // mAlarmsManager right after super.onCreate, so injection must have finished by then.
    injectMAlarmsManager(instance, mAlarmsManagerProvider.get());
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Static so a field can be set on an instance without an injector object. It writes the public
   * field directly and stores whatever value is passed, null included.
   */
  public static void injectMAlarmsManager(
      AlarmsStateAwareActivity instance, AlarmsManager mAlarmsManager) {
    instance.mAlarmsManager = mAlarmsManager;
  }

  /**
   * Same direct field write for mBleManager.
   */
  public static void injectMBleManager(AlarmsStateAwareActivity instance, BleManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
