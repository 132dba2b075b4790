/*
 * Fills a ReminderListActivity's injectable fields from twenty-two Dagger providers, which are
 * handed to the constructor or to the static create factory. The instance keeps only those
 * providers, so one injector can fill any number of activities. injectMembers sets fields in a
 * fixed order: first through BaseActivity_MembersInjector, then
 * AlarmsStateAwareActivity_MembersInjector, then NavigationDrawerActivity_MembersInjector, and
 * last through this class's own four static setters. Most providers are resolved with get() while
 * injecting. Five are handed over as providers, so the activity can resolve them whenever it needs
 * them.
 */
package com.torvodor.app.ui.reminders;

import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.ReminderEntity;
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

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for ReminderListActivity: construction only records
 * providers, and all resolution happens in injectMembers.
 */
public final class ReminderListActivity_MembersInjector
    implements MembersInjector<ReminderListActivity> {
  /**
   * Each field holds a provider that is left unresolved until injectMembers runs, so objects are
   * requested once per injection rather than once when the injector is built.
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
   * One provider backs two setters, the base activity's next-intent provider and the navigation
   * drawer's initial intent, so both draw Intents from the same source.
   */
  private final Provider<Intent> initialIntentAndMNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<AlarmsManager> mAlarmsManagerProvider;

  private final Provider<BleManager> mBleManagerProvider;

  private final Provider<SharedPreference<String>> mFirstNameProvider;

  private final Provider<SharedPreference<String>> mLastNameProvider;

  private final Provider<Observable<ReminderEntity>> reminderScheduledProvider;

  /**
   * Stores the providers exactly as given, with no null checks; a null provider only fails later,
   * when injectMembers calls get() on it or hands it to the activity.
   */
  public ReminderListActivity_MembersInjector(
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
      Provider<SharedPreference<String>> mLastNameProvider,
      Provider<Observable<ReminderEntity>> reminderScheduledProvider) {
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
    this.reminderScheduledProvider = reminderScheduledProvider;
  }

  /**
   * Static factory that just forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<ReminderListActivity> create(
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
      Provider<SharedPreference<String>> mLastNameProvider,
      Provider<Observable<ReminderEntity>> reminderScheduledProvider) {
    return new ReminderListActivity_MembersInjector(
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
        mLastNameProvider,
        reminderScheduledProvider);
  }

  /**
   * Must be called on an existing activity before it uses any injected field; calling it again
   * overwrites every field with newly requested values.
   */
  @Override
  public void injectMembers(ReminderListActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // The ScanSound provider itself is passed rather than a resolved value, leaving the activity
    // to call get() when it needs one.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // The next-intent and pending-agreement providers are passed as providers too, so each Intent
    // is fetched when the activity asks for it, not at injection time.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, initialIntentAndMNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    // networkTimeEnabled and the glucose unit setting also stay providers, so every read goes back
    // to the provider instead of a value captured here.
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // These setters belong to the alarm-state-aware layer and need the alarms manager and the BLE
    // manager before the navigation drawer fields are filled.
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(instance, mAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(instance, mBleManagerProvider.get());
    // The first and last name preferences are resolved once here, so the drawer holds
    // SharedPreference objects rather than the names themselves.
    NavigationDrawerActivity_MembersInjector.injectMFirstName(instance, mFirstNameProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMLastName(instance, mLastNameProvider.get());
    NavigationDrawerActivity_MembersInjector.injectInitialIntent(instance, initialIntentAndMNextIntentProvider);
    // The alarms manager, database and time functions providers were already queried for the base
    // fields above and are queried again here, so whether this class's fields and the base fields
    // share one instance depends on how each provider is bound. These run last, so their values
    // are the final ones written.
    injectMAlarmsManager(instance, mAlarmsManagerProvider.get());
    injectMAppDatabase(instance, mAppDatabaseProvider.get());
    injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    injectReminderScheduled(instance, reminderScheduledProvider.get());
  }

  /**
   * Public and static like the base injectors' setters that injectMembers calls, so code outside
   * this class can set the field without building an injector.
   */
  public static void injectMAlarmsManager(ReminderListActivity instance,
      AlarmsManager mAlarmsManager) {
    instance.mAlarmsManager = mAlarmsManager;
  }

  public static void injectMAppDatabase(ReminderListActivity instance,
      AppDatabase mAppDatabase) {
    instance.mAppDatabase = mAppDatabase;
  }

  public static void injectMTimeFunctions(ReminderListActivity instance,
      TimeOsFunctions mTimeFunctions) {
    instance.mTimeFunctions = mTimeFunctions;
  }

  /**
   * The Observable is fetched once per injection and stored as is; this class does not subscribe
   * to it.
   */
  public static void injectReminderScheduled(ReminderListActivity instance,
      Observable<ReminderEntity> reminderScheduled) {
    instance.reminderScheduled = reminderScheduled;
  }
}
