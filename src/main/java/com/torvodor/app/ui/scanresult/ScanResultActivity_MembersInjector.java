/*
 * Fills the injectable fields of a ScanResultActivity from twenty-one providers that the injector
 * holds for its whole lifetime. create and the constructor only store the providers, and nothing
 * is resolved until injectMembers runs. injectMembers sets fields through
 * BaseActivity_MembersInjector first, then through AlarmsStateAwareActivity_MembersInjector, and
 * last through the static methods at the bottom of this class. Most targets get the value returned
 * by get() at injection time, but some get the Provider itself, so the activity can fetch a value
 * later. A few providers feed both a base field and one of the activity's own fields.
 */
package com.torvodor.app.ui.scanresult;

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
import com.torvodor.app.types.TextToSpeechEnable;
import com.torvodor.app.ui.common.AlarmsStateAwareActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;
import com.torvodor.app.util.vrc.RuntimeViewVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of activities, and each injectMembers call asks every
 * provider again rather than caching results.
 */
public final class ScanResultActivity_MembersInjector
    implements MembersInjector<ScanResultActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * This provider and the next have the same type, SharedPreference<Integer>, and differ only by
   * their position in the constructor. Swapping the two arguments would still compile but would
   * cross the terms-of-use and privacy-notice preferences.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * This provider and the next are both Provider<Intent>, so argument order alone keeps the
   * next-intent and pending-agreement-update bindings apart.
   */
  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  /**
   * This provider and the next share the type SharedPreference<Boolean>. The first one is also
   * used for an activity-level field in injectMembers.
   */
  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>>
      mSettingAlarmForFirstTimePreferenceProvider;

  private final Provider<Boolean> networkTimeEnabledProvider;

  /**
   * This provider feeds two targets. The Provider itself goes to the base mGlucoseUnitSetting
   * field, and a value taken from it goes to the activity's glucoseUnit.
   */
  private final Provider<GlucoseUnit> glucoseUnitAndMGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<AlarmsManager> mAlarmsManagerProvider;

  private final Provider<BleManager> mBleManagerProvider;

  private final Provider<RuntimeViewVerifier> runtimeViewVerifierProvider;

  private final Provider<TextToSpeechEnable> textToSpeechSettingProvider;

  /**
   * Only stores references and never calls get(), so building the injector resolves no dependency
   * and has no side effects.
   */
  public ScanResultActivity_MembersInjector(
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
      Provider<GlucoseUnit> glucoseUnitAndMGlucoseUnitSettingProvider,
      Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider,
      Provider<BleManager> mBleManagerProvider,
      Provider<RuntimeViewVerifier> runtimeViewVerifierProvider,
      Provider<TextToSpeechEnable> textToSpeechSettingProvider) {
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
    this.glucoseUnitAndMGlucoseUnitSettingProvider = glucoseUnitAndMGlucoseUnitSettingProvider;
    this.mSASProvider = mSASProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
    this.mAlarmsManagerProvider = mAlarmsManagerProvider;
    this.mBleManagerProvider = mBleManagerProvider;
    this.runtimeViewVerifierProvider = runtimeViewVerifierProvider;
    this.textToSpeechSettingProvider = textToSpeechSettingProvider;
  }

  /**
   * Static factory that does the same as the constructor. The argument order must match exactly,
   * because several parameters share a type and a mismatch would not be caught at compile time.
   */
  public static MembersInjector<ScanResultActivity> create(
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
      Provider<GlucoseUnit> glucoseUnitAndMGlucoseUnitSettingProvider,
      Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider,
      Provider<BleManager> mBleManagerProvider,
      Provider<RuntimeViewVerifier> runtimeViewVerifierProvider,
      Provider<TextToSpeechEnable> textToSpeechSettingProvider) {
    return new ScanResultActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, glucoseUnitAndMGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, mAlarmsManagerProvider, mBleManagerProvider, runtimeViewVerifierProvider, textToSpeechSettingProvider);
  }

  @Override
  public void injectMembers(ScanResultActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // Passes the Provider rather than a ScanSound, so no ScanSound is obtained during injection;
    // the activity calls get() when it needs one.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // This line and the next pass Provider<Intent> objects, so each Intent is obtained only when
    // the activity asks for it.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, mNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    // The Boolean is passed as a Provider, so the activity reads the network-time setting each
    // time it calls get(), not once at injection.
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, glucoseUnitAndMGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(instance, mAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(instance, mBleManagerProvider.get());
    // Calls get() a second time instead of reusing the value from the base injection. Whether both
    // fields end up holding the same object depends on the provider's scope.
    injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    // Stores a GlucoseUnit value fixed at injection time. A later change to the setting is seen
    // only through the Provider held in the base field.
    injectGlucoseUnit(instance, glucoseUnitAndMGlucoseUnitSettingProvider.get());
    injectRuntimeViewVerifier(instance, runtimeViewVerifierProvider.get());
    // Passes the Provider, so the activity reads the text-to-speech setting lazily.
    injectTextToSpeechSetting(instance, textToSpeechSettingProvider);
    injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
  }

  /**
   * Writes the ScanResultActivity field directly, so the field must be visible from this package.
   */
  public static void injectMTimeFunctions(ScanResultActivity instance, TimeOsFunctions _mTimeFunctions) {
    instance.mTimeFunctions = _mTimeFunctions;
  }

  public static void injectGlucoseUnit(ScanResultActivity instance,
      GlucoseUnit glucoseUnit) {
    instance.glucoseUnit = glucoseUnit;
  }

  public static void injectRuntimeViewVerifier(ScanResultActivity instance,
      RuntimeViewVerifier runtimeViewVerifier) {
    instance.runtimeViewVerifier = runtimeViewVerifier;
  }

  /**
   * Takes a Provider rather than a value, matching the field's type on the activity.
   */
  public static void injectTextToSpeechSetting(ScanResultActivity instance,
      Provider<TextToSpeechEnable> textToSpeechSetting) {
    instance.textToSpeechSetting = textToSpeechSetting;
  }

  public static void injectMAlarmTutorialCompletedPreference(
      ScanResultActivity instance,
      SharedPreference<Boolean> _mAlarmTutorialCompletedPreference) {
    instance.mAlarmTutorialCompletedPreference = _mAlarmTutorialCompletedPreference;
  }
}
