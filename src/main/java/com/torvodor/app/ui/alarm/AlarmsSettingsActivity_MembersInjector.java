/*
 * Fills an AlarmsSettingsActivity's injected fields for Dagger. Twenty-one Providers are captured
 * at construction. injectMembers walks the class hierarchy from the top: it sets the BaseActivity
 * fields first, then the AlarmsStateAwareActivity fields, then the NavigationDrawerActivity
 * fields, and last the three fields the activity declares itself. Most values are resolved with
 * get() at injection time. A few fields receive the Provider itself, so the activity resolves the
 * value whenever it calls get(). Apart from the providers, the injector holds no state between
 * injectMembers calls.
 */
package com.torvodor.app.ui.alarm;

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
import com.torvodor.app.ui.common.AlarmsStateAwareActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.common.NavigationDrawerActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmsSettingsActivity_MembersInjector
    implements MembersInjector<AlarmsSettingsActivity> {
  /**
   * The providers are stored, not resolved, so each injectMembers call asks them again. Under
   * Dagger, a scoped binding hands back the same object each time, and an unscoped one hands back
   * a new object.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * One provider feeds two fields: BaseActivity's next-intent provider and
   * NavigationDrawerActivity's initial intent. Both therefore draw from the same Intent binding.
   */
  private final Provider<Intent> initialIntentAndMNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Passed on as a Provider and never resolved here, so the Boolean is read when the activity
   * calls get(), not fixed at injection time.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  /**
   * Used twice in injectMembers: once for the base-class field and once for the activity's own
   * field of the same name. Both receive the Provider, so the unit is looked up on each get().
   */
  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  /**
   * get() is called twice in injectMembers, once for each field. The base-class field and the
   * activity field share one Analytics object only if the binding is scoped.
   */
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<AlarmsManager> mAlarmsManagerProvider;

  private final Provider<BleManager> mBleManagerProvider;

  private final Provider<SharedPreference<String>> mFirstNameProvider;

  private final Provider<SharedPreference<String>> mLastNameProvider;

  /**
   * Several parameters share a type: two SharedPreference<Integer>, two SharedPreference<Boolean>,
   * two SharedPreference<String> and two Provider<Intent>. Swapping any pair would still compile
   * but would wire the wrong value, so the caller must pass them in exactly this order.
   */
  public AlarmsSettingsActivity_MembersInjector(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider,
      Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> initialIntentAndMNextIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider,
      Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider,
      Provider<BleManager> mBleManagerProvider,
      Provider<SharedPreference<String>> mFirstNameProvider,
      Provider<SharedPreference<String>> mLastNameProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.mTimeFunctionsProvider = mTimeFunctionsProvider;
    this.mContainerProvider = mContainerProvider;
    this.mScanSoundProvider = mScanSoundProvider;
    this.mLabelingServiceProvider = mLabelingServiceProvider;
    this.mPendingTermsOfUseVersionProvider = mPendingTermsOfUseVersionProvider;
    this.mPendingPrivacyNoticeVersionProvider = mPendingPrivacyNoticeVersionProvider;
    this.mLastAgreementCheckTimeProvider = mLastAgreementCheckTimeProvider;
    this.initialIntentAndMNextIntentProvider = initialIntentAndMNextIntentProvider;
    this.mPendingAgreementUpdateProvider = mPendingAgreementUpdateProvider;
    this.mAlarmTutorialCompletedPreferenceProvider = mAlarmTutorialCompletedPreferenceProvider;
    this.mSettingAlarmForFirstTimePreferenceProvider =
        mSettingAlarmForFirstTimePreferenceProvider;
    this.networkTimeEnabledProvider = networkTimeEnabledProvider;
    this.mGlucoseUnitSettingProvider = mGlucoseUnitSettingProvider;
    this.mSASProvider = mSASProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
    this.mAlarmsManagerProvider = mAlarmsManagerProvider;
    this.mBleManagerProvider = mBleManagerProvider;
    this.mFirstNameProvider = mFirstNameProvider;
    this.mLastNameProvider = mLastNameProvider;
  }

  /**
   * Static factory that takes the same parameters in the same order as the constructor and only
   * forwards to it.
   */
  public static MembersInjector<AlarmsSettingsActivity> create(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider,
      Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> initialIntentAndMNextIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider,
      Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider,
      Provider<BleManager> mBleManagerProvider,
      Provider<SharedPreference<String>> mFirstNameProvider,
      Provider<SharedPreference<String>> mLastNameProvider) {
    return new AlarmsSettingsActivity_MembersInjector(
        mAppDatabaseProvider,
        mTimeFunctionsProvider,
        mContainerProvider,
        mScanSoundProvider,
        mLabelingServiceProvider,
        mPendingTermsOfUseVersionProvider,
        mPendingPrivacyNoticeVersionProvider,
        mLastAgreementCheckTimeProvider,
        initialIntentAndMNextIntentProvider,
        mPendingAgreementUpdateProvider,
        mAlarmTutorialCompletedPreferenceProvider,
        mSettingAlarmForFirstTimePreferenceProvider,
        networkTimeEnabledProvider,
        mGlucoseUnitSettingProvider,
        mSASProvider,
        mAnalyticsProvider,
        lastScanTimerProvider,
        mAlarmsManagerProvider,
        mBleManagerProvider,
        mFirstNameProvider,
        mLastNameProvider);
  }

  @Override
  public void injectMembers(AlarmsSettingsActivity instance) {
    // Inherited fields are filled before the subclass's own fields, following the class hierarchy
    // from BaseActivity downwards.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // mScanSound receives the Provider rather than a ScanSound, so the sound object is obtained
    // only when the activity calls get().
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, mLastAgreementCheckTimeProvider.get());
    // Passes the Provider, so each get() by the activity asks the Intent binding again.
    BaseActivity_MembersInjector.injectMNextIntentProvider(
        instance, initialIntentAndMNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // AlarmsStateAwareActivity's two fields are resolved once, here.
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(
        instance, mAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(
        instance, mBleManagerProvider.get());
    // The NavigationDrawerActivity name preferences are resolved now, while the initial intent
    // below stays a Provider.
    NavigationDrawerActivity_MembersInjector.injectMFirstName(
        instance, mFirstNameProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMLastName(
        instance, mLastNameProvider.get());
    NavigationDrawerActivity_MembersInjector.injectInitialIntent(
        instance, initialIntentAndMNextIntentProvider);
    // The activity's own fields are set through this class's static methods, separately from the
    // same-named inherited fields filled above. Both sets come from the same providers.
    injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    injectMSettingAlarmForFirstTimePreference(
        instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Static, so no injector instance is needed; injectMembers calls the base-class injectors'
   * methods the same way. It writes the field directly, so the field must not be private.
   */
  public static void injectMGlucoseUnitSetting(
      AlarmsSettingsActivity instance, Provider<GlucoseUnit> mGlucoseUnitSetting) {
    instance.mGlucoseUnitSetting = mGlucoseUnitSetting;
  }

  /**
   * Stores the preference wrapper itself, already resolved by the caller.
   */
  public static void injectMSettingAlarmForFirstTimePreference(
      AlarmsSettingsActivity instance,
      SharedPreference<Boolean> mSettingAlarmForFirstTimePreference) {
    instance.mSettingAlarmForFirstTimePreference = mSettingAlarmForFirstTimePreference;
  }

  /**
   * Stores whichever Analytics instance the caller resolved.
   */
  public static void injectMAnalytics(AlarmsSettingsActivity instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
