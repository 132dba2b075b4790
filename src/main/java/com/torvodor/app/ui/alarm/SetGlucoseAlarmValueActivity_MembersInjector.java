/*
 * Fills the fields of a SetGlucoseAlarmValueActivity from eighteen providers that are stored when
 * the injector is built. injectMembers first passes each value or provider to the
 * BaseActivity_MembersInjector setters so the inherited fields are set. It then sets the
 * activity's own glucose unit, alarms manager and analytics fields through the static helpers at
 * the end of the class. Each call to injectMembers asks the providers again, so every activity
 * injected gets values fetched at that moment. The static helpers can also be called on their own
 * to set a single field.
 */
package com.torvodor.app.ui.alarm;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetGlucoseAlarmValueActivity_MembersInjector implements MembersInjector<SetGlucoseAlarmValueActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * This provider and the next one have the same type, so only their position tells them apart.
   * Swapping the two constructor arguments would still compile but would cross the terms-of-use
   * and privacy-notice values.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * The two Intent providers, and the two Boolean preference providers below, also share a type
   * and rely only on argument order.
   */
  private final Provider<Intent> mNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<AlarmsManager> mAlarmsManagerProvider;

  /**
   * Stores each provider as given, without checking for null. The argument order must match create
   * and every caller, because several parameters share a type.
   */
  public SetGlucoseAlarmValueActivity_MembersInjector(
      Provider<AppDatabase> mAppDatabaseProvider, Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> mNextIntentProvider, Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider) {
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
  }

  /**
   * Only forwards to the constructor and returns the result as a MembersInjector, so callers do
   * not depend on the concrete class.
   */
  public static MembersInjector<SetGlucoseAlarmValueActivity> create(
      Provider<AppDatabase> mAppDatabaseProvider, Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> mNextIntentProvider, Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider) {
    return new SetGlucoseAlarmValueActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, mAlarmsManagerProvider);
  }

  @Override
  public void injectMembers(SetGlucoseAlarmValueActivity instance) {
    // The inherited base-activity fields are set before the three fields of this activity's own
    // class.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // The scan sound, next intent, pending agreement, network time and glucose unit fields receive
    // the Provider itself rather than a value. The activity then calls get() when it needs one,
    // instead of keeping a value captured at injection time.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    // This resolves the SharedPreference wrapper once. Reading or writing the stored value is left
    // to the activity.
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, mNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    // The same glucose unit provider object goes to both the base field here and the subclass
    // field below, so both read from one source.
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    // mAnalyticsProvider.get() is called here and again below. The two fields hold the same object
    // only if the provider returns the same instance on each call.
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    // The alarms manager is fetched once here and kept for the activity's lifetime.
    injectMAlarmsManager(instance, mAlarmsManagerProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * This stores a provider, not a unit, so each read of the current unit has to go through get().
   */
  public static void injectMGlucoseUnitSetting(SetGlucoseAlarmValueActivity instance,
      Provider<GlucoseUnit> mGlucoseUnitSetting) {
    instance.mGlucoseUnitSetting = mGlucoseUnitSetting;
  }

  public static void injectMAlarmsManager(SetGlucoseAlarmValueActivity instance,
      AlarmsManager mAlarmsManager) {
    instance.mAlarmsManager = mAlarmsManager;
  }

  public static void injectMAnalytics(SetGlucoseAlarmValueActivity instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
