package com.torvodor.app.core.components;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.modules.AppModule;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvideRuntimeViewVerifierFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideServingSizeFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideTextToSpeechFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.ReminderEntity;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.AlarmsStateAwareActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.common.NavigationDrawerActivity_MembersInjector;
import com.torvodor.app.ui.notes.ManualBgEntryActivity;
import com.torvodor.app.ui.notes.NotesEntryActivity;
import com.torvodor.app.ui.notes.NotesEntryActivity_MembersInjector;
import com.torvodor.app.ui.reminders.ReminderConfigActivity;
import com.torvodor.app.ui.reminders.ReminderListActivity;
import com.torvodor.app.ui.reminders.ReminderListActivity_MembersInjector;
import com.torvodor.app.ui.scanresult.ScanResultActivity;
import com.torvodor.app.ui.scanresult.ScanResultActivity_MembersInjector;
import com.torvodor.app.ui.settings.SettingsActivity;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Supplies the members of each activity type from one shared set of providers. Every provider
 * field and appModule must be assigned before any inject method runs. A field left null throws
 * NullPointerException at the first injection that touches it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Only read when a ScanResultActivity is injected: the runtime view verifier is built from this
   * module on each call, not taken from a cached provider.
   */
  private AppModule appModule;

  private Provider<SharedPreference<Boolean>> provideAlarmSetCheckFirstTimePreferenceProvider;
  private Provider<SharedPreference<Boolean>>
      provideAlarmTutorialCompletedOncePreferenceProvider;
  private Provider<AlarmsManager> provideAlarmsManagerProvider;
  private Provider<Analytics> provideAnalyticsProvider;
  private Provider<ActivityContainer> provideActivityContainerProvider;
  private Provider<UserProfile> userProfileProvider;
  private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;
  private Provider<AppDatabase> provideAppDatabaseProvider;
  private Provider<BleManager> provideBleManagerProvider;
  private Provider<SharedPreference<String>> provideFirstNamePreferenceProvider;
  private Provider<SharedPreference<String>> provideLastNamePreferenceProvider;
  private Provider<LabelingService> provideLabelingServiceProvider;
  private Provider<SharedPreference<Integer>> providePendingPrivacyNoticeVersionPreferenceProvider;
  private Provider<SharedPreference<Integer>> providePendingTermsOfUseVersionPreferenceProvider;
  private Provider<Observable<CarbohydrateUnit>> provideObservableCarbUnitsProvider;
  private Provider<SharedPreference<Long>> provideLastAgreementCheckTimePreferenceProvider;
  private Provider<Observable<ReminderEntity>> provideScheduledRemindersProvider;
  private Provider<SAS> provideSensorAbstractionServiceProvider;
  private Provider<ElapsedTimer> provideTimeSinceLastScanProvider;
  /**
   * These fields keep their concrete factory types but are handed to activities as providers, not
   * as values. An activity holding one reads the current setting each time it calls get(), not a
   * value fixed at injection.
   */
  private ReleaseAppModule_ProvideNetworkTimeEnabledFactory provideNetworkTimeEnabledProvider;

  private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;

  private PrefsModule_ProvideTextToSpeechFactory provideTextToSpeechProvider;

  private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;

  private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;

  private PrefsModule_ProvideServingSizeFactory provideServingSizeProvider;

  private
      AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory
          providePendingLicenseAgreementUpdateIntentProvider;

  /**
   * Fills the base activity members first, then the notes entry members. This runs in the same
   * order as the class hierarchy, so later members can assume the base ones are already set. It
   * returns the same instance it was given.
   */
  private NotesEntryActivity injectNotesEntryActivity2(NotesEntryActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(
        instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(
        instance, provideActivityContainerProvider.get());
    // The factory itself is passed, so the scan sound setting is looked up when the activity asks
    // for it, not once here.
    BaseActivity_MembersInjector.injectMScanSound(
        instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    // The initial intent factory is passed rather than an intent, so each call to get() can build
    // a fresh intent.
    BaseActivity_MembersInjector.injectMNextIntentProvider(
        instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    // Passed as a factory like the glucose unit and scan sound settings: a change after injection
    // is seen on the next get().
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    // Each get() here asks the provider again at injection time. Whether two activities share an
    // instance depends on how the provider was built, not on this method.
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(
        instance, provideTimeSinceLastScanProvider.get());
    NotesEntryActivity_MembersInjector.injectMUserProfile(
        instance, userProfileProvider.get());
    NotesEntryActivity_MembersInjector.injectMCarbUnitObservable(
        instance, provideObservableCarbUnitsProvider.get());
    // Serving size is passed as a factory, while the carbohydrate unit observable above is
    // resolved once. Keep the two apart when changing either type.
    NotesEntryActivity_MembersInjector.injectServingSize(
        instance, provideServingSizeProvider
    );
    return instance;
  }

  /**
   * This activity only needs the base members. It has no members of its own or from the
   * alarm-aware or navigation drawer layers to fill.
   */
  private ManualBgEntryActivity injectManualBgEntryActivity2(ManualBgEntryActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(
        instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(
        instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(
        instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(
        instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(
        instance, provideTimeSinceLastScanProvider.get());
    return instance;
  }

  /**
   * The reminder list needs four layers, in this order: base, alarm-state-aware, navigation
   * drawer, then its own members. Reordering does not change which values are set, but keeping
   * hierarchy order stops a subclass step from running on a half-filled instance.
   */
  private ReminderListActivity injectReminderListActivity2(ReminderListActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(
        instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(
        instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(
        instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(
        instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(
        instance, provideTimeSinceLastScanProvider.get());
    // The alarms manager is also given to the reminder list's own injector further down. That
    // second call is a separate get(), so whether it yields the same object depends on the
    // provider.
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(
        instance, provideBleManagerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMFirstName(
        instance, provideFirstNamePreferenceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMLastName(
        instance, provideLastNamePreferenceProvider.get());
    // The navigation drawer receives the same initial intent factory that the base layer already
    // holds as its next-intent provider.
    NavigationDrawerActivity_MembersInjector.injectInitialIntent(
        instance, provideInitialIntentProvider);
    ReminderListActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    // The database and time functions are requested a second time for the reminder list's own
    // members. They are separate from the base fields set at the top of this method.
    ReminderListActivity_MembersInjector.injectMAppDatabase(
        instance, provideAppDatabaseProvider.get());
    ReminderListActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    // The scheduled reminders observable is resolved once here. The activity subscribes to this
    // one object rather than asking for a new stream.
    ReminderListActivity_MembersInjector.injectReminderScheduled(
        instance, provideScheduledRemindersProvider.get());
    return instance;
  }

  /**
   * Like the manual entry screen, the reminder config screen gets only the base members.
   */
  private ReminderConfigActivity injectReminderConfigActivity2(ReminderConfigActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(
        instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(
        instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(
        instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(
        instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(
        instance, provideTimeSinceLastScanProvider.get());
    return instance;
  }

  /**
   * The scan result screen gets the base and alarm-state-aware members but not the navigation
   * drawer members, then its own.
   */
  private ScanResultActivity injectScanResultActivity2(ScanResultActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(
        instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(
        instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(
        instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(
        instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(
        instance, provideTimeSinceLastScanProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(
        instance, provideBleManagerProvider.get());
    ScanResultActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    // Here the glucose unit is a value resolved now through getGlucoseUnit(). The base layer above
    // already holds the glucose unit setting as a factory, so the activity sees both a fixed unit
    // and a live setting.
    ScanResultActivity_MembersInjector.injectGlucoseUnit(
        instance, getGlucoseUnit());
    // A new verifier is created from appModule on every injection instead of being reused.
    // appModule must therefore be non-null when a scan result screen is injected.
    ScanResultActivity_MembersInjector.injectRuntimeViewVerifier(
        instance, AppModule_ProvideRuntimeViewVerifierFactory.proxyProvideRuntimeViewVerifier(appModule));
    ScanResultActivity_MembersInjector.injectTextToSpeechSetting(
        instance, provideTextToSpeechProvider);
    // The scan result screen's own members also take the alarm tutorial preference, requested
    // again apart from the base field of the same name.
    ScanResultActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    return instance;
  }

  /**
   * The settings screen gets only the base members, none from the alarm-aware or drawer layers.
   */
  private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(
        instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(
        instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(
        instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(
        instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(
        instance, provideTimeSinceLastScanProvider.get());
    return instance;
  }
}
