/*
 * Fills the injectable fields of a LogbookListActivity for Dagger. The constructor, or the static
 * create factory, stores twenty-one providers once. injectMembers then sets the inherited members
 * layer by layer: BaseActivity's first, then AlarmsStateAwareActivity's mAlarmsManager and
 * mBleManager, then NavigationDrawerActivity's name preferences and initial intent.
 * LogbookListActivity adds no injected member of its own, so every setter called is another
 * class's static method. One intent provider feeds two members, and several members receive their
 * provider rather than a value.
 */
package com.torvodor.app.ui.logbook;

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

/**
 * Holds only final providers, so one instance can inject many activities.
 */
public final class LogbookListActivity_MembersInjector implements MembersInjector<LogbookListActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<TimeOsFunctions> mTimeFunctionsProvider;

  private final Provider<ActivityContainer> mContainerProvider;

  private final Provider<ScanSound> mScanSoundProvider;

  private final Provider<LabelingService> mLabelingServiceProvider;

  private final Provider<SharedPreference<Integer>> mPendingTermsOfUseVersionProvider;

  private final Provider<SharedPreference<Integer>> mPendingPrivacyNoticeVersionProvider;

  private final Provider<SharedPreference<Long>> mLastAgreementCheckTimeProvider;

  /**
   * A single provider serves both BaseActivity's next-intent member and NavigationDrawerActivity's
   * initial intent, so both members receive the same Provider object.
   */
  private final Provider<Intent> initialIntentAndMNextIntentProvider;

  /**
   * Shares its type with the provider above, so only constructor position keeps the two apart. The
   * paired Integer, Boolean and String preference providers have the same issue.
   */
  private final Provider<Intent> mPendingAgreementUpdateProvider;

  private final Provider<SharedPreference<Boolean>> mAlarmTutorialCompletedPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> mSettingAlarmForFirstTimePreferenceProvider;

  private final Provider<Boolean> networkTimeEnabledProvider;

  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;

  private final Provider<SAS> mSASProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ElapsedTimer> lastScanTimerProvider;

  /**
   * This provider and the next are used only through AlarmsStateAwareActivity's injector, and the
   * two after them only through NavigationDrawerActivity's. The detail activity's injector has
   * none of the four.
   */
  private final Provider<AlarmsManager> mAlarmsManagerProvider;

  private final Provider<BleManager> mBleManagerProvider;

  private final Provider<SharedPreference<String>> mFirstNameProvider;

  private final Provider<SharedPreference<String>> mLastNameProvider;

  /**
   * Stores the arguments in order without checks. A null provider fails only when injectMembers or
   * the activity first uses it.
   */
  public LogbookListActivity_MembersInjector(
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
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider, Provider<BleManager> mBleManagerProvider,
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
   * The ninth parameter is named mNextIntentProvider here but lands in
   * initialIntentAndMNextIntentProvider, because Java matches arguments by position, not by name.
   */
  public static MembersInjector<LogbookListActivity> create(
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
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider, Provider<SAS> mSASProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ElapsedTimer> lastScanTimerProvider,
      Provider<AlarmsManager> mAlarmsManagerProvider, Provider<BleManager> mBleManagerProvider,
      Provider<SharedPreference<String>> mFirstNameProvider,
      Provider<SharedPreference<String>> mLastNameProvider) {
    return new LogbookListActivity_MembersInjector(mAppDatabaseProvider, mTimeFunctionsProvider, mContainerProvider, mScanSoundProvider, mLabelingServiceProvider, mPendingTermsOfUseVersionProvider, mPendingPrivacyNoticeVersionProvider, mLastAgreementCheckTimeProvider, mNextIntentProvider, mPendingAgreementUpdateProvider, mAlarmTutorialCompletedPreferenceProvider, mSettingAlarmForFirstTimePreferenceProvider, networkTimeEnabledProvider, mGlucoseUnitSettingProvider, mSASProvider, mAnalyticsProvider, lastScanTimerProvider, mAlarmsManagerProvider, mBleManagerProvider, mFirstNameProvider, mLastNameProvider);
  }

  /**
   * Each .get() call below runs once per injection, fixing that member for this instance. Members
   * given a Provider keep it and resolve values only on their own later get calls.
   */
  @Override
  public void injectMembers(LogbookListActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, mTimeFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, mContainerProvider.get());
    // Passes the provider itself, so no ScanSound is obtained during injection.
    BaseActivity_MembersInjector.injectMScanSound(instance, mScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, mLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, mPendingTermsOfUseVersionProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, mPendingPrivacyNoticeVersionProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, mLastAgreementCheckTimeProvider.get());
    // First use of the shared intent provider; it is passed again at the end for the drawer's
    // initial intent.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, initialIntentAndMNextIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, mPendingAgreementUpdateProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, mAlarmTutorialCompletedPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, mSettingAlarmForFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, networkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, mSASProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, lastScanTimerProvider.get());
    // Members of the middle class in the hierarchy are set after all BaseActivity members and
    // before the drawer's.
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(instance, mAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(instance, mBleManagerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMFirstName(instance, mFirstNameProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMLastName(instance, mLastNameProvider.get());
    // Same Provider object as the next-intent member above, so both members see whatever that
    // provider yields whenever each calls get.
    NavigationDrawerActivity_MembersInjector.injectInitialIntent(instance, initialIntentAndMNextIntentProvider);
  }
}
