/*
 * Fills the injectable fields of a NavigationDrawerActivity from Dagger providers. The
 * constructor, or the static create factory, stores one Provider per dependency. injectMembers
 * then hands each dependency to a static inject method that writes one field of the activity.
 * Fields reached through the BaseActivity and AlarmsStateAwareActivity injectors are set first,
 * and the three fields of NavigationDrawerActivity itself last. Some dependencies are resolved
 * with get() at injection time; others are handed over as the Provider itself, so the activity can
 * ask for a value later. One Intent provider feeds two fields.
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
 * The only state is the final providers, and injectMembers never changes them, so one injector can
 * fill any number of activities. Each call resolves the get()-based dependencies again for that
 * activity.
 */
public final class NavigationDrawerActivity_MembersInjector implements MembersInjector<NavigationDrawerActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  /**
   * This field and the next have the same type, SharedPreference<Integer>, and are told apart only
   * by their position in the constructor and in create. Swapping those arguments would compile and
   * silently cross the two preferences.
   */
  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * This provider has two targets. injectMembers passes it to mNextIntentProvider and also to
   * initialIntent, so both fields hold the same Provider object.
   */
  private final Provider<Intent> initialIntentAndMNextIntentProvider;

  private final Provider<Intent> mPendingAgreementUpdateProvider;

  /**
   * This field and the next are both SharedPreference<Boolean>, so as with the Integer pair above,
   * only argument order keeps them apart.
   */
  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  /**
   * This is kept as a Provider<Boolean> and passed on unresolved, so the activity can read the
   * value when it needs it rather than one fixed at injection.
   */
  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  private final Provider<AlarmsManager> mAlarmsManagerProvider;

  private final Provider<BleManager> mBleManagerProvider;

  /**
   * First and last name share the type SharedPreference<String>, and argument order is the only
   * thing that keeps them apart.
   */
  private final Provider<SharedPreference<String>> mFirstNameProvider;

  private final Provider<SharedPreference<String>> mLastNameProvider;

  /**
   * The constructor stores the providers without calling get() on any of them, so no dependency is
   * obtained until injectMembers runs.
   */
  public NavigationDrawerActivity_MembersInjector(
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
  }

  /**
   * This static factory takes the parameters in the same order as the constructor and adds no
   * logic. It returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<NavigationDrawerActivity> create(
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
    return new NavigationDrawerActivity_MembersInjector(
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

  /**
   * Fields are set in a fixed order: the BaseActivity ones, then the AlarmsStateAwareActivity
   * ones, then this activity's own. If a get() call throws, the fields before it stay set and the
   * later ones are left untouched.
   */
  @Override
  public void injectMembers(NavigationDrawerActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // mScanSound receives the Provider itself instead of a value, as do the next-intent,
    // pending-agreement, network-time and glucose-unit fields below. The activity resolves these
    // when it uses them.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // This is the same provider that is later given to initialIntent, so the next-intent and
    // initial-intent fields share one source.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, initialIntentAndMNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // The alarms manager and BLE manager are resolved once here and stored as plain references,
    // unlike the Provider-typed fields above.
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(instance, mAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(instance, mBleManagerProvider.get());
    // The activity's own fields come last. Each is a SharedPreference<String> handle rather than
    // the stored text, so reading the name is left to the activity.
    injectMFirstName(instance, mFirstNameProvider.get());
    injectMLastName(instance, mLastNameProvider.get());
    injectInitialIntent(instance, initialIntentAndMNextIntentProvider);
  }

  /**
   * This method assigns the field directly, so mFirstName must be visible from this package. The
   * same holds for the two methods below.
   */
  public static void injectMFirstName(NavigationDrawerActivity instance,
      SharedPreference<String> mFirstName) {
    instance.mFirstName = mFirstName;
  }

  public static void injectMLastName(NavigationDrawerActivity instance,
      SharedPreference<String> mLastName) {
    instance.mLastName = mLastName;
  }

  /**
   * This stores a Provider rather than an Intent, so each initialIntent.get() in the activity goes
   * back to the provider.
   */
  public static void injectInitialIntent(NavigationDrawerActivity instance,
      Provider<Intent> initialIntent) {
    instance.initialIntent = initialIntent;
  }
}
