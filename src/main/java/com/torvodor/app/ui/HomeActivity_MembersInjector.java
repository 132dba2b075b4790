/*
 * Dagger members injector for HomeActivity. It holds one Provider per injected field of the
 * activity and its superclass chain. injectMembers fills them in class order: BaseActivity first,
 * then AlarmsStateAwareActivity, then NavigationDrawerActivity, then HomeActivity's own three
 * fields. Most setters receive a value resolved by get() at injection time, but six calls hand
 * over the Provider itself, so the receiving classes can resolve it later or more than once. The
 * constructor and create take their providers by position, so callers must pass them in the
 * declared order.
 */
package com.torvodor.app.ui;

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
import com.torvodor.app.types.SensorNotificationType;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Like every Provider field here, it is final and set only by the constructor; none is resolved
   * before injectMembers runs.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  /**
   * Passed to the base class unresolved, so a scan sound is obtained only when that class asks for
   * one.
   */
  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * Two providers of the same SharedPreference<Integer> type sit next to each other. Swapping them
   * in a call to create or the constructor would compile and inject the wrong preference into each
   * field.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * One provider feeds two fields: BaseActivity's next-intent provider and
   * NavigationDrawerActivity's initial intent.
   */
  private final Provider<Intent> initialIntentAndMNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * Passed unresolved, like the glucose unit provider below, so the value is read when it is used
   * rather than fixed at injection.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  /**
   * injectMembers calls get() on it twice, once for the base class field and once for
   * HomeActivity's own. Whether both receive the same object depends on how the provider is bound.
   */
  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<AlarmsManager> mAlarmsManagerProvider;

  private final Provider<BleManager> mBleManagerProvider;

  private final Provider<SharedPreference<String>> mFirstNameProvider;

  private final Provider<SharedPreference<String>> mLastNameProvider;

  /**
   * This provider and the next one back HomeActivity's own notification-type and sensor-serial
   * preferences.
   */
  private final Provider<SharedPreference<SensorNotificationType>> lastDismissedNotificationTypeProvider;

  private final Provider<SharedPreference<String>> previouslyStartedSensorSerialProvider;

  /**
   * Only stores the providers and resolves none of them, so building the injector runs no
   * dependency code.
   */
  public HomeActivity_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider, Provider<ScanSound> mScanSoundProvider,
      Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> initialIntentAndMNextIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider, Provider<BleManager> mBleManagerProvider,
      Provider<SharedPreference<String>> mFirstNameProvider,
      Provider<SharedPreference<String>> mLastNameProvider,
      Provider<SharedPreference<SensorNotificationType>> lastDismissedNotificationTypeProvider,
      Provider<SharedPreference<String>> previouslyStartedSensorSerialProvider) {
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
    this.mSettingAlarmForFirstTimePreferenceProvider = mSettingAlarmForFirstTimePreferenceProvider;
    this.networkTimeEnabledProvider = networkTimeEnabledProvider;
    this.mGlucoseUnitSettingProvider = mGlucoseUnitSettingProvider;
    this.mSASProvider = mSASProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.lastScanTimerProvider = lastScanTimerProvider;
    this.mAlarmsManagerProvider = mAlarmsManagerProvider;
    this.mBleManagerProvider = mBleManagerProvider;
    this.mFirstNameProvider = mFirstNameProvider;
    this.mLastNameProvider = mLastNameProvider;
    this.lastDismissedNotificationTypeProvider = lastDismissedNotificationTypeProvider;
    this.previouslyStartedSensorSerialProvider = previouslyStartedSensorSerialProvider;
  }

  /**
   * Static factory that forwards every argument to the constructor in the same order.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<TimeOsFunctions> mTimeFunctionsProvider,
      Provider<ActivityContainer> mContainerProvider,
      Provider<ScanSound> mScanSoundProvider, Provider<LabelingService> mLabelingServiceProvider,
      Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider,
      Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider,
      Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider,
      Provider<Intent> initialIntentAndMNextIntentProvider,
      Provider<Intent> mPendingAgreementUpdateProvider,
      Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider,
      Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider,
      Provider<Boolean> networkTimeEnabledProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider, Provider<BleManager> mBleManagerProvider,
      Provider<SharedPreference<String>> mFirstNameProvider,
      Provider<SharedPreference<String>> mLastNameProvider,
      Provider<SharedPreference<SensorNotificationType>> lastDismissedNotificationTypeProvider,
      Provider<SharedPreference<String>> previouslyStartedSensorSerialProvider) {
    return new HomeActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, initialIntentAndMNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, mAlarmsManagerProvider, mBleManagerProvider, mFirstNameProvider, mLastNameProvider, lastDismissedNotificationTypeProvider, previouslyStartedSensorSerialProvider);  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Superclass fields are filled before HomeActivity's own. Each get() result is fixed at this
    // point, while the fields given a Provider can change what they return later.
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // Receives the Provider itself, not a resolved value.
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // Same provider object that injectInitialIntent receives further down.
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMNextIntentProvider(instance, initialIntentAndMNextIntentProvider);
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    com.torvodor.app.ui.common.BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // AlarmsStateAwareActivity fields, including the alarms manager that HomeActivity uses to
    // clear glucose notifications.
    com.torvodor.app.ui.common.AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(instance, mAlarmsManagerProvider.get());
    com.torvodor.app.ui.common.AlarmsStateAwareActivity_MembersInjector.injectMBleManager(instance, mBleManagerProvider.get());
    // NavigationDrawerActivity fields come after the alarms-aware ones, following the class chain.
    com.torvodor.app.ui.common.NavigationDrawerActivity_MembersInjector.injectMFirstName(instance, mFirstNameProvider.get());
    com.torvodor.app.ui.common.NavigationDrawerActivity_MembersInjector.injectMLastName(instance, mLastNameProvider.get());
    // Gets the provider already given to BaseActivity as its next-intent provider.
    com.torvodor.app.ui.common.NavigationDrawerActivity_MembersInjector.injectInitialIntent(instance, initialIntentAndMNextIntentProvider);
    // HomeActivity's own fields come last; mSAS gets a second result from the same provider.
    injectMSAS(instance, mSASProvider.get());
    injectLastDismissedNotificationType(instance, lastDismissedNotificationTypeProvider.get());
    injectPreviouslyStartedSensorSerial(instance, previouslyStartedSensorSerialProvider.get());
  }

  /**
   * These setters are public static so other injectors can fill these fields. The fields have no
   * access modifier, so the setters must stay in com.torvodor.app.ui.
   */
  public static void injectMSAS(HomeActivity instance, SAS mSAS) {
    // Sets HomeActivity's field only; the base class copy is set separately by the injectMSAS call
    // on BaseActivity's injector.
    instance.mSAS = mSAS;
  }

  /**
   * Supplies the preference that HomeActivity writes when the intent extra holds a
   * SensorNotificationType.
   */
  public static void injectLastDismissedNotificationType(HomeActivity instance,
      SharedPreference<SensorNotificationType> lastDismissedNotificationType) {
    instance.lastDismissedNotificationType = lastDismissedNotificationType;
  }

  /**
   * Supplies the preference whose isSet() decides the start-screen argument in getHomeFragment.
   */
  public static void injectPreviouslyStartedSensorSerial(HomeActivity instance,
      SharedPreference<String> previouslyStartedSensorSerial) {
    instance.previouslyStartedSensorSerial = previouslyStartedSensorSerial;
  }
}
