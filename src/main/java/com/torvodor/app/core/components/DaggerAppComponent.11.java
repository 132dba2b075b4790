package com.torvodor.app.core.components;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.alarm.AlarmGlucoseSettingsActivity;
import com.torvodor.app.ui.alarm.AlarmGlucoseSettingsActivity_MembersInjector;
import com.torvodor.app.ui.alarm.AlarmSetupGlucoseSoundActivity;
import com.torvodor.app.ui.alarm.AlarmSetupGlucoseSoundActivity_MembersInjector;
import com.torvodor.app.ui.alarm.AlarmsSettingsActivity;
import com.torvodor.app.ui.alarm.AlarmsSettingsActivity_MembersInjector;
import com.torvodor.app.ui.alarm.SetGlucoseAlarmValueActivity;
import com.torvodor.app.ui.alarm.SetGlucoseAlarmValueActivity_MembersInjector;
import com.torvodor.app.ui.common.AlarmsStateAwareActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.common.NavigationDrawerActivity_MembersInjector;
import com.torvodor.app.ui.logbook.LogbookListActivity;
import com.torvodor.app.ui.settings.AgreementView;
import com.torvodor.app.ui.settings.AgreementView_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import javax.inject.Provider;

// The component's injection helpers: each helper hands a target its dependencies from the
// providers held here.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field below must be non-null before any helper runs. A null one throws
   * NullPointerException partway through a helper and leaves the target only partly injected.
   */
  private Provider<ActivityContainer> provideActivityContainerProvider;
  private Provider<SharedPreference<Boolean>> provideAlarmSetCheckFirstTimePreferenceProvider;
  private Provider<SharedPreference<Boolean>>
      provideAlarmTutorialCompletedOncePreferenceProvider;
  private Provider<AlarmsManager> provideAlarmsManagerProvider;
  private Provider<Analytics> provideAnalyticsProvider;
  private Provider<AppDatabase> provideAppDatabaseProvider;
  private Provider<BleManager> provideBleManagerProvider;
  private Provider<SharedPreference<String>> provideFirstNamePreferenceProvider;
  /**
   * The five fields typed as concrete factories are handed to targets as the objects themselves,
   * never read with get() here. The target can then ask for a value whenever it needs one, instead
   * of keeping whatever held at injection time.
   */
  private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;
  private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;
  private Provider<LabelingService> provideLabelingServiceProvider;
  private Provider<SharedPreference<Long>> provideLastAgreementCheckTimePreferenceProvider;
  private Provider<SharedPreference<String>> provideLastNamePreferenceProvider;
  private ReleaseAppModule_ProvideNetworkTimeEnabledFactory provideNetworkTimeEnabledProvider;
  private AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory
      providePendingLicenseAgreementUpdateIntentProvider;
  private Provider<SharedPreference<Integer>>
      providePendingPrivacyNoticeVersionPreferenceProvider;
  private Provider<SharedPreference<Integer>>
      providePendingTermsOfUseVersionPreferenceProvider;
  private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;
  private Provider<SAS> provideSensorAbstractionServiceProvider;
  private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;
  private Provider<ElapsedTimer> provideTimeSinceLastScanProvider;

  /**
   * Fills a LogbookListActivity through four injector layers: base-class members, then the
   * alarms-state layer, then the navigation-drawer layer. It returns the same instance it was
   * given so the caller can use the result directly.
   */
  private LogbookListActivity injectLogbookListActivity2(LogbookListActivity instance) {
    // This block of base-class members is the same in every helper, in the same order. A member
    // added to the base layer has to be added to each helper, or that screen keeps the field
    // unset.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    // Scan sound, glucose units, network time and the two intent factories are passed without
    // get(), matching the factory-typed fields.
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    // The same intent factory object is passed again below to the navigation-drawer layer, so both
    // fields share one factory.
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // Alarms-state members go in only after every base member is set. Only the logbook and
    // alarms-settings helpers include this layer.
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(
        instance, provideBleManagerProvider.get());
    // The name preferences are read through separate providers for first and last name.
    NavigationDrawerActivity_MembersInjector.injectMFirstName(
        instance, provideFirstNamePreferenceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMLastName(
        instance, provideLastNamePreferenceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectInitialIntent(
        instance, provideInitialIntentProvider);
    return instance;
  }

  /**
   * Fills an AgreementView with the base-class members plus its own locale and labeling service.
   * It has no alarms-state or navigation-drawer layer.
   */
  private AgreementView injectAgreementView2(AgreementView instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // The locale string is read once here, so a locale change after injection is not seen by this
    // instance.
    AgreementView_MembersInjector.injectAppLocale(instance, getAppLocaleString());
    // This is a second get() on the labeling-service provider for the same instance. A
    // javax.inject Provider may return a new object on each get(), so this field and the
    // base-class one are not guaranteed to share an object.
    AgreementView_MembersInjector.injectLabelingService(
        instance, provideLabelingServiceProvider.get());
    return instance;
  }

  /**
   * Fills an AlarmsSettingsActivity with all four layers: base, alarms-state, navigation drawer,
   * then its own members. Several dependencies are injected twice, once by the base injector and
   * once by its own.
   */
  private AlarmsSettingsActivity injectAlarmsSettingsActivity(AlarmsSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(
        instance, provideBleManagerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMFirstName(
        instance, provideFirstNamePreferenceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMLastName(
        instance, provideLastNamePreferenceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectInitialIntent(
        instance, provideInitialIntentProvider);
    // Glucose units, the first-time alarm preference and analytics are given again for this
    // class's own injector. Analytics and the preference come from fresh get() calls, not from the
    // objects the base layer received.
    AlarmsSettingsActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    AlarmsSettingsActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    AlarmsSettingsActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Fills an AlarmGlucoseSettingsActivity with the base members and its own. It skips the
   * alarms-state layer but still receives an alarms manager through its own injector.
   */
  private AlarmGlucoseSettingsActivity injectAlarmGlucoseSettingsActivity(
      AlarmGlucoseSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // The first-time alarm preference is fetched with a fresh get() after the base layer already
    // set its copy.
    AlarmGlucoseSettingsActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    AlarmGlucoseSettingsActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    // This alarms manager comes from the same provider the alarms-state layer uses elsewhere, but
    // through a separate get() call.
    AlarmGlucoseSettingsActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    return instance;
  }

  /**
   * Fills a SetGlucoseAlarmValueActivity with the base members, then its own glucose units, alarms
   * manager and analytics.
   */
  private SetGlucoseAlarmValueActivity injectSetGlucoseAlarmValueActivity(
      SetGlucoseAlarmValueActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // The glucose-units factory object is the same one the base layer just received, so both
    // fields refer to one factory.
    SetGlucoseAlarmValueActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    SetGlucoseAlarmValueActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    // Analytics is fetched a second time for this class's own field. The base-layer copy came from
    // an earlier get().
    SetGlucoseAlarmValueActivity_MembersInjector.injectMAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Fills an AlarmSetupGlucoseSoundActivity with the base members, then its own analytics and
   * alarms manager. Like the two helpers above, it has no alarms-state or navigation-drawer layer.
   */
  private AlarmSetupGlucoseSoundActivity injectAlarmSetupGlucoseSoundActivity2(
      AlarmSetupGlucoseSoundActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(
        instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(
        instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(
        instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(
        instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(
        instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(
        instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // This is a separate get() on the analytics provider, independent of the one made for the base
    // layer a few lines up.
    AlarmSetupGlucoseSoundActivity_MembersInjector.injectMAnalytics(
        instance, provideAnalyticsProvider.get());
    AlarmSetupGlucoseSoundActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    return instance;
  }
}
