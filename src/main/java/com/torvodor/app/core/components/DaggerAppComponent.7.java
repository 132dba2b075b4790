package com.torvodor.app.core.components;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.modules.AppModule;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvideLicenseCheckFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.HomeActivity_MembersInjector;
import com.torvodor.app.ui.common.AlarmsStateAwareActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.common.LicenseCheckActivity;
import com.torvodor.app.ui.common.LicenseCheckActivity_MembersInjector;
import com.torvodor.app.ui.common.NavigationDrawerActivity_MembersInjector;
import com.torvodor.app.ui.help.HelpActivity;
import com.torvodor.app.ui.help.HelpActivity_MembersInjector;
import com.torvodor.app.ui.help.SendTroubleshootingDataActivity;
import com.torvodor.app.ui.help.SendTroubleshootingDataOptInActivity;
import com.torvodor.app.ui.help.SendTroubleshootingDataOptInActivity_MembersInjector;
import com.torvodor.app.ui.logbook.LogbookDetailActivity;
import com.torvodor.app.ui.logbook.LogbookDetailActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import java.util.List;

import javax.inject.Provider;

/**
 * Member injection for activities: each helper copies the shared BaseActivity
 * dependencies onto the activity, then the ones specific to that activity.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider is asked for a value once per injected activity. Whether activities share that
   * value depends on the provider, not on this class.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;

  private Provider<ActivityContainer> provideActivityContainerProvider;

  /**
   * This field and the other fields typed as a concrete factory are passed to activities as they
   * are, never through get().
   */
  private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;

  private Provider<LabelingService> provideLabelingServiceProvider;

  /**
   * The pending terms-of-use and privacy-notice versions are stored as Integer preferences and
   * injected as preference objects, not as plain numbers.
   */
  private Provider<SharedPreference<Integer>> providePendingTermsOfUseVersionPreferenceProvider;

  private Provider<SharedPreference<Integer>> providePendingPrivacyNoticeVersionPreferenceProvider;

  private Provider<SharedPreference<Long>> provideLastAgreementCheckTimePreferenceProvider;

  private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;

  private AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory providePendingLicenseAgreementUpdateIntentProvider;

  private Provider<SharedPreference<Boolean>> provideAlarmTutorialCompletedOncePreferenceProvider;

  private Provider<SharedPreference<Boolean>> provideAlarmSetCheckFirstTimePreferenceProvider;

  private ReleaseAppModule_ProvideNetworkTimeEnabledFactory provideNetworkTimeEnabledProvider;

  private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;

  private Provider<SAS> provideSensorAbstractionServiceProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<ElapsedTimer> provideTimeSinceLastScanProvider;

  /**
   * Read only when injecting SendTroubleshootingDataOptInActivity.
   */
  private Provider<LicenseAgreement> providePrivacyNoticeProvider;

  private Provider<List<LicenseAgreement>> provideLicenseAgreementsProvider;

  private Provider<SharedPreference<String>> provideFirstNamePreferenceProvider;

  private Provider<SharedPreference<String>> provideLastNamePreferenceProvider;

  private Provider<AlarmsManager> provideAlarmsManagerProvider;

  private Provider<BleManager> provideBleManagerProvider;

  private Provider<SharedPreference<String>> providePreviousSensorSerialProvider;

  private Provider<SharedPreference<Boolean>> provideLicenseCheckRequiredPreferenceProvider;

  /**
   * The module is held directly because the license check is produced by calling it, not through a
   * provider.
   */
  private AppModule appModule;

  /**
   * Read only when injecting LogbookDetailActivity.
   */
  private Provider<UserProfile> userProfileProvider;

  /**
   * Sets the shared BaseActivity members, then the privacy notice, which only this activity
   * receives. It returns the same instance it was given, so the caller can chain on it.
   */
  private SendTroubleshootingDataOptInActivity injectSendTroubleshootingDataOptInActivity2(
      SendTroubleshootingDataOptInActivity instance) {
    // Each get() in this block runs while the activity is being injected, so every provider field
    // it reads must already be set. A field still null at this point fails with a
    // NullPointerException before the activity is usable.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    // Scan sound, the initial intent, the pending agreement update intent, the network time flag
    // and the glucose units are handed over as the factory itself, not as a resolved value. The
    // activity decides when to read them, and switching one to get() would fix its value at
    // injection time.
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    SendTroubleshootingDataOptInActivity_MembersInjector.injectPrivacyNotice(instance, providePrivacyNoticeProvider.get());
    return instance;
  }

  /**
   * This activity receives only the BaseActivity members. When BaseActivity gains or loses an
   * injected field, this list and every other helper's copy must change together.
   */
  private SendTroubleshootingDataActivity injectSendTroubleshootingDataActivity2(
      SendTroubleshootingDataActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    return instance;
  }

  /**
   * Sets the shared BaseActivity members plus the list of license agreements; this helper is the
   * only reader of provideLicenseAgreementsProvider.
   */
  private HelpActivity injectHelpActivity2(HelpActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // The list is resolved once here, so the activity keeps whatever list existed when it was
    // injected.
    HelpActivity_MembersInjector.injectAgreements(instance, provideLicenseAgreementsProvider.get());
    return instance;
  }

  /**
   * The order runs from the BaseActivity block through the AlarmsStateAwareActivity and
   * NavigationDrawerActivity members to HomeActivity's own fields. HomeActivity receives the most
   * members of any helper here.
   */
  private HomeActivity injectHomeActivity2(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(instance, provideAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(instance, provideBleManagerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMFirstName(instance, provideFirstNamePreferenceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMLastName(instance, provideLastNamePreferenceProvider.get());
    // This is the same initial-intent factory BaseActivity already received, again passed
    // unresolved, so both fields read from one source.
    NavigationDrawerActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
    // SAS is fetched a second time for HomeActivity's own field, apart from the BaseActivity field
    // set above. The two fields hold one object only if that provider hands out a shared instance.
    HomeActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    // This value is the only one obtained by calling a method on this component rather than
    // through a stored provider field, so that method runs again on every HomeActivity injection.
    HomeActivity_MembersInjector.injectLastDismissedNotificationType(instance, getLastAcknowledgedSensorNotificationTypeSharedPreferenceOfSensorNotificationType());
    HomeActivity_MembersInjector.injectPreviouslyStartedSensorSerial(instance, providePreviousSensorSerialProvider.get());
    return instance;
  }

  /**
   * Sets the shared members, then the initial intent, the license check and the preference saying
   * whether a check is required.
   */
  private LicenseCheckActivity injectLicenseCheckActivity2(LicenseCheckActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    LicenseCheckActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
    // The license check comes from calling the module method directly through appModule on each
    // injection, with no provider in between. appModule must therefore be assigned before any
    // LicenseCheckActivity is injected, and nothing here reuses an earlier result.
    LicenseCheckActivity_MembersInjector.injectLicenseCheck(instance, AppModule_ProvideLicenseCheckFactory.proxyProvideLicenseCheck(appModule));
    LicenseCheckActivity_MembersInjector.injectLicenseCheckRequired(instance, provideLicenseCheckRequiredPreferenceProvider.get());
    return instance;
  }

  /**
   * Sets the shared members plus the user profile; userProfileProvider is read nowhere else in
   * this class.
   */
  private LogbookDetailActivity injectLogbookDetailActivity2(LogbookDetailActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    LogbookDetailActivity_MembersInjector.injectMUserProfile(instance, userProfileProvider.get());
    return instance;
  }
}
