package com.torvodor.app.core.components;

import android.app.Application;
import android.media.SoundPool;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppModule;
import com.torvodor.app.core.modules.AppModule_ProvideDataManagerFactory;
import com.torvodor.app.core.modules.AppModule_ProvideDefaultUnitOfMeasureFactory;
import com.torvodor.app.core.modules.AppModule_ProvideOsVibratesWhenTagDetectedWhileInVibrationRingerModeFactory;
import com.torvodor.app.core.modules.AppModule_ProvideSoundPoolFactory;
import com.torvodor.app.core.modules.AppModule_ProvidesAudioNotifierFactory;
import com.torvodor.app.core.modules.PrefsModule;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseFormatterFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideNfcVibrationVersionPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideObservableGlucoseFormatterFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideObservableGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvidePhoneNfcVibrationPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideTextToSpeechFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideTextToSpeechPreferenceFactory;
import com.torvodor.app.core.modules.ReleaseAppModule;
import com.torvodor.app.core.modules.SensorModule;
import com.torvodor.app.core.modules.SensorModule_ProvideNewSensorActionFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideSensorActivatedInWarmupFactory;
import com.torvodor.app.core.modules.SettingsModule_ProvideSettingsFactory;
import com.torvodor.app.core.modules.SettingsModule_ProvideSetupCompletionStatusFactory;
import com.torvodor.app.core.modules.SettingsModule_ProvideWizardSettingsFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.formatters.ObservableGlucoseFormatter;
import com.torvodor.app.jobs.ActiveSensorUploadJob;
import com.torvodor.app.jobs.DataUploadJob;
import com.torvodor.app.jobs.LicenseCheckJob;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.services.AccountIdService;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.services.GlucoseAlarmService;
import com.torvodor.app.services.ReminderService;
import com.torvodor.app.services.SendTroubleshootingDataService;
import com.torvodor.app.services.SensorAlarmService;
import com.torvodor.app.types.AudioNotifier;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.types.TextToSpeechEnable;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.SplashActivity;
import com.torvodor.app.ui.account.AccountChangePasswordActivity;
import com.torvodor.app.ui.account.AccountLogInActivity;
import com.torvodor.app.ui.account.AccountProfileUpdateActivity;
import com.torvodor.app.ui.apptour.AppTourActivity;
import com.torvodor.app.ui.common.AppConfigurationDownloadActivity;
import com.torvodor.app.ui.common.DataMigrationActivity;
import com.torvodor.app.ui.common.LicenseCheckActivity;
import com.torvodor.app.ui.common.ScanSensorActivity;
import com.torvodor.app.ui.common.SwitchSensorActivity;
import com.torvodor.app.ui.help.AboutActivity;
import com.torvodor.app.ui.help.EventLogActivity;
import com.torvodor.app.ui.help.GlucoseReadingsActivity;
import com.torvodor.app.ui.help.HelpActivity;
import com.torvodor.app.ui.help.SendTroubleshootingDataActivity;
import com.torvodor.app.ui.help.SendTroubleshootingDataOptInActivity;
import com.torvodor.app.ui.help.SensorHelpActivity;
import com.torvodor.app.ui.logbook.LogbookDetailActivity;
import com.torvodor.app.ui.notes.ManualBgEntryActivity;
import com.torvodor.app.ui.notes.NotesEntryActivity;
import com.torvodor.app.ui.reminders.ReminderConfigActivity;
import com.torvodor.app.ui.reminders.ReminderListActivity;
import com.torvodor.app.ui.scanresult.ScanResultActivity;
import com.torvodor.app.ui.settings.CarbohydrateUnitsSetting_Factory;
import com.torvodor.app.ui.settings.GlucoseBackgroundColorSettings_Factory;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSetting_Factory;
import com.torvodor.app.ui.settings.ScanSoundSetting_Factory;
import com.torvodor.app.ui.settings.SettingsActivity;
import com.torvodor.app.ui.settings.SettingsListActivity;
import com.torvodor.app.ui.settings.SetupWizardActivity;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSetting_Factory;
import com.torvodor.app.ui.settings.TextToSpeechSetting_Factory;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensor_Factory;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbol_Factory;
import com.torvodor.app.ui.settings.TrendArrowTutorialSetting_Factory;
import com.torvodor.app.ui.settings.UnitOfMeasureSetting_Factory;
import com.torvodor.app.ui.settings.UserSetting;
import com.torvodor.app.ui.settings.WelcomeSetting_Factory;
import com.torvodor.app.ui.setup.AdultRegistrationActivity;
import com.torvodor.app.ui.setup.CountrySelectionActivity;
import com.torvodor.app.ui.setup.MinorRegistrationActivity;
import com.torvodor.app.ui.setup.NameAndBirthDateActivity;
import com.torvodor.app.ui.stats.StatsActivity;
import com.torvodor.app.util.NewSensorAction;

import dagger.internal.DoubleCheck;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

/**
 * Object graph for the app. Providers wrapped in DoubleCheck hand out one shared instance per
 * component. Fields typed as a concrete *_Factory build a new object on every get(). Every inject
 * method passes its argument straight to a matching injectX2 helper.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;

  private Provider<SharedPreference<GlucoseUnit>> provideGlucoseUnitsPreferenceProvider;

  private Provider<SharedPreference<Float>> provideGlucoseTargetMinPreferenceProvider;

  private Provider<SharedPreference<Float>> provideGlucoseTargetMaxPreferenceProvider;

  private Provider<SharedPreference<CarbohydrateUnit>> provideCarbUnitsPreferenceProvider;

  private Provider<SharedPreference<Float>> provideServingSizePreferenceProvider;

  private Provider<SharedPreference<ScanSound>> provideScanSoundPreferenceProvider;

  private Provider<SharedPreference<TextToSpeechEnable>> provideTextToSpeechPreferenceProvider;

  /**
   * This and the other fields typed as a concrete factory are unscoped. Each get() calls the
   * module again, so a caller sees the current preference value rather than a cached object.
   */
  private PrefsModule_ProvideTextToSpeechFactory provideTextToSpeechProvider;

  private Provider<GlucoseUnit> provideDefaultUnitOfMeasureProvider;

  private UnitOfMeasureSetting_Factory unitOfMeasureSettingProvider;

  private Provider<Observable<GlucoseUnit>> provideObservableGlucoseUnitsProvider;

  private Provider<ObservableGlucoseFormatter> provideObservableGlucoseFormatterProvider;

  private TargetGlucoseRangeSetting_Factory targetGlucoseRangeSettingProvider;

  private CarbohydrateUnitsSetting_Factory carbohydrateUnitsSettingProvider;

  private ScanSoundSetting_Factory scanSoundSettingProvider;

  private TextToSpeechSetting_Factory textToSpeechSettingProvider;

  private Provider<SoundPool> provideSoundPoolProvider;

  private Provider<SharedPreference<Boolean>> providePhoneNfcVibrationPreferenceProvider;

  private Provider<SharedPreference<String>> provideNfcVibrationVersionPreferenceProvider;

  private Provider<Boolean> provideOsVibratesWhenTagDetectedWhileInVibrationRingerModeProvider;

  private Provider<AudioNotifier> providesAudioNotifierProvider;

  private WelcomeSetting_Factory welcomeSettingProvider;

  private GlucoseBackgroundColorSettings_Factory glucoseBackgroundColorSettingsProvider;

  private TreatmentDecisionsSymbol_Factory treatmentDecisionsSymbolProvider;

  private TreatmentDecisionsSensor_Factory treatmentDecisionsSensorProvider;

  private MyGlucoseTutorialSetting_Factory myGlucoseTutorialSettingProvider;

  private TrendArrowTutorialSetting_Factory trendArrowTutorialSettingProvider;

  /**
   * Wizard settings and full settings are two separate lists. Each list is cached, but the setting
   * objects come from unscoped factories, so the two lists never share a setting instance.
   */
  private Provider<List<UserSetting>> provideWizardSettingsProvider;

  private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;

  private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;

  private Provider<GlucoseFormatter> provideGlucoseFormatterProvider;

  private Provider<List<UserSetting>> provideSettingsProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<SAS> provideSensorAbstractionServiceProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<SharedPreference<Boolean>> provideSeenWelcomeScreenTutorialPreferenceProvider;

  private Provider<SharedPreference<Boolean>> provideSeenGlucoseBackgroundTutorialPreferenceProvider;

  private Provider<SharedPreference<Boolean>> provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider;

  private Provider<SharedPreference<Boolean>> provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider;

  private Provider<SharedPreference<Boolean>> provideSeenMyGlucoseTutorialPreferenceProvider;

  private Provider<SharedPreference<Boolean>> provideSeenTrendArrowTutorialPreferenceProvider;

  /**
   * The module instances are kept as fields, not just used while wiring, so members can call their
   * provide methods directly later.
   */
  private ReleaseAppModule releaseAppModule;

  private Provider<NewSensorAction> provideNewSensorActionProvider;

  private SensorModule sensorModule;

  private SensorModule_ProvideSensorActivatedInWarmupFactory provideSensorActivatedInWarmupProvider;

  private SettingsModule_ProvideSetupCompletionStatusFactory provideSetupCompletionStatusProvider;

  private AppModule appModule;

  private PrefsModule prefsModule;

  /**
   * Order matters here. Each factory captures the provider objects it is given at create time. If
   * a field is still null when passed, that factory holds null for good and fails only on its
   * first get(). Fields read but not assigned in this method must already be set before it runs,
   * including provideRxSharedPreferencesProvider, provideGlucoseUnitsPreferenceProvider,
   * provideSetupCompletionStatusProvider, provideScanSoundProvider and
   * provideGlucoseUnitsProvider.
   */
  private void initialize2(final Builder builder) {
    // Assigned first because the next line and the text-to-speech setting both take it as input.
    this.provideTextToSpeechPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideTextToSpeechPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    // Unscoped on purpose. It wraps the cached preference provider, so each read reflects the
    // stored choice.
    this.provideTextToSpeechProvider = PrefsModule_ProvideTextToSpeechFactory.create(builder.prefsModule, provideTextToSpeechPreferenceProvider);
    // Cached so that every consumer sees the same default unit for the life of the component.
    this.provideDefaultUnitOfMeasureProvider = DoubleCheck.provider(AppModule_ProvideDefaultUnitOfMeasureFactory.create(builder.appModule));
    // This combines the stored unit, setup completion status and default unit. It must come after
    // line 209, which assigns the default unit it captures.
    this.unitOfMeasureSettingProvider = UnitOfMeasureSetting_Factory.create(provideGlucoseUnitsPreferenceProvider, provideSetupCompletionStatusProvider, provideDefaultUnitOfMeasureProvider);
    // The unit stream is cached, so all subscribers share one Observable built on the unit
    // preference.
    this.provideObservableGlucoseUnitsProvider = DoubleCheck.provider(PrefsModule_ProvideObservableGlucoseUnitsFactory.create(builder.prefsModule, provideGlucoseUnitsPreferenceProvider));
    // This must follow line 211, because it captures the cached unit stream. The formatter then
    // follows unit changes rather than a fixed unit.
    this.provideObservableGlucoseFormatterProvider = DoubleCheck.provider(PrefsModule_ProvideObservableGlucoseFormatterFactory.create(builder.prefsModule, provideObservableGlucoseUnitsProvider));
    // The target range setting needs the observable formatter, so it must come after line 212.
    this.targetGlucoseRangeSettingProvider = TargetGlucoseRangeSetting_Factory.create(provideObservableGlucoseFormatterProvider, provideGlucoseTargetMinPreferenceProvider, provideGlucoseTargetMaxPreferenceProvider);
    this.carbohydrateUnitsSettingProvider = CarbohydrateUnitsSetting_Factory.create(provideCarbUnitsPreferenceProvider, provideServingSizePreferenceProvider);
    this.scanSoundSettingProvider = ScanSoundSetting_Factory.create(provideScanSoundPreferenceProvider);
    this.textToSpeechSettingProvider = TextToSpeechSetting_Factory.create(provideTextToSpeechPreferenceProvider);
    // The full settings list includes text-to-speech but no tutorial settings. It is built once on
    // the first get() and reused after that.
    this.provideSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsFactory.create(builder.settingsModule, unitOfMeasureSettingProvider, targetGlucoseRangeSettingProvider, carbohydrateUnitsSettingProvider, scanSoundSettingProvider, textToSpeechSettingProvider));
    // The new-sensor action comes only from the sensor module and is cached for the component's
    // life.
    this.provideNewSensorActionProvider = DoubleCheck.provider(SensorModule_ProvideNewSensorActionFactory.create(builder.sensorModule));
    // One SoundPool per component. Creating a second pool per caller would load sounds again.
    this.provideSoundPoolProvider = DoubleCheck.provider(AppModule_ProvideSoundPoolFactory.create(builder.appModule, provideApplicationProvider));
    // This and the next line must be assigned before line 222, which captures both.
    this.providePhoneNfcVibrationPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvidePhoneNfcVibrationPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideNfcVibrationVersionPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideNfcVibrationVersionPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    // The decision combines the application context with the stored phone vibration flag and
    // version string. It is cached, so it is worked out once per component. A later change to
    // either preference is not seen by this Boolean.
    this.provideOsVibratesWhenTagDetectedWhileInVibrationRingerModeProvider = DoubleCheck.provider(AppModule_ProvideOsVibratesWhenTagDetectedWhileInVibrationRingerModeFactory.create(builder.appModule, provideApplicationProvider, providePhoneNfcVibrationPreferenceProvider, provideNfcVibrationVersionPreferenceProvider));
    // This depends on the sound pool and vibration decision above, plus provideScanSoundProvider.
    // All of them must be assigned before this line, or the notifier captures null.
    this.providesAudioNotifierProvider = DoubleCheck.provider(AppModule_ProvidesAudioNotifierFactory.create(builder.appModule, provideApplicationProvider, provideSoundPoolProvider, provideOsVibratesWhenTagDetectedWhileInVibrationRingerModeProvider, provideScanSoundProvider));
    // Each tutorial setting wraps its own "seen" preference. Those preference providers must
    // already be assigned when these factories are created.
    this.welcomeSettingProvider = WelcomeSetting_Factory.create(provideSeenWelcomeScreenTutorialPreferenceProvider);
    this.glucoseBackgroundColorSettingsProvider = GlucoseBackgroundColorSettings_Factory.create(provideSeenGlucoseBackgroundTutorialPreferenceProvider);
    this.treatmentDecisionsSymbolProvider = TreatmentDecisionsSymbol_Factory.create(provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider);
    this.treatmentDecisionsSensorProvider = TreatmentDecisionsSensor_Factory.create(provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider);
    this.myGlucoseTutorialSettingProvider = MyGlucoseTutorialSetting_Factory.create(provideSeenMyGlucoseTutorialPreferenceProvider);
    this.trendArrowTutorialSettingProvider = TrendArrowTutorialSetting_Factory.create(provideSeenTrendArrowTutorialPreferenceProvider);
    // The wizard list reuses the first four setting factories of the full list, drops
    // text-to-speech and adds the six tutorial settings. It is cached like the full list.
    this.provideWizardSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideWizardSettingsFactory.create(builder.settingsModule, unitOfMeasureSettingProvider, targetGlucoseRangeSettingProvider, carbohydrateUnitsSettingProvider, scanSoundSettingProvider, welcomeSettingProvider, glucoseBackgroundColorSettingsProvider, treatmentDecisionsSymbolProvider, treatmentDecisionsSensorProvider, myGlucoseTutorialSettingProvider, trendArrowTutorialSettingProvider));
    this.releaseAppModule = builder.releaseAppModule;
    // This captures the unscoped unit provider. The formatter is cached, though, so its unit is
    // fixed at first creation, unlike the observable formatter.
    this.provideGlucoseFormatterProvider = DoubleCheck.provider(PrefsModule_ProvideGlucoseFormatterFactory.create(builder.prefsModule, provideGlucoseUnitsProvider));
    // DataManager is built from the sensor abstraction service and the database provider. Both
    // must be assigned before this line. It is cached, so one instance is shared.
    this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(builder.appModule, provideSensorAbstractionServiceProvider, provideAppDatabaseProvider));
    this.sensorModule = builder.sensorModule;
    // Unscoped, so the warm-up flag is read again from the sensor module on each get().
    this.provideSensorActivatedInWarmupProvider = SensorModule_ProvideSensorActivatedInWarmupFactory.create(builder.sensorModule);
  }

  /**
   * Fields are set on the given instance. Calling this before the graph is fully initialised
   * passes on whatever null providers it holds.
   */
  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  @Override
  public void injectAccountIdService(AccountIdService accountIdService) {
    injectAccountIdService2(accountIdService);
  }

  @Override
  public void injectDataUploadJob(DataUploadJob dataUploadJob) {
    injectDataUploadJob2(dataUploadJob);
  }

  @Override
  public void injectActiveSensorUploadJob(ActiveSensorUploadJob activeSensorUploadJob) {
    injectActiveSensorUploadJob2(activeSensorUploadJob);
  }

  @Override
  public void injectEventLogService(EventLogService eventLogService) {
    injectEventLogService2(eventLogService);
  }

  @Override
  public void injectReminderService(ReminderService reminderService) {
    injectReminderService2(reminderService);
  }

  @Override
  public void injectSendTroubleshootingDataService(
      SendTroubleshootingDataService sendTroubleshootingDataService) {
    injectSendTroubleshootingDataService2(sendTroubleshootingDataService);
  }

  /**
   * The alarm services are injected with the same shared cached objects as activities, so state
   * held in them is common to both.
   */
  @Override
  public void injectSensorAlarmService(SensorAlarmService sensorAlarmService) {
    injectSensorAlarmService2(sensorAlarmService);
  }

  @Override
  public void injectGlucoseAlarmService(GlucoseAlarmService glucoseAlarmService) {
    injectGlucoseAlarmService2(glucoseAlarmService);
  }

  @Override
  public void injectLicenseCheckJob(LicenseCheckJob licenseCheckJob) {
    injectLicenseCheckJob2(licenseCheckJob);
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    injectSplashActivity2(splashActivity);
  }

  @Override
  public void injectAboutActivity(AboutActivity aboutActivity) {
    injectAboutActivity2(aboutActivity);
  }

  @Override
  public void injectAccountLogInActivity(AccountLogInActivity accountLogInActivity) {
    injectAccountLogInActivity2(accountLogInActivity);
  }

  @Override
  public void injectDataMigrationActivity(DataMigrationActivity dataMigrationActivity) {
    injectDataMigrationActivity2(dataMigrationActivity);
  }

  @Override
  public void injectAppConfigurationDownloadActivity(
      AppConfigurationDownloadActivity appConfigurationDownloadActivity) {
    injectAppConfigurationDownloadActivity2(appConfigurationDownloadActivity);
  }

  @Override
  public void injectNameAndBirthDateActivity(NameAndBirthDateActivity nameAndBirthDateActivity) {
    injectNameAndBirthDateActivity2(nameAndBirthDateActivity);
  }

  @Override
  public void injectAdultRegistrationActivity(
      AdultRegistrationActivity adultRegistrationActivity) {
    injectAdultRegistrationActivity2(adultRegistrationActivity);
  }

  @Override
  public void injectMinorRegistrationActivity(
      MinorRegistrationActivity minorRegistrationActivity) {
    injectMinorRegistrationActivity2(minorRegistrationActivity);
  }

  @Override
  public void injectAccountProfileUpdateActivity(
      AccountProfileUpdateActivity accountProfileUpdateActivity) {
    injectAccountProfileUpdateActivity2(accountProfileUpdateActivity);
  }

  @Override
  public void injectAccountChangePasswordActivity(
      AccountChangePasswordActivity accountChangePasswordActivity) {
    injectAccountChangePasswordActivity2(accountChangePasswordActivity);
  }

  @Override
  public void injectSensorHelpActivity(SensorHelpActivity sensorHelpActivity) {
    injectSensorHelpActivity2(sensorHelpActivity);
  }

  @Override
  public void injectAppTourActivity(AppTourActivity appTourActivity) {
    injectAppTourActivity2(appTourActivity);
  }

  @Override
  public void injectCountrySelectionActivity(
      CountrySelectionActivity countrySelectionActivity) {
    injectCountrySelectionActivity2(countrySelectionActivity);
  }

  @Override
  public void injectEventLogActivity(EventLogActivity eventLogActivity) {
    injectEventLogActivity2(eventLogActivity);
  }

  @Override
  public void injectSendTroubleshootingDataOptInActivity(
      SendTroubleshootingDataOptInActivity sendTroubleshootingDataOptInActivity) {
    injectSendTroubleshootingDataOptInActivity2(sendTroubleshootingDataOptInActivity);
  }

  @Override
  public void injectSendTroubleshootingDataActivity(
      SendTroubleshootingDataActivity sendTroubleshootingDataActivity) {
    injectSendTroubleshootingDataActivity2(sendTroubleshootingDataActivity);
  }

  @Override
  public void injectHelpActivity(HelpActivity helpActivity) {
    injectHelpActivity2(helpActivity);
  }

  @Override
  public void injectHomeActivity(HomeActivity homeActivity) {
    injectHomeActivity2(homeActivity);
  }

  @Override
  public void injectLicenseCheckActivity(LicenseCheckActivity licenseCheckActivity) {
    injectLicenseCheckActivity2(licenseCheckActivity);
  }

  @Override
  public void injectLogbookDetailActivity(LogbookDetailActivity logbookDetailActivity) {
    injectLogbookDetailActivity2(logbookDetailActivity);
  }

  @Override
  public void injectNotesEntryActivity(NotesEntryActivity notesEntryActivity) {
    injectNotesEntryActivity2(notesEntryActivity);
  }

  @Override
  public void injectManualBgEntryActivity(ManualBgEntryActivity manualBgEntryActivity) {
    injectManualBgEntryActivity2(manualBgEntryActivity);
  }

  @Override
  public void injectReminderListActivity(ReminderListActivity reminderListActivity) {
    injectReminderListActivity2(reminderListActivity);
  }

  @Override
  public void injectReminderConfigActivity(ReminderConfigActivity reminderConfigActivity) {
    injectReminderConfigActivity2(reminderConfigActivity);
  }

  @Override
  public void injectScanResultActivity(ScanResultActivity scanResultActivity) {
    injectScanResultActivity2(scanResultActivity);
  }

  @Override
  public void injectSettingsActivity(SettingsActivity settingsActivity) {
    injectSettingsActivity2(settingsActivity);
  }

  @Override
  public void injectSettingsListActivity(SettingsListActivity settingsListActivity) {
    injectSettingsListActivity2(settingsListActivity);
  }

  @Override
  public void injectSwitchSensorActivity(SwitchSensorActivity switchSensorActivity) {
    injectSwitchSensorActivity2(switchSensorActivity);
  }

  @Override
  public void injectScanSensorActivity(ScanSensorActivity scanSensorActivity) {
    injectScanSensorActivity2(scanSensorActivity);
  }

  /**
   * The setup wizard is the consumer of the wizard settings list that includes the tutorial
   * settings.
   */
  @Override
  public void injectSetupWizardActivity(SetupWizardActivity setupWizardActivity) {
    injectSetupWizardActivity2(setupWizardActivity);
  }

  @Override
  public void injectGlucoseReadingsActivity(GlucoseReadingsActivity glucoseReadingsActivity) {
    injectGlucoseReadingsActivity2(glucoseReadingsActivity);
  }

  @Override
  public void injectStatsActivity(StatsActivity statsActivity) {
    injectStatsActivity2(statsActivity);
  }

}
