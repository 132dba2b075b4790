/*
 * Builds the application's object graph and hands each app object, service, job, activity,
 * fragment and dialog its dependencies. The Builder collects nine modules, of which only AppModule
 * is required, and the constructor then runs initialize followed by initialize2. Those two passes
 * assign every provider field in dependency order, so each factory receives providers that already
 * exist. Most shared objects sit behind DoubleCheck, which builds them once per component on first
 * get(); other factories are left unwrapped so that each get() goes back to the factory. Each
 * public inject method forwards to a private helper that fills base-class members first and
 * subclass members after, passing either a resolved value or the provider itself.
 */
package com.torvodor.app.core.components;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.media.SoundPool;

import com.renrorix.flashglucose.sensorabstractionservice.AllowEnablingStreamingPreviouslyStartedSensorPredicate;
import com.renrorix.flashglucose.sensorabstractionservice.AllowJoiningPreviouslyStartedSensorPredicate;
import com.renrorix.flashglucose.sensorabstractionservice.ApplicationRegion;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.database.AndroidSqliteDatabase;
import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.rf.DefaultNfcRfModule;
import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcRfModule;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torvodor.app.core.App;
import com.torvodor.app.core.App_MembersInjector;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.modules.AppModule;
import com.torvodor.app.core.modules.AppModule_ProvideAlarmManagerFactory;
import com.torvodor.app.core.modules.AppModule_ProvideAnalyticsFactory;
import com.torvodor.app.core.modules.AppModule_ProvideAppDatabaseFactory;
import com.torvodor.app.core.modules.AppModule_ProvideAppLanguageFactory;
import com.torvodor.app.core.modules.AppModule_ProvideApplicationConfigurationValuesFactory;
import com.torvodor.app.core.modules.AppModule_ProvideApplicationFactory;
import com.torvodor.app.core.modules.AppModule_ProvideCountryCodeFactory;
import com.torvodor.app.core.modules.AppModule_ProvideCountryNameFactory;
import com.torvodor.app.core.modules.AppModule_ProvideDataManagerFactory;
import com.torvodor.app.core.modules.AppModule_ProvideDefaultUnitOfMeasureFactory;
import com.torvodor.app.core.modules.AppModule_ProvideElapsedTimerFactory;
import com.torvodor.app.core.modules.AppModule_ProvideGsonBuilderFactory;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvideLicenseAgreementsFactory;
import com.torvodor.app.core.modules.AppModule_ProvideLicenseCheckFactory;
import com.torvodor.app.core.modules.AppModule_ProvideNotificationManagerFactory;
import com.torvodor.app.core.modules.AppModule_ProvideOsVibratesWhenTagDetectedWhileInVibrationRingerModeFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingPrivacyNoticeUpdateFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingTermsOfUseUpdateFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePhoneLanguageFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePrivacyNoticeFactory;
import com.torvodor.app.core.modules.AppModule_ProvideReminderScheduledActionFactory;
import com.torvodor.app.core.modules.AppModule_ProvideRuntimeViewVerifierFactory;
import com.torvodor.app.core.modules.AppModule_ProvideRxSharedPreferencesFactory;
import com.torvodor.app.core.modules.AppModule_ProvideScheduledRemindersFactory;
import com.torvodor.app.core.modules.AppModule_ProvideSharedPreferencesFactory;
import com.torvodor.app.core.modules.AppModule_ProvideSoundPoolFactory;
import com.torvodor.app.core.modules.AppModule_ProvideTermsOfUseFactory;
import com.torvodor.app.core.modules.AppModule_ProvideTimeOsFunctionsFactory;
import com.torvodor.app.core.modules.AppModule_ProvidesAudioNotifierFactory;
import com.torvodor.app.core.modules.NetworkModule;
import com.torvodor.app.core.modules.NetworkModule_CreateOkHttpClientBuilderFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideAcceptLanguageHeaderFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideActiveSensorToUploadFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideDeviceIdFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideInterceptorForNewYuFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideLabelingServerApiFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideNetworkServiceFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideNumeraDomainFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideNumeraGatewayFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideOneStepApiFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideRetrofitForNewyuFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvidedNetworkReachableFactory;
import com.torvodor.app.core.modules.PrefsModule;
import com.torvodor.app.core.modules.PrefsModule_ProvideAccountIdFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideAlarmSetCheckFirstTimePreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideAlarmTutorialCompletedOncePreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideApplicationIdFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideCarbUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideCarbUnitsPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideCountryPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideDateOfBirthPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideEmailFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideEmailPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideFirstNamePreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseFormatterFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseTargetMaxPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseTargetMinPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseTargetRangeFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideLastAgreementCheckTimePreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideLastDismissedNotificationTypeFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideLastNamePreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideLicenseCheckRequiredPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideNfcVibrationVersionPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideObservableCarbUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideObservableGlucoseFormatterFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideObservableGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvidePendingPrivacyNoticeVersionPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvidePendingTermsOfUseVersionPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvidePhoneNfcVibrationPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideSeenGlucoseBackgroundTutorialPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideSeenMyGlucoseTutorialPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideSeenTreatmentDecisionsSensorTutorialPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideSeenTreatmentDecisionsSymbolTutorialPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideSeenTrendArrowTutorialPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideSeenWelcomeScreenTutorialPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideServingSizeFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideServingSizePreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideTextToSpeechFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideTextToSpeechPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideUserTokenFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideVersionCheckRequiredFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideVersionCheckRequiredPreferenceFactory;
import com.torvodor.app.core.modules.PresentersModule;
import com.torvodor.app.core.modules.PresentersModule_ProvideAccountLoginPresenterFactory;
import com.torvodor.app.core.modules.PresentersModule_ProvideSensorUsagePresenterFactory;
import com.torvodor.app.core.modules.ReleaseAppModule;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideActivityContainerFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideActivityLifecycleListenerFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideGsonFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideLabelingServiceFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideVersionCodeFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideNetworkReachabilityFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideNumeraWebApiFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideOkHttpClientFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideOneStepApiFactory;
import com.torvodor.app.core.modules.ReleaseSensorModule;
import com.torvodor.app.core.modules.ReleaseSensorModule_ProvideSensorAbstractionServiceFactory;
import com.torvodor.app.core.modules.SensorModule;
import com.torvodor.app.core.modules.SensorModule_ProvideAlarmsManagerFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideAllowEnablingStreamingPreviouslyStartedSensorPredicateFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideAllowJoiningPreviouslyStartedSensorPredicateFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideApplicationRegionFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideBleManagerFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideDefaultNfcRfModuleFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideDefaultSasFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideDefaultSensorDatabaseFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideNewSensorActionFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideNfcOsFunctionsFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideNfcRfModuleFactory;
import com.torvodor.app.core.modules.SensorModule_ProvidePreviousSensorSerialFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideSensorActivatedInWarmupFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideSensorDatabaseFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideTimeSinceLastScanFactory;
import com.torvodor.app.core.modules.SettingsModule;
import com.torvodor.app.core.modules.SettingsModule_ProvideSettingsFactory;
import com.torvodor.app.core.modules.SettingsModule_ProvideSetupCompletionStatusFactory;
import com.torvodor.app.core.modules.SettingsModule_ProvideWizardSettingsFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.database.ReminderEntity;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.formatters.ObservableGlucoseFormatter;
import com.torvodor.app.jobs.ActiveSensorUploadJob;
import com.torvodor.app.jobs.ActiveSensorUploadJob_MembersInjector;
import com.torvodor.app.jobs.DataUploadJob;
import com.torvodor.app.jobs.DataUploadJob_MembersInjector;
import com.torvodor.app.jobs.LicenseCheckJob;
import com.torvodor.app.jobs.LicenseCheckJob_MembersInjector;
import com.torvodor.app.network.LabelingServerApi;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.network.NumeraNetworkService_Factory;
import com.torvodor.app.network.NumeraWebApi;
import com.torvodor.app.network.OneStepApi;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.prefs.UserProfile_Factory;
import com.torvodor.app.presenters.AccountLoginPresenter;
import com.torvodor.app.presenters.SensorUsagePresenter;
import com.torvodor.app.presenters.implementation.AccountLoginPresenterImpl;
import com.torvodor.app.presenters.implementation.AccountLoginPresenterImpl_Factory;
import com.torvodor.app.presenters.implementation.AccountLoginPresenterImpl_MembersInjector;
import com.torvodor.app.presenters.implementation.SensorUsagePresenterImpl;
import com.torvodor.app.services.AccountIdService;
import com.torvodor.app.services.AccountIdService_MembersInjector;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.services.EventLogService_MembersInjector;
import com.torvodor.app.services.GlucoseAlarmService;
import com.torvodor.app.services.GlucoseAlarmService_MembersInjector;
import com.torvodor.app.services.ReminderService;
import com.torvodor.app.services.ReminderService_MembersInjector;
import com.torvodor.app.services.SendTroubleshootingDataService;
import com.torvodor.app.services.SendTroubleshootingDataService_MembersInjector;
import com.torvodor.app.services.SensorAlarmService;
import com.torvodor.app.services.SensorAlarmService_MembersInjector;
import com.torvodor.app.services.UniversalUploadFactory;
import com.torvodor.app.services.UniversalUploadFactory_Factory;
import com.torvodor.app.services.UniversalUploadFactory_MembersInjector;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.AudioNotifier;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.types.SensorNotificationType;
import com.torvodor.app.types.TextToSpeechEnable;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.HomeActivity_MembersInjector;
import com.torvodor.app.ui.ShareDataActivity;
import com.torvodor.app.ui.ShareDataActivity_MembersInjector;
import com.torvodor.app.ui.SplashActivity;
import com.torvodor.app.ui.SplashActivity_MembersInjector;
import com.torvodor.app.ui.account.AccountChangePasswordActivity;
import com.torvodor.app.ui.account.AccountChangePasswordActivity_MembersInjector;
import com.torvodor.app.ui.account.AccountLogInActivity;
import com.torvodor.app.ui.account.AccountLogInActivity_MembersInjector;
import com.torvodor.app.ui.account.AccountProfileUpdateActivity;
import com.torvodor.app.ui.account.AccountProfileUpdateActivity_MembersInjector;
import com.torvodor.app.ui.account.ForgotPasswordDialogFragment;
import com.torvodor.app.ui.account.ForgotPasswordDialogFragment_MembersInjector;
import com.torvodor.app.ui.account.ParentPasswordActivity;
import com.torvodor.app.ui.account.ParentPasswordActivity_MembersInjector;
import com.torvodor.app.ui.alarm.AlarmGlucoseSettingsActivity;
import com.torvodor.app.ui.alarm.AlarmGlucoseSettingsActivity_MembersInjector;
import com.torvodor.app.ui.alarm.AlarmSetupGlucoseSoundActivity;
import com.torvodor.app.ui.alarm.AlarmSetupGlucoseSoundActivity_MembersInjector;
import com.torvodor.app.ui.alarm.AlarmSignalLossSettingsActivity;
import com.torvodor.app.ui.alarm.AlarmSignalLossSettingsActivity_MembersInjector;
import com.torvodor.app.ui.alarm.AlarmsSettingsActivity;
import com.torvodor.app.ui.alarm.AlarmsSettingsActivity_MembersInjector;
import com.torvodor.app.ui.alarm.SetGlucoseAlarmValueActivity;
import com.torvodor.app.ui.alarm.SetGlucoseAlarmValueActivity_MembersInjector;
import com.torvodor.app.ui.apptour.AppTourActivity;
import com.torvodor.app.ui.apptour.AppTourFirstFragment;
import com.torvodor.app.ui.apptour.AppTourFragment;
import com.torvodor.app.ui.common.AlarmsStateAwareActivity_MembersInjector;
import com.torvodor.app.ui.common.AppConfigurationDownloadActivity;
import com.torvodor.app.ui.common.AppConfigurationDownloadActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;
import com.torvodor.app.ui.common.CalendarPickerDialog;
import com.torvodor.app.ui.common.DataMigrationActivity;
import com.torvodor.app.ui.common.DataMigrationActivity_MembersInjector;
import com.torvodor.app.ui.common.LicenseCheckActivity;
import com.torvodor.app.ui.common.LicenseCheckActivity_MembersInjector;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NavigationDrawerActivity_MembersInjector;
import com.torvodor.app.ui.common.ScanSensorActivity;
import com.torvodor.app.ui.common.ScanSensorActivity_MembersInjector;
import com.torvodor.app.ui.common.ScanSensorFragment;
import com.torvodor.app.ui.common.ScanSensorFragment_MembersInjector;
import com.torvodor.app.ui.common.SwitchSensorActivity;
import com.torvodor.app.ui.common.SwitchSensorActivity_MembersInjector;
import com.torvodor.app.ui.common.VersionCheckActivity;
import com.torvodor.app.ui.common.VersionCheckActivity_MembersInjector;
import com.torvodor.app.ui.help.AboutActivity;
import com.torvodor.app.ui.help.AboutActivity_MembersInjector;
import com.torvodor.app.ui.help.AlarmTutorialActivity;
import com.torvodor.app.ui.help.AlarmTutorialActivity_MembersInjector;
import com.torvodor.app.ui.help.EventLogActivity;
import com.torvodor.app.ui.help.EventLogActivity_MembersInjector;
import com.torvodor.app.ui.help.GlucoseReadingFragment;
import com.torvodor.app.ui.help.GlucoseReadingFragment_MembersInjector;
import com.torvodor.app.ui.help.GlucoseReadingsActivity;
import com.torvodor.app.ui.help.HelpActivity;
import com.torvodor.app.ui.help.HelpActivity_MembersInjector;
import com.torvodor.app.ui.help.SendTroubleshootingDataActivity;
import com.torvodor.app.ui.help.SendTroubleshootingDataOptInActivity;
import com.torvodor.app.ui.help.SendTroubleshootingDataOptInActivity_MembersInjector;
import com.torvodor.app.ui.help.SensorHelpActivity;
import com.torvodor.app.ui.help.SensorHelpStepFragment;
import com.torvodor.app.ui.help.UserManualActivity;
import com.torvodor.app.ui.help.UserManualActivity_MembersInjector;
import com.torvodor.app.ui.home.DashboardFragment;
import com.torvodor.app.ui.home.HomeFragment;
import com.torvodor.app.ui.home.HomeFragment_MembersInjector;
import com.torvodor.app.ui.home.NewSensorStartFragment;
import com.torvodor.app.ui.home.NewSensorWarmupFragment;
import com.torvodor.app.ui.logbook.LogbookChartFragment;
import com.torvodor.app.ui.logbook.LogbookDetailActivity;
import com.torvodor.app.ui.logbook.LogbookDetailActivity_MembersInjector;
import com.torvodor.app.ui.logbook.LogbookListActivity;
import com.torvodor.app.ui.logbook.LogbookListFragment;
import com.torvodor.app.ui.logbook.LogbookListFragment_MembersInjector;
import com.torvodor.app.ui.notes.ManualBgEntryActivity;
import com.torvodor.app.ui.notes.NotesEntryActivity;
import com.torvodor.app.ui.notes.NotesEntryActivity_MembersInjector;
import com.torvodor.app.ui.reminders.AlarmConfigFragment;
import com.torvodor.app.ui.reminders.ReminderConfigActivity;
import com.torvodor.app.ui.reminders.ReminderListActivity;
import com.torvodor.app.ui.reminders.ReminderListActivity_MembersInjector;
import com.torvodor.app.ui.reminders.TimerConfigFragment;
import com.torvodor.app.ui.reminders.TimerConfigFragment_MembersInjector;
import com.torvodor.app.ui.scanresult.ScanResultActivity;
import com.torvodor.app.ui.scanresult.ScanResultActivity_MembersInjector;
import com.torvodor.app.ui.scanresult.ScanResultDetailFragment;
import com.torvodor.app.ui.scanresult.ScanResultDetailFragment_MembersInjector;
import com.torvodor.app.ui.settings.AgreementAcceptance;
import com.torvodor.app.ui.settings.AgreementAcceptance_MembersInjector;
import com.torvodor.app.ui.settings.AgreementUpdateAcceptance;
import com.torvodor.app.ui.settings.AgreementUpdateAcceptance_MembersInjector;
import com.torvodor.app.ui.settings.AgreementView;
import com.torvodor.app.ui.settings.AgreementView_MembersInjector;
import com.torvodor.app.ui.settings.CarbohydrateUnitsSettingFragment;
import com.torvodor.app.ui.settings.CarbohydrateUnitsSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.CarbohydrateUnitsSetting_Factory;
import com.torvodor.app.ui.settings.GlucoseBackgroundColorSettings_Factory;
import com.torvodor.app.ui.settings.GlucoseBackgroundSettingsFragment;
import com.torvodor.app.ui.settings.GlucoseBackgroundSettingsFragment_MembersInjector;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSettingFragment;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSetting_Factory;
import com.torvodor.app.ui.settings.ScanSoundSettingFragment;
import com.torvodor.app.ui.settings.ScanSoundSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.ScanSoundSetting_Factory;
import com.torvodor.app.ui.settings.SettingsActivity;
import com.torvodor.app.ui.settings.SettingsListActivity;
import com.torvodor.app.ui.settings.SettingsListActivity_MembersInjector;
import com.torvodor.app.ui.settings.SetupWizardActivity;
import com.torvodor.app.ui.settings.SetupWizardActivity_MembersInjector;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSettingFragment;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSetting_Factory;
import com.torvodor.app.ui.settings.TextToSpeechFragment;
import com.torvodor.app.ui.settings.TextToSpeechFragment_MembersInjector;
import com.torvodor.app.ui.settings.TextToSpeechSetting_Factory;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensorFragment;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensorFragment_MembersInjector;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensor_Factory;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbolFragment;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbolFragment_MembersInjector;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbol_Factory;
import com.torvodor.app.ui.settings.TrendArrowTutorialSettingFragment;
import com.torvodor.app.ui.settings.TrendArrowTutorialSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.TrendArrowTutorialSetting_Factory;
import com.torvodor.app.ui.settings.UnitOfMeasureFixedSettingFragment;
import com.torvodor.app.ui.settings.UnitOfMeasureFixedSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.UnitOfMeasureSettingFragment;
import com.torvodor.app.ui.settings.UnitOfMeasureSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.UnitOfMeasureSetting_Factory;
import com.torvodor.app.ui.settings.UserSetting;
import com.torvodor.app.ui.settings.WelcomeSetting_Factory;
import com.torvodor.app.ui.settings.WelcomeSettingsFragment;
import com.torvodor.app.ui.settings.WelcomeSettingsFragment_MembersInjector;
import com.torvodor.app.ui.setup.AdultRegistrationActivity;
import com.torvodor.app.ui.setup.BaseRegistrationActivity_MembersInjector;
import com.torvodor.app.ui.setup.CountrySelectionActivity;
import com.torvodor.app.ui.setup.CountrySelectionActivity_MembersInjector;
import com.torvodor.app.ui.setup.MinorRegistrationActivity;
import com.torvodor.app.ui.setup.NameAndBirthDateActivity;
import com.torvodor.app.ui.setup.NameAndBirthDateActivity_MembersInjector;
import com.torvodor.app.ui.stats.A1CFragment;
import com.torvodor.app.ui.stats.A1CFragment_MembersInjector;
import com.torvodor.app.ui.stats.AverageGlucoseGraphFragment;
import com.torvodor.app.ui.stats.ChartLoadingFragment_MembersInjector;
import com.torvodor.app.ui.stats.DailyPatternsFragment;
import com.torvodor.app.ui.stats.DailySummaryFragment;
import com.torvodor.app.ui.stats.LLGlucoseChartFragment_MembersInjector;
import com.torvodor.app.ui.stats.LLReportFragment_MembersInjector;
import com.torvodor.app.ui.stats.LowGlucoseGraphFragment;
import com.torvodor.app.ui.stats.ScanResultChartFragment;
import com.torvodor.app.ui.stats.SensorUsageFragment;
import com.torvodor.app.ui.stats.SensorUsageFragment_MembersInjector;
import com.torvodor.app.ui.stats.StatsActivity;
import com.torvodor.app.ui.stats.TimeInTargetGraphFragment;
import com.torvodor.app.ui.stats.TimeInTargetGraphFragment_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.ui.widget.ActivityLifecycleListener;
import com.torvodor.app.util.ElapsedTimer;
import com.torvodor.app.util.NewSensorAction;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.joda.time.LocalDate;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one provider or module field per binding. Every field is assigned
 * during construction and only read afterwards by the inject helpers. Two components built
 * separately share nothing, because each one wraps its factories in new DoubleCheck caches. An
 * instance described below as cached is therefore one per component, not one per process.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached Numera web API, built by ReleaseNetworkModule on top of the Newyu Retrofit instance.
   * Nothing injects it directly. Its only reader is the NumeraNetworkService factory, which
   * receives this provider among its twenty-nine arguments.
   */
  private Provider<NumeraWebApi> provideNumeraWebApiProvider;

  /**
   * Factory for the concrete network service, kept unwrapped. Only provideNetworkServiceProvider
   * reads it, and that field's DoubleCheck makes every target share a single NetworkService. Read
   * without that wrapper, each get() would go back to this factory.
   */
  private NumeraNetworkService_Factory numeraNetworkServiceProvider;

  /**
   * Copied from the builder at the end of initialize2. The two predicate getters pass it to
   * SensorModule proxies each time a ScanSensorFragment is injected, so the module has to stay
   * reachable after construction.
   */
  private SensorModule sensorModule;

  /**
   * Cached sensor Database that SensorModule builds by wrapping the default Android SQLite
   * database. Its only reader is the default SAS factory, so this binding decides which database
   * the default SAS is given.
   */
  private Provider<Database> provideSensorDatabaseProvider;

  /**
   * Cached consumer of ReminderEntity values from AppModule. ReminderService receives it as its
   * reminder notifier. Because of the cache, every ReminderService injected by this component gets
   * the same consumer object.
   */
  private Provider<Consumer<ReminderEntity>> provideReminderScheduledActionProvider;

  /**
   * Kept as a field, unlike most modules, so the component can call this module directly outside
   * the factories built in initialize().
   *
   * The module is read directly by injectLicenseCheckJob2 instead of through a stored provider,
   * so it has to be set before any license check job is injected.
   *
   * The module is held directly because the license check is produced by calling it, not through a
   * provider.
   *
   * Only read when a ScanResultActivity is injected: the runtime view verifier is built from this
   * module on each call, not taken from a cached provider.
   */
  private AppModule appModule;

  /**
   * Cached Application from AppModule. Many factories take it as an input, from the OkHttp client
   * builder to the sensor database and the SoundPool. getAppLocaleString also reads it each time
   * an agreement screen is injected.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Cached RxSharedPreferences over the cached SharedPreferences. Nearly every SharedPreference
   * field is built from it, and
   * getLastAcknowledgedSensorNotificationTypeSharedPreferenceOfSensorNotificationType reads it on
   * every call. All those preference objects therefore sit on one underlying SharedPreferences
   * instance.
   */
  private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;

  /**
   * Unwrapped factory that derives a version-check flag from the cached preference below. It is
   * passed only into the initial-intent factory. No DoubleCheck sits in between, so this component
   * keeps no copy of the flag.
   */
  private PrefsModule_ProvideVersionCheckRequiredFactory
      provideVersionCheckRequiredProvider;

  /**
   * Cached Boolean preference object. The network service factory and the unwrapped version-check
   * factory above both receive this provider, so both work on the same preference instance.
   */
  private Provider<SharedPreference<Boolean>>
      provideVersionCheckRequiredPreferenceProvider;

  /**
   * Unwrapped client-builder factory that takes the Application. It has two consumers, the cached
   * OkHttpClient and the Newyu Retrofit factory. Each get() goes back to the factory, so this
   * component does nothing to make those two share one builder object.
   */
  private NetworkModule_CreateOkHttpClientBuilderFactory
      createOkHttpClientBuilderProvider;

  /**
   * Unwrapped factory for the Accept-Language header value, built from the Application. Its only
   * reader is the Newyu interceptor factory.
   */
  private NetworkModule_ProvideAcceptLanguageHeaderFactory
      provideAcceptLanguageHeaderProvider;

  /**
   * Unwrapped factory that derives the carbohydrate unit from its cached preference. Its only
   * target is UniversalUploadFactory, which receives this provider rather than a unit value.
   */
  private PrefsModule_ProvideCarbUnitsFactory provideCarbUnitsProvider;

  /**
   * Copied from the builder in initialize.
   * getLastAcknowledgedSensorNotificationTypeSharedPreferenceOfSensorNotificationType and
   * getGlucoseUnit pass it to PrefsModule proxies during injection, long after the builder is
   * gone, so it must not be left null.
   */
  private PrefsModule prefsModule;

  /**
   * Cached carbohydrate-unit preference. The network service, setup completion status,
   * CarbohydrateUnitsSetting, the observable carb units and CarbohydrateUnitsSettingFragment all
   * receive this one instance.
   */
  private Provider<SharedPreference<CarbohydrateUnit>>
      provideCarbUnitsPreferenceProvider;

  /**
   * Unwrapped serving-size factory over the cached serving-size preference. It is injected into
   * NotesEntryActivity as a provider, so the activity decides when to ask for the value.
   */
  private PrefsModule_ProvideServingSizeFactory provideServingSizeProvider;

  /**
   * Cached serving-size preference. Its factory is given both the Rx preferences and the
   * configuration values provider, so this field must be assigned after
   * provideApplicationConfigurationValuesProvider, which initialize does.
   */
  private Provider<SharedPreference<Float>> provideServingSizePreferenceProvider;

  /**
   * The five fields typed as concrete factories are handed to targets as the objects themselves,
   * never read with get() here. The target can then ask for a value whenever it needs one, instead
   * of keeping whatever held at injection time.
   *
   * These four fields use concrete factory types instead of Provider. Targets receive them as
   * providers rather than as resolved values, so each read happens when the target asks, not
   * when it is injected.
   */
  private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;

  /**
   * Cached glucose-unit preference, the common root of several unit views. The unwrapped unit
   * factory, getGlucoseUnit, the observable unit stream, UnitOfMeasureSetting and both
   * unit-of-measure fragments all read through it.
   */
  private Provider<SharedPreference<GlucoseUnit>>
      provideGlucoseUnitsPreferenceProvider;

  /**
   * Cached account id preference. The network service and AccountIdService read it.
   */
  private Provider<SharedPreference<String>>
      provideAccountIdProvider;

  /**
   * Copied from the builder in initialize. On each injection, the two presenter getters pass their
   * newly built implementations through PresentersModule.
   */
  private PresentersModule presentersModule;

  /**
   * Cached DataManager built from the SAS and the app database. It is assigned in initialize2,
   * after both of those exist, and the report and glucose chart fragments share it.
   */
  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Cached email preference object. AccountLoginPresenterImpl is constructed with it, and the
   * login, registration and forgot-password screens receive it. provideEmailProvider derives a
   * String from it.
   */
  private Provider<SharedPreference<String>> provideEmailPreferenceProvider;

  /**
   * Cached String preference. Only the OS vibration factory in initialize2 reads it.
   */
  private Provider<SharedPreference<String>> provideNfcVibrationVersionPreferenceProvider;

  /**
   * Cached Boolean preference. Only the OS vibration factory reads it.
   */
  private Provider<SharedPreference<Boolean>> providePhoneNfcVibrationPreferenceProvider;

  /**
   * Cached Boolean computed from the Application and the two NFC vibration preferences.
   * DoubleCheck stores the first result, so the flag stays fixed for the component's lifetime.
   * Later changes to those preferences do not reach the audio notifier through this field.
   */
  private Provider<Boolean>
      provideOsVibratesWhenTagDetectedWhileInVibrationRingerModeProvider;

  /**
   * Cached NFC OS functions. Only the default NFC RF module factory consumes them.
   */
  private Provider<NfcOsFunctions> provideNfcOsFunctionsProvider;

  /**
   * Cached previous-sensor serial preference. The network service, HomeActivity and
   * ScanSensorFragment receive it. Both predicate getters also wrap it in a new predicate on every
   * call.
   */
  private Provider<SharedPreference<String>> providePreviousSensorSerialProvider;

  /**
   * Unwrapped app language factory, given to the network service. getAppLocaleString calls the
   * same AppModule method through the proxy rather than through this field.
   */
  private AppModule_ProvideAppLanguageFactory provideAppLanguageProvider;

  /**
   * Cached sensor abstraction service, produced by ReleaseSensorModule from the default SAS. A
   * target may receive the value or this provider. Either way get() yields one instance, so a
   * target that asks later sees the same SAS as targets injected earlier.
   */
  private Provider<SAS> provideSensorAbstractionServiceProvider;

  /**
   * Cached timer built from the unwrapped elapsed-timer factory. Because of the cache, every
   * helper that fills BaseActivity members and ScanSensorFragment share one timer object.
   */
  private Provider<ElapsedTimer> provideTimeSinceLastScanProvider;

  /**
   * This field and the other fields typed as a concrete factory are passed to activities as they
   * are, never through get().
   *
   * Fields typed as concrete factories are handed over whole rather than resolved with get(). The
   * receiving activity therefore chooses when to read the value.
   */
  private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;

  /**
   * Cached scan-sound preference. The unwrapped scan-sound factory, the network service,
   * ScanSoundSetting and ScanSoundSettingFragment read it.
   */
  private Provider<SharedPreference<ScanSound>>
      provideScanSoundPreferenceProvider;

  /**
   * Unwrapped elapsed-timer factory. The NFC RF module and the last-scan timer each take it, and
   * this component does not tie them to a common timer object.
   */
  private AppModule_ProvideElapsedTimerFactory provideElapsedTimerProvider;

  /**
   * Cached SoundPool built from the Application. Only the audio notifier factory receives it.
   */
  private Provider<SoundPool> provideSoundPoolProvider;

  /**
   * Cached audio notifier built from the Application, the SoundPool, the OS vibration flag and the
   * unwrapped scan-sound factory. ScanSensorActivity and ScanSensorFragment both receive this
   * single instance.
   */
  private Provider<AudioNotifier> providesAudioNotifierProvider;

  /**
   * Cached welcome-screen flag. Setup completion status, WelcomeSetting and
   * WelcomeSettingsFragment share it.
   */
  private Provider<SharedPreference<Boolean>>
      provideSeenWelcomeScreenTutorialPreferenceProvider;

  /**
   * Cached flag shared by setup completion status, MyGlucoseTutorialSetting and
   * MyGlucoseTutorialSettingFragment.
   */
  private Provider<SharedPreference<Boolean>>
      provideSeenMyGlucoseTutorialPreferenceProvider;

  /**
   * Cached flag shared by setup completion status, TrendArrowTutorialSetting and
   * TrendArrowTutorialSettingFragment.
   */
  private Provider<SharedPreference<Boolean>>
      provideSeenTrendArrowTutorialPreferenceProvider;

  /**
   * Cached flag injected by every helper that fills BaseActivity members. ScanResultActivity and
   * AlarmTutorialActivity receive it again as a separate member, and all of them get one object.
   */
  private Provider<SharedPreference<Boolean>>
      provideAlarmTutorialCompletedOncePreferenceProvider;

  /**
   * Cached flag injected with the BaseActivity members. AlarmsSettingsActivity and
   * AlarmGlucoseSettingsActivity also receive it as their own member, again as the same instance.
   */
  private Provider<SharedPreference<Boolean>>
      provideAlarmSetCheckFirstTimePreferenceProvider;

  /**
   * Cached flag shared by setup completion status, GlucoseBackgroundColorSettings and
   * GlucoseBackgroundSettingsFragment.
   */
  private Provider<SharedPreference<Boolean>>
      provideSeenGlucoseBackgroundTutorialPreferenceProvider;

  /**
   * Unwrapped text-to-speech factory over the cached preference. ScanResultActivity and
   * ScanSensorFragment receive it as a provider.
   */
  private PrefsModule_ProvideTextToSpeechFactory provideTextToSpeechProvider;

  /**
   * Cached text-to-speech preference. It is the first assignment in initialize2 because the
   * factory above, TextToSpeechSetting and TextToSpeechFragment all take it.
   */
  private Provider<SharedPreference<TextToSpeechEnable>>
      provideTextToSpeechPreferenceProvider;

  /**
   * The pending terms-of-use and privacy-notice versions are stored as Integer preferences and
   * injected as preference objects, not as plain numbers.
   *
   * The pending terms-of-use and privacy-notice version preferences are both
   * SharedPreference<Integer>. Only the field name tells them apart.
   */
  private Provider<SharedPreference<Integer>>
      providePendingTermsOfUseVersionPreferenceProvider;

  /**
   * Cached Integer preference. It is handed to BaseActivity and, together with the privacy notice
   * provider, to the pending privacy-notice update factory.
   */
  private Provider<SharedPreference<Integer>>
      providePendingPrivacyNoticeVersionPreferenceProvider;

  /**
   * Cached flag shared by setup completion status, TreatmentDecisionsSymbol and
   * TreatmentDecisionsSymbolFragment.
   */
  private Provider<SharedPreference<Boolean>>
      provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider;

  /**
   * Cached flag shared by setup completion status, TreatmentDecisionsSensor and
   * TreatmentDecisionsSensorFragment.
   */
  private Provider<SharedPreference<Boolean>>
      provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider;

  /**
   * Cached application id preference. The device id provider derives from it, and the network
   * service reads it directly.
   */
  private Provider<SharedPreference<String>>
      provideApplicationIdProvider;

  /**
   * Cached user token preference. The network service, AccountIdService and ShareDataActivity read
   * it.
   */
  private Provider<SharedPreference<String>> provideUserTokenProvider;

  /**
   * Copied from the builder in initialize2 because injectShareDataActivity2 calls the
   * ReleaseAppModule version-code proxy directly. The version-code factory field serves only the
   * Newyu interceptor.
   */
  private ReleaseAppModule releaseAppModule;

  /**
   * Cached analytics object from AppModule. Base activities, fragments, App, GlucoseAlarmService
   * and the NFC RF module and default SAS factories all share it.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Cached UserProfile built from the unwrapped glucose-unit factory and both target-bound
   * preferences. Logbook, notes, scan result and chart screens share the same instance.
   */
  private Provider<UserProfile> userProfileProvider;

  /**
   * Cached lower-bound preference. The target range factory, network service, UserProfile, setup
   * status, TargetGlucoseRangeSetting and TargetGlucoseRangeSettingFragment read it.
   */
  private Provider<SharedPreference<Float>>
      provideGlucoseTargetMinPreferenceProvider;

  /**
   * Cached upper-bound preference. It has the same readers as the lower bound above.
   */
  private Provider<SharedPreference<Float>>
      provideGlucoseTargetMaxPreferenceProvider;

  /**
   * Unwrapped range factory over both bound preferences. UniversalUploadFactory and
   * ScanSensorFragment receive it as a provider, so this component fixes no range value at
   * injection.
   */
  private PrefsModule_ProvideGlucoseTargetRangeFactory
      provideGlucoseTargetRangeProvider;

  /**
   * Cached GsonBuilder. Its only consumer is the ReleaseAppModule Gson factory.
   */
  private Provider<GsonBuilder> provideGsonBuilderProvider;

  /**
   * Cached Gson. The configuration values, the network service and DataUploadJob use it.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached interceptor built from the version code, device id, Accept-Language header and
   * configuration values. Only the Newyu Retrofit uses it.
   */
  private Provider<Interceptor> provideInterceptorForNewYuProvider;

  /**
   * Cached NetworkService. AccountIdService, DataUploadJob, ActiveSensorUploadJob and
   * ScanSensorActivity take this provider itself, and other targets take its value. Because it is
   * a DoubleCheck, the targets that call get() later still receive the same instance.
   */
  private Provider<NetworkService> provideNetworkServiceProvider;

  /**
   * Cached GlucoseFormatter built from the unwrapped unit factory. The chart, report and
   * time-in-target fragments share it.
   */
  private Provider<GlucoseFormatter> provideGlucoseFormatterProvider;

  /**
   * Cached observable formatter built from the observable unit stream. TargetGlucoseRangeSetting
   * is its only reader.
   */
  private Provider<ObservableGlucoseFormatter>
      provideObservableGlucoseFormatterProvider;

  /**
   * Cached Observable of carbohydrate units. It is injected only into NotesEntryActivity.
   */
  private Provider<Observable<CarbohydrateUnit>>
      provideObservableCarbUnitsProvider;

  /**
   * Cached Observable of glucose units. Its only reader is the observable formatter factory.
   */
  private Provider<Observable<GlucoseUnit>> provideObservableGlucoseUnitsProvider;

  /**
   * Unwrapped initial-intent factory built from the network service, the license and version check
   * flags, the labeling service, setup completion status and the pending license agreement. Many
   * targets receive it as a provider, and nothing here caches its result.
   */
  private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;

  /**
   * Unwrapped factory over the cached license agreement list. Only the initial-intent factory
   * reads it.
   */
  private AppModule_ProvidePendingLicenseAgreementFactory
      providePendingLicenseAgreementProvider;

  /**
   * Unwrapped factory that pairs the terms of use with its pending-version preference. Only the
   * pending agreement update intent factory reads it.
   */
  private AppModule_ProvidePendingTermsOfUseUpdateFactory
      providePendingTermsOfUseUpdateProvider;

  /**
   * Unwrapped factory that pairs the privacy notice with its pending-version preference. Only the
   * pending agreement update intent factory reads it.
   */
  private AppModule_ProvidePendingPrivacyNoticeUpdateFactory
      providePendingPrivacyNoticeUpdateProvider;

  /**
   * Unwrapped factory given both pending-update factories and both agreements. Every BaseActivity
   * helper passes it on as a provider. AgreementUpdateAcceptance receives it a second time as its
   * next-agreement provider.
   */
  private AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory
      providePendingLicenseAgreementUpdateIntentProvider;

  /**
   * Unwrapped version-code factory. Only the Newyu interceptor uses it.
   */
  private ReleaseAppModule_ProvideVersionCodeFactory provideVersionCodeProvider;

  /**
   * Cached Retrofit built from the configuration values, the unwrapped client-builder factory and
   * the Newyu interceptor. Its only reader is the Numera web API provider.
   */
  private Provider<Retrofit> provideRetrofitForNewyuProvider;

  /**
   * Cached OkHttpClient built by ReleaseNetworkModule. The labeling server API and the
   * NetworkModule OneStepApi share it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached NetworkModule OneStepApi built from the configuration values and the shared
   * OkHttpClient. Only the ReleaseNetworkModule wrapper below reads it.
   */
  private Provider<OneStepApi> provideOneStepApiProvider;

  /**
   * Cached ReleaseNetworkModule OneStepApi built from the provider above.
   * SendTroubleshootingDataService receives this instance.
   */
  private Provider<OneStepApi> provideOneStepApiProvider2;

  /**
   * Cached labeling server API on the shared OkHttpClient. Only the labeling service factory
   * consumes it.
   */
  private Provider<LabelingServerApi> provideLabelingServerApiProvider;

  /**
   * Cached LabelingService. The configuration values factory takes it, so initialize assigns it
   * before them. Many screens and jobs then share this one instance.
   */
  private Provider<LabelingService> provideLabelingServiceProvider;

  /**
   * Cached AlarmsManager built from the Application, SAS, SharedPreferences, NotificationManager
   * and the unwrapped unit factory. The BLE manager takes it, so it is assigned just before that
   * one.
   */
  private Provider<AlarmsManager> provideAlarmsManagerProvider;

  /**
   * Cached BleManager built from the Application, SAS, SharedPreferences, AlarmsManager and time
   * functions. App and the alarms-state-aware screens share it.
   */
  private Provider<BleManager> provideBleManagerProvider;

  /**
   * Cached platform SharedPreferences. The Rx wrapper, AlarmsManager and BleManager all use this
   * one instance.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Each provider is asked for a value once per injected activity. Whether activities share that
   * value depends on the provider, not on this class.
   *
   * Every provider field must be assigned before any inject method runs. The methods call get() on
   * them with no null checks, so an unset field fails injection.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * Unwrapped SensorModule factory. It is assigned last in initialize2 and handed only to
   * ScanSensorFragment, as a provider.
   */
  private SensorModule_ProvideSensorActivatedInWarmupFactory
      provideSensorActivatedInWarmupProvider;

  /**
   * Cached gateway String derived from the configuration values. The network service reads it.
   */
  private Provider<String> provideNumeraGatewayProvider;

  /**
   * Cached Observable of scheduled reminders from AppModule. It is injected into
   * ReminderListActivity.
   */
  private Provider<Observable<ReminderEntity>> provideScheduledRemindersProvider;

  /**
   * Cached configuration values built from Gson and the labeling service. The Numera domain and
   * gateway, the Newyu interceptor and Retrofit, the serving-size preference and the NetworkModule
   * OneStepApi all derive from it, so initialize assigns it early.
   */
  private Provider<ApplicationConfigurationValues>
      provideApplicationConfigurationValuesProvider;

  /**
   * Cached date-of-birth preference. Only the network service factory reads it.
   */
  private Provider<SharedPreference<LocalDate>>
      provideDateOfBirthPreferenceProvider;

  /**
   * Cached privacy notice. The agreement list, the pending privacy-update factories and
   * SendTroubleshootingDataOptInActivity use it.
   */
  private Provider<LicenseAgreement> providePrivacyNoticeProvider;

  /**
   * Cached list built from five setting factories: unit of measure, target range, carbohydrate
   * units, scan sound and text to speech. SettingsListActivity receives the list.
   */
  private Provider<List<UserSetting>> provideSettingsProvider;

  /**
   * Unwrapped setup completion factory over eleven preferences. UnitOfMeasureSetting takes it, and
   * several targets receive it as a provider so each asks when it needs the status.
   */
  private SettingsModule_ProvideSetupCompletionStatusFactory
      provideSetupCompletionStatusProvider;

  /**
   * Cached list built from ten setting factories. It adds the welcome, background,
   * treatment-decision and tutorial entries and leaves out text to speech. Only
   * SetupWizardActivity receives it.
   */
  private Provider<List<UserSetting>> provideWizardSettingsProvider;

  /**
   * Cached Long preference, injected along with the BaseActivity members.
   */
  private Provider<SharedPreference<Long>>
      provideLastAgreementCheckTimePreferenceProvider;

  /**
   * Held as a raw Provider, so the element type is not checked here. It caches SensorModule's
   * default SAS, which is built from six providers, and only the release SAS factory reads it.
   */
  private Provider provideDefaultSasProvider;

  /**
   * Cached default NFC RF module built from analytics, the unwrapped elapsed-timer factory and the
   * NFC OS functions. Only the NfcRfModule binding below reads it.
   */
  private Provider<DefaultNfcRfModule> provideDefaultNfcRfModuleProvider;

  /**
   * Cached NfcRfModule derived from the default module. It is passed to the default SAS.
   */
  private Provider<NfcRfModule> provideNfcRfModuleProvider;

  /**
   * Unwrapped phone language factory. Only the network service reads it.
   */
  private AppModule_ProvidePhoneLanguageFactory providePhoneLanguageProvider;

  /**
   * Cached ApplicationRegion from SensorModule. It is passed to the default SAS.
   */
  private Provider<ApplicationRegion> provideApplicationRegionProvider;

  /**
   * Cached platform AlarmManager. The upload jobs, ReminderService and SensorAlarmService receive
   * it.
   */
  private Provider<AlarmManager> provideAlarmManagerProvider;

  /**
   * Cached NotificationManager. AlarmsManager, DataUploadJob, ReminderService, SensorAlarmService
   * and GlucoseAlarmService use it.
   */
  private Provider<NotificationManager> provideNotificationManagerProvider;

  /**
   * Unwrapped factory over the release reachability factory. AccountLoginPresenterImpl is its only
   * target.
   */
  private NetworkModule_ProvidedNetworkReachableFactory providedNetworkReachableProvider;

  /**
   * Unwrapped reachability factory over the Application. The jobs and the registration, account,
   * parent-password and forgot-password targets receive it as a provider. Nothing here caches the
   * result.
   */
  private ReleaseNetworkModule_ProvideNetworkReachabilityFactory provideNetworkReachabilityProvider;

  /**
   * Cached first-name preference. The network service and the navigation drawer activities read
   * it.
   */
  private Provider<SharedPreference<String>> provideFirstNamePreferenceProvider;

  /**
   * Cached last-name preference. It has the same readers as the first-name preference.
   */
  private Provider<SharedPreference<String>> provideLastNamePreferenceProvider;

  /**
   * Cached country preference built from the Rx preferences and the cached country code.
   */
  private Provider<SharedPreference<String>> provideCountryPreferenceProvider;

  /**
   * Cached NewSensorAction. SwitchSensorActivity and ScanSensorFragment share it.
   */
  private Provider<NewSensorAction> provideNewSensorActionProvider;

  /**
   * Cached preference. The network service, ActiveSensorUploadJob and ScanSensorFragment read it.
   */
  private Provider<SharedPreference<String>> provideActiveSensorToUploadProvider;

  /**
   * Cached domain String derived from the configuration values. The network service reads it.
   */
  private Provider<String> provideNumeraDomainProvider;

  /**
   * Cached lifecycle listener from ReleaseAppModule. It is given to App.
   */
  private Provider<ActivityLifecycleListener> provideActivityLifecycleListenerProvider;

  /**
   * Cached ActivityContainer. Every BaseActivity helper hands out this same instance.
   */
  private Provider<ActivityContainer> provideActivityContainerProvider;

  /**
   * Cached terms of use. They are combined with the privacy notice into the agreement list and
   * used by the pending update factories.
   */
  private Provider<LicenseAgreement> provideTermsOfUseProvider;

  /**
   * Cached agreement list built from the terms of use and privacy notice. The network service, the
   * pending agreement factory, the registration and country selection activities and HelpActivity
   * read it.
   */
  private Provider<List<LicenseAgreement>> provideLicenseAgreementsProvider;

  /**
   * Cached device id derived from the application id preference. The interceptor and
   * UniversalUploadFactory read it.
   */
  private Provider<String> provideDeviceIdProvider;

  /**
   * Cached TimeOsFunctions. It is assigned first in initialize because the app database factory
   * right after it takes it.
   */
  private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;

  /**
   * Cached Android SQLite database from SensorModule. It is the source of
   * provideSensorDatabaseProvider.
   */
  private Provider<AndroidSqliteDatabase> provideDefaultSensorDatabaseProvider;

  /**
   * Cached default unit from AppModule. UnitOfMeasureSetting and UnitOfMeasureFixedSettingFragment
   * read it.
   */
  private Provider<GlucoseUnit> provideDefaultUnitOfMeasureProvider;

  /**
   * Cached country name. SendTroubleshootingDataService, AboutActivity, CountrySelectionActivity
   * and UnitOfMeasureFixedSettingFragment read it.
   */
  private Provider<String> provideCountryNameProvider;

  /**
   * Cached country code. The country preference and CountrySelectionActivity use it.
   */
  private Provider<String> provideCountryCodeProvider;

  /**
   * Cached email String derived from the email preference. AccountChangePasswordActivity and
   * ParentPasswordActivity receive this provider. Because DoubleCheck keeps the first String, a
   * later change to the email preference is not seen through it.
   */
  private Provider<String> provideEmailProvider;

  /**
   * These fields keep their concrete factory types but are handed to activities as providers, not
   * as values. An activity holding one reads the current setting each time it calls get(), not a
   * value fixed at injection.
   *
   * The fields typed as concrete factories, from here down to the pending agreement intent, are
   * passed to the activities as providers. Their values are read each time the activity calls
   * get(), not fixed at injection.
   */
  private ReleaseAppModule_ProvideNetworkTimeEnabledFactory provideNetworkTimeEnabledProvider;

  /**
   * Cached license-check-required preference. The initial-intent factory, LicenseCheckJob and
   * LicenseCheckActivity read it.
   */
  private Provider<SharedPreference<Boolean>> provideLicenseCheckRequiredPreferenceProvider;

  /**
   * Unwrapped setting factory. Both the settings list and the wizard list include it.
   */
  private UnitOfMeasureSetting_Factory unitOfMeasureSettingProvider;

  /**
   * Unwrapped setting factory. Only the wizard list includes it.
   */
  private TrendArrowTutorialSetting_Factory trendArrowTutorialSettingProvider;

  /**
   * Unwrapped setting factory. Both lists include it.
   */
  private CarbohydrateUnitsSetting_Factory carbohydrateUnitsSettingProvider;

  /**
   * Unwrapped setting factory. Both lists include it.
   */
  private ScanSoundSetting_Factory scanSoundSettingProvider;

  /**
   * Unwrapped setting factory. Only the settings list includes it.
   */
  private TextToSpeechSetting_Factory textToSpeechSettingProvider;

  /**
   * Unwrapped setting factory. Only the wizard list includes it.
   */
  private GlucoseBackgroundColorSettings_Factory glucoseBackgroundColorSettingsProvider;

  /**
   * Unwrapped setting factory. Only the wizard list includes it.
   */
  private MyGlucoseTutorialSetting_Factory myGlucoseTutorialSettingProvider;

  /**
   * Unwrapped setting factory. Only the wizard list includes it.
   */
  private TreatmentDecisionsSymbol_Factory treatmentDecisionsSymbolProvider;

  /**
   * Unwrapped setting factory. Only the wizard list includes it.
   */
  private TreatmentDecisionsSensor_Factory treatmentDecisionsSensorProvider;

  /**
   * Unwrapped setting factory. Both lists include it.
   */
  private TargetGlucoseRangeSetting_Factory targetGlucoseRangeSettingProvider;

  /**
   * Unwrapped setting factory. Only the wizard list includes it.
   */
  private WelcomeSetting_Factory welcomeSettingProvider;

  /**
   * Runs the two wiring passes in a fixed order. initialize2 reads fields set by initialize, such
   * as the Rx preferences, setup status, the scan-sound factory and the SAS, so reversing the
   * calls would hand null providers to its factories.
   */
  private DaggerAppComponent(Builder builder) {
    this.initialize(builder);
    this.initialize2(builder);
  }

  /**
   * Returns a new, empty Builder. An AppModule must be supplied on it before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new UniversalUploadFactory and injects its members on every call, so each
   * DataUploadJob gets its own factory object. The object is not cached anywhere in this
   * component.
   */
  private UniversalUploadFactory getUniversalUploadFactory() {
    return injectUniversalUploadFactory(UniversalUploadFactory_Factory.newUniversalUploadFactory());
  }

  /**
   * Builds the last-dismissed notification type preference through the PrefsModule proxy on every
   * call, with no cache. SensorAlarmService and HomeActivity therefore each get a separate
   * preference object over the one shared RxSharedPreferences.
   */
  private SharedPreference<SensorNotificationType> getLastAcknowledgedSensorNotificationTypeSharedPreferenceOfSensorNotificationType() {
    return PrefsModule_ProvideLastDismissedNotificationTypeFactory.proxyProvideLastDismissedNotificationType(prefsModule, provideRxSharedPreferencesProvider.get());
  }

  /**
   * Constructs a new presenter with the cached email preference, then injects its network service
   * and reachability provider. A presenter is never reused between activities.
   */
  private AccountLoginPresenterImpl getAccountLoginPresenterImpl() {
    return injectAccountLoginPresenterImpl(AccountLoginPresenterImpl_Factory.newAccountLoginPresenterImpl(provideEmailPreferenceProvider.get()));
  }

  /**
   * Passes the freshly built implementation through PresentersModule. The AccountLoginPresenter it
   * returns is handed to AccountLogInActivity.
   */
  private AccountLoginPresenter getAccountLoginPresenter() {
    return PresentersModule_ProvideAccountLoginPresenterFactory.proxyProvideAccountLoginPresenter(presentersModule, getAccountLoginPresenterImpl());
  }

  /**
   * Reads the glucose unit through the PrefsModule proxy at injection time. A target given this
   * value keeps the unit that was in effect at its injection. Targets given
   * provideGlucoseUnitsProvider can ask again later.
   */
  private GlucoseUnit getGlucoseUnit() {
    return PrefsModule_ProvideGlucoseUnitsFactory.proxyProvideGlucoseUnits(prefsModule, provideGlucoseUnitsPreferenceProvider.get());
  }

  /**
   * Computes the app language string through the AppModule proxy on each call. Every agreement
   * screen gets the value current at its own injection.
   */
  private String getAppLocaleString() {
    return AppModule_ProvideAppLanguageFactory.proxyProvideAppLanguage(appModule, provideApplicationProvider.get());
  }

  /**
   * Creates a new SensorUsagePresenterImpl for each SensorUsageFragment and passes it through
   * PresentersModule.
   */
  private SensorUsagePresenter getSensorUsagePresenter() {
    return PresentersModule_ProvideSensorUsagePresenterFactory.proxyProvideSensorUsagePresenter(presentersModule, new SensorUsagePresenterImpl());
  }

  /**
   * Builds a fresh join predicate around the cached previous-sensor serial preference each time
   * ScanSensorFragment is injected.
   */
  private AllowJoiningPreviouslyStartedSensorPredicate getAllowJoiningPreviouslyStartedSensorPredicate() {
    return SensorModule_ProvideAllowJoiningPreviouslyStartedSensorPredicateFactory.proxyProvideAllowJoiningPreviouslyStartedSensorPredicate(sensorModule, providePreviousSensorSerialProvider.get());
  }

  /**
   * Builds the streaming predicate the same way: a new object per call, over the same serial
   * preference as the join predicate.
   */
  private AllowEnablingStreamingPreviouslyStartedSensorPredicate getAllowEnablingStreamingPreviouslyStartedSensorPredicate() {
    return SensorModule_ProvideAllowEnablingStreamingPreviouslyStartedSensorPredicateFactory.proxyProvideAllowEnablingStreamingPreviouslyStartedSensorPredicate(sensorModule, providePreviousSensorSerialProvider.get());
  }

    /**
     * First wiring pass. Each factory captures the field values at create() time, so every
     * assignment takes only providers already assigned above it. Moving a line above one of its
     * inputs would pass null. Most results are wrapped in DoubleCheck and built once per component
     * on first get().
     */
    private void initialize(final Builder builder) {
        // Time functions have no inputs from this component, so they start the chain. The app
        // database on the next line needs them.
        this.provideTimeOsFunctionsProvider = DoubleCheck.provider(AppModule_ProvideTimeOsFunctionsFactory.create(builder.appModule));
        this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.appModule, this.provideTimeOsFunctionsProvider));
        this.provideActivityLifecycleListenerProvider = DoubleCheck.provider(ReleaseAppModule_ProvideActivityLifecycleListenerFactory.create(builder.releaseAppModule));
        this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));
        // The Rx wrapper needs SharedPreferences from the line above. Almost every preference
        // later in this pass is built from it.
        this.provideRxSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideRxSharedPreferencesFactory.create(builder.appModule, this.provideSharedPreferencesProvider));
        this.provideUserTokenProvider = DoubleCheck.provider(PrefsModule_ProvideUserTokenFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideActiveSensorToUploadProvider = DoubleCheck.provider(NetworkModule_ProvideActiveSensorToUploadFactory.create(builder.networkModule, this.provideRxSharedPreferencesProvider));
        this.providePreviousSensorSerialProvider = DoubleCheck.provider(SensorModule_ProvidePreviousSensorSerialFactory.create(builder.sensorModule, this.provideRxSharedPreferencesProvider));
        this.provideGsonBuilderProvider = DoubleCheck.provider(AppModule_ProvideGsonBuilderFactory.create(builder.appModule));
        // The ReleaseAppModule Gson is built on the AppModule GsonBuilder from the line above.
        this.provideGsonProvider = DoubleCheck.provider(ReleaseAppModule_ProvideGsonFactory.create(builder.releaseAppModule, this.provideGsonBuilderProvider));
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        // Left unwrapped, so each consumer's get() goes back to the factory. The cached client
        // below and the Newyu Retrofit further down both take it.
        this.createOkHttpClientBuilderProvider = NetworkModule_CreateOkHttpClientBuilderFactory.create(this.provideApplicationProvider);
        this.provideOkHttpClientProvider = DoubleCheck.provider(ReleaseNetworkModule_ProvideOkHttpClientFactory.create(builder.releaseNetworkModule, this.createOkHttpClientBuilderProvider));
        this.provideLabelingServerApiProvider = DoubleCheck.provider(NetworkModule_ProvideLabelingServerApiFactory.create(builder.networkModule, this.provideOkHttpClientProvider));
        // The labeling service needs the Application, the Rx preferences and the server API, all
        // assigned above. It must come before the configuration values, which take it.
        this.provideLabelingServiceProvider = DoubleCheck.provider(ReleaseAppModule_ProvideLabelingServiceFactory.create(builder.releaseAppModule, this.provideApplicationProvider, this.provideRxSharedPreferencesProvider, this.provideLabelingServerApiProvider));
        // The configuration values depend on Gson and the labeling service. From here on, domain,
        // gateway, interceptor, Retrofit and serving size can be built.
        this.provideApplicationConfigurationValuesProvider = DoubleCheck.provider(AppModule_ProvideApplicationConfigurationValuesFactory.create(builder.appModule, this.provideGsonProvider, this.provideLabelingServiceProvider));
        this.provideNumeraDomainProvider = DoubleCheck.provider(NetworkModule_ProvideNumeraDomainFactory.create(builder.networkModule, this.provideApplicationConfigurationValuesProvider));
        this.provideNumeraGatewayProvider = DoubleCheck.provider(NetworkModule_ProvideNumeraGatewayFactory.create(builder.networkModule, this.provideApplicationConfigurationValuesProvider));
        this.provideVersionCodeProvider = ReleaseAppModule_ProvideVersionCodeFactory.create(builder.releaseAppModule);
        this.provideApplicationIdProvider = DoubleCheck.provider(PrefsModule_ProvideApplicationIdFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        // The device id is derived from the application id preference assigned on the line above.
        this.provideDeviceIdProvider = DoubleCheck.provider(NetworkModule_ProvideDeviceIdFactory.create(builder.networkModule, this.provideApplicationIdProvider));
        this.provideAcceptLanguageHeaderProvider = NetworkModule_ProvideAcceptLanguageHeaderFactory.create(builder.networkModule, this.provideApplicationProvider);
        // All four inputs must already be set: version code, device id, Accept-Language and
        // configuration values.
        this.provideInterceptorForNewYuProvider = DoubleCheck.provider(NetworkModule_ProvideInterceptorForNewYuFactory.create(builder.networkModule, this.provideVersionCodeProvider, this.provideDeviceIdProvider, this.provideAcceptLanguageHeaderProvider, this.provideApplicationConfigurationValuesProvider));
        // Retrofit receives the unwrapped client-builder factory, not the cached OkHttpClient,
        // along with the interceptor from the line above.
        this.provideRetrofitForNewyuProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitForNewyuFactory.create(builder.networkModule, this.provideApplicationConfigurationValuesProvider, this.createOkHttpClientBuilderProvider, this.provideInterceptorForNewYuProvider));
        this.provideNumeraWebApiProvider = DoubleCheck.provider(ReleaseNetworkModule_ProvideNumeraWebApiFactory.create(builder.releaseNetworkModule, this.provideRetrofitForNewyuProvider));
        this.provideGlucoseUnitsPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideGlucoseUnitsPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideGlucoseTargetMinPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideGlucoseTargetMinPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideGlucoseTargetMaxPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideGlucoseTargetMaxPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        // Unwrapped. It combines the min and max preferences created on the two lines above each
        // time it is asked.
        this.provideGlucoseTargetRangeProvider = PrefsModule_ProvideGlucoseTargetRangeFactory.create(builder.prefsModule, this.provideGlucoseTargetMinPreferenceProvider, this.provideGlucoseTargetMaxPreferenceProvider);
        this.provideAccountIdProvider = DoubleCheck.provider(PrefsModule_ProvideAccountIdFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideFirstNamePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideFirstNamePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideLastNamePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideLastNamePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideEmailPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideEmailPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideDateOfBirthPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideDateOfBirthPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideCountryCodeProvider = DoubleCheck.provider(AppModule_ProvideCountryCodeFactory.create(builder.appModule));
        // The country preference also takes the cached country code from the previous line.
        this.provideCountryPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideCountryPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider, this.provideCountryCodeProvider));
        this.provideVersionCheckRequiredPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideVersionCheckRequiredPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideServingSizePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideServingSizePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider, this.provideApplicationConfigurationValuesProvider));
        this.provideCarbUnitsPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideCarbUnitsPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideScanSoundPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideScanSoundPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideTermsOfUseProvider = DoubleCheck.provider(AppModule_ProvideTermsOfUseFactory.create(builder.appModule));
        this.providePrivacyNoticeProvider = DoubleCheck.provider(AppModule_ProvidePrivacyNoticeFactory.create(builder.appModule));
        // The agreement list is built from the terms of use and privacy notice, both assigned just
        // above.
        this.provideLicenseAgreementsProvider = DoubleCheck.provider(AppModule_ProvideLicenseAgreementsFactory.create(builder.appModule, this.provideTermsOfUseProvider, this.providePrivacyNoticeProvider));
        this.provideAppLanguageProvider = AppModule_ProvideAppLanguageFactory.create(builder.appModule, this.provideApplicationProvider);
        this.providePhoneLanguageProvider = AppModule_ProvidePhoneLanguageFactory.create(builder.appModule, this.provideApplicationProvider);
        // Starts the sensor database chain. The default SQLite database comes first, then the
        // Database binding that wraps it.
        this.provideDefaultSensorDatabaseProvider = DoubleCheck.provider(SensorModule_ProvideDefaultSensorDatabaseFactory.create(builder.sensorModule, this.provideApplicationProvider));
        this.provideSensorDatabaseProvider = DoubleCheck.provider(SensorModule_ProvideSensorDatabaseFactory.create(builder.sensorModule, this.provideDefaultSensorDatabaseProvider));
        this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(builder.appModule));
        this.provideElapsedTimerProvider = AppModule_ProvideElapsedTimerFactory.create(builder.appModule);
        this.provideNfcOsFunctionsProvider = DoubleCheck.provider(SensorModule_ProvideNfcOsFunctionsFactory.create(builder.sensorModule));
        // The default RF module combines analytics, the unwrapped timer factory and the NFC OS
        // functions.
        this.provideDefaultNfcRfModuleProvider = DoubleCheck.provider(SensorModule_ProvideDefaultNfcRfModuleFactory.create(builder.sensorModule, this.provideAnalyticsProvider, this.provideElapsedTimerProvider, this.provideNfcOsFunctionsProvider));
        this.provideNfcRfModuleProvider = DoubleCheck.provider(SensorModule_ProvideNfcRfModuleFactory.create(builder.sensorModule, this.provideDefaultNfcRfModuleProvider));
        this.provideApplicationRegionProvider = DoubleCheck.provider(SensorModule_ProvideApplicationRegionFactory.create(builder.sensorModule));
        // Six providers feed the default SAS, and all of them are set above, including the region
        // on the previous line.
        this.provideDefaultSasProvider = DoubleCheck.provider(SensorModule_ProvideDefaultSasFactory.create(builder.sensorModule, this.provideApplicationProvider, this.provideSensorDatabaseProvider, this.provideNfcRfModuleProvider, this.provideTimeOsFunctionsProvider, this.provideApplicationRegionProvider, this.provideAnalyticsProvider));
        // ReleaseSensorModule wraps the default SAS. This is the SAS every target sees.
        this.provideSensorAbstractionServiceProvider = DoubleCheck.provider(ReleaseSensorModule_ProvideSensorAbstractionServiceFactory.create(builder.releaseSensorModule, this.provideDefaultSasProvider));
        // The network service factory needs twenty-nine providers, which is why it comes after
        // almost everything else in this pass.
        this.numeraNetworkServiceProvider = NumeraNetworkService_Factory.create(this.provideUserTokenProvider, this.provideActiveSensorToUploadProvider, this.providePreviousSensorSerialProvider, this.provideNumeraDomainProvider, this.provideNumeraGatewayProvider, this.provideNumeraWebApiProvider, this.provideGlucoseUnitsPreferenceProvider, this.provideGlucoseTargetRangeProvider, this.provideApplicationIdProvider, this.provideAccountIdProvider, this.provideFirstNamePreferenceProvider, this.provideLastNamePreferenceProvider, this.provideEmailPreferenceProvider, this.provideDateOfBirthPreferenceProvider, this.provideCountryPreferenceProvider, this.provideVersionCheckRequiredPreferenceProvider, this.provideServingSizePreferenceProvider, this.provideGlucoseTargetMinPreferenceProvider, this.provideGlucoseTargetMaxPreferenceProvider, this.provideCarbUnitsPreferenceProvider, this.provideScanSoundPreferenceProvider, this.provideLicenseAgreementsProvider, this.provideAppLanguageProvider, this.providePhoneLanguageProvider, this.provideGsonProvider, this.provideTimeOsFunctionsProvider, this.provideApplicationProvider, this.provideAppDatabaseProvider, this.provideSensorAbstractionServiceProvider);
        // Wrapping the factory here gives every target one NetworkService instance.
        this.provideNetworkServiceProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkServiceFactory.create(builder.networkModule, this.numeraNetworkServiceProvider));
        this.provideLicenseCheckRequiredPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideLicenseCheckRequiredPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        // Depends on the version-check preference set earlier in this pass.
        this.provideVersionCheckRequiredProvider = PrefsModule_ProvideVersionCheckRequiredFactory.create(builder.prefsModule, this.provideVersionCheckRequiredPreferenceProvider);
        this.provideSeenWelcomeScreenTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenWelcomeScreenTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideSeenGlucoseBackgroundTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenGlucoseBackgroundTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideSeenMyGlucoseTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenMyGlucoseTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideSeenTrendArrowTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenTrendArrowTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenTreatmentDecisionsSymbolTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenTreatmentDecisionsSensorTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        // Setup status reads eleven preferences. The six seen-tutorial flags it needs are assigned
        // just above it.
        this.provideSetupCompletionStatusProvider = SettingsModule_ProvideSetupCompletionStatusFactory.create(builder.settingsModule, this.provideGlucoseUnitsPreferenceProvider, this.provideGlucoseTargetMinPreferenceProvider, this.provideGlucoseTargetMaxPreferenceProvider, this.provideCarbUnitsPreferenceProvider, this.provideScanSoundPreferenceProvider, this.provideSeenWelcomeScreenTutorialPreferenceProvider, this.provideSeenGlucoseBackgroundTutorialPreferenceProvider, this.provideSeenMyGlucoseTutorialPreferenceProvider, this.provideSeenTrendArrowTutorialPreferenceProvider, this.provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider, this.provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider);
        this.providePendingLicenseAgreementProvider = AppModule_ProvidePendingLicenseAgreementFactory.create(builder.appModule, this.provideLicenseAgreementsProvider);
        // The initial intent needs the network service, license flag, labeling service, version
        // flag, setup status and pending agreement. The pending agreement is assigned on the line
        // above.
        this.provideInitialIntentProvider = AppModule_ProvideInitialIntentFactory.create(builder.appModule, this.provideNetworkServiceProvider, this.provideLicenseCheckRequiredPreferenceProvider, this.provideLabelingServiceProvider, this.provideVersionCheckRequiredProvider, this.provideSetupCompletionStatusProvider, this.providePendingLicenseAgreementProvider);
        this.provideNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(builder.appModule));
        // Unwrapped unit factory. The alarms manager on the next line takes it, as do UserProfile
        // and the glucose formatter later.
        this.provideGlucoseUnitsProvider = PrefsModule_ProvideGlucoseUnitsFactory.create(builder.prefsModule, this.provideGlucoseUnitsPreferenceProvider);
        this.provideAlarmsManagerProvider = DoubleCheck.provider(SensorModule_ProvideAlarmsManagerFactory.create(builder.sensorModule, this.provideApplicationProvider, this.provideSensorAbstractionServiceProvider, this.provideSharedPreferencesProvider, this.provideNotificationManagerProvider, this.provideGlucoseUnitsProvider));
        this.provideBleManagerProvider = DoubleCheck.provider(SensorModule_ProvideBleManagerFactory.create(builder.sensorModule, this.provideApplicationProvider, this.provideSensorAbstractionServiceProvider, this.provideSharedPreferencesProvider, this.provideAlarmsManagerProvider, this.provideTimeOsFunctionsProvider));
        this.provideCarbUnitsProvider = PrefsModule_ProvideCarbUnitsFactory.create(builder.prefsModule, this.provideCarbUnitsPreferenceProvider);
        this.provideAlarmManagerProvider = DoubleCheck.provider(AppModule_ProvideAlarmManagerFactory.create(builder.appModule));
        this.provideNetworkReachabilityProvider = ReleaseNetworkModule_ProvideNetworkReachabilityFactory.create(builder.releaseNetworkModule, this.provideApplicationProvider);
        // Reminder consumer from AppModule. It has no inputs.
        this.provideReminderScheduledActionProvider = DoubleCheck.provider(AppModule_ProvideReminderScheduledActionFactory.create(builder.appModule));
        this.provideOneStepApiProvider = DoubleCheck.provider(NetworkModule_ProvideOneStepApiFactory.create(builder.networkModule, this.provideApplicationConfigurationValuesProvider, this.provideOkHttpClientProvider));
        // The release OneStepApi takes the NetworkModule one from the line above.
        this.provideOneStepApiProvider2 = DoubleCheck.provider(ReleaseNetworkModule_ProvideOneStepApiFactory.create(builder.releaseNetworkModule, this.provideOneStepApiProvider));
        this.provideCountryNameProvider = DoubleCheck.provider(AppModule_ProvideCountryNameFactory.create(builder.appModule, this.provideApplicationProvider));
        // Stored for the getters that call PrefsModule proxies directly after construction.
        this.prefsModule = builder.prefsModule;
        // Stored for getAppLocaleString, LicenseCheckJob, LicenseCheckActivity and
        // ScanResultActivity, which call AppModule proxies directly.
        this.appModule = builder.appModule;
        this.provideActivityContainerProvider = DoubleCheck.provider(ReleaseAppModule_ProvideActivityContainerFactory.create(builder.releaseAppModule));
        this.provideScanSoundProvider = PrefsModule_ProvideScanSoundFactory.create(builder.prefsModule, this.provideScanSoundPreferenceProvider);
        this.providePendingTermsOfUseVersionPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvidePendingTermsOfUseVersionPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.providePendingPrivacyNoticeVersionPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvidePendingPrivacyNoticeVersionPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideLastAgreementCheckTimePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideLastAgreementCheckTimePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.providePendingTermsOfUseUpdateProvider = AppModule_ProvidePendingTermsOfUseUpdateFactory.create(builder.appModule, this.provideTermsOfUseProvider, this.providePendingTermsOfUseVersionPreferenceProvider);
        this.providePendingPrivacyNoticeUpdateProvider = AppModule_ProvidePendingPrivacyNoticeUpdateFactory.create(builder.appModule, this.providePrivacyNoticeProvider, this.providePendingPrivacyNoticeVersionPreferenceProvider);
        // Combines both pending-update factories with both agreements assigned above.
        this.providePendingLicenseAgreementUpdateIntentProvider = AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory.create(builder.appModule, this.providePendingTermsOfUseUpdateProvider, this.provideTermsOfUseProvider, this.providePendingPrivacyNoticeUpdateProvider, this.providePrivacyNoticeProvider);
        this.provideAlarmTutorialCompletedOncePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideAlarmTutorialCompletedOncePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideAlarmSetCheckFirstTimePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideAlarmSetCheckFirstTimePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideNetworkTimeEnabledProvider = ReleaseAppModule_ProvideNetworkTimeEnabledFactory.create(builder.releaseAppModule, this.provideApplicationProvider);
        // Wraps the unwrapped elapsed-timer factory in a DoubleCheck so that every last-scan
        // reader shares one timer.
        this.provideTimeSinceLastScanProvider = DoubleCheck.provider(SensorModule_ProvideTimeSinceLastScanFactory.create(builder.sensorModule, this.provideElapsedTimerProvider));
        // Stored for the two presenter getters.
        this.presentersModule = builder.presentersModule;
        this.providedNetworkReachableProvider = NetworkModule_ProvidedNetworkReachableFactory.create(builder.networkModule, this.provideNetworkReachabilityProvider);
        this.provideEmailProvider = DoubleCheck.provider(PrefsModule_ProvideEmailFactory.create(builder.prefsModule, this.provideEmailPreferenceProvider));
        // UserProfile takes the unwrapped unit factory and both bound preferences.
        this.userProfileProvider = DoubleCheck.provider(UserProfile_Factory.create(this.provideGlucoseUnitsProvider, this.provideGlucoseTargetMinPreferenceProvider, this.provideGlucoseTargetMaxPreferenceProvider));
        this.provideObservableCarbUnitsProvider = DoubleCheck.provider(PrefsModule_ProvideObservableCarbUnitsFactory.create(builder.prefsModule, this.provideCarbUnitsPreferenceProvider));
        this.provideServingSizeProvider = PrefsModule_ProvideServingSizeFactory.create(builder.prefsModule, this.provideServingSizePreferenceProvider);
        // Last assignment of this pass. Only the ReminderListActivity helper reads it.
        this.provideScheduledRemindersProvider = DoubleCheck.provider(AppModule_ProvideScheduledRemindersFactory.create(builder.appModule));
    }

  /**
   * Second wiring pass, run after initialize. It relies on fields set there, such as the Rx
   * preferences, the glucose unit and bound preferences, setup completion status, the
   * seen-tutorial flags, the scan-sound factory, SAS and app database. Calling it first would hand
   * null providers to these factories.
   */
  private void initialize2(final Builder builder) {
    this.provideTextToSpeechPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideTextToSpeechPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    // Must follow the preference on the previous line.
    this.provideTextToSpeechProvider = PrefsModule_ProvideTextToSpeechFactory.create(builder.prefsModule, provideTextToSpeechPreferenceProvider);
    this.provideDefaultUnitOfMeasureProvider = DoubleCheck.provider(AppModule_ProvideDefaultUnitOfMeasureFactory.create(builder.appModule));
    // UnitOfMeasureSetting takes the unit preference, the setup status and the default unit from
    // the line above.
    this.unitOfMeasureSettingProvider = UnitOfMeasureSetting_Factory.create(provideGlucoseUnitsPreferenceProvider, provideSetupCompletionStatusProvider, provideDefaultUnitOfMeasureProvider);
    this.provideObservableGlucoseUnitsProvider = DoubleCheck.provider(PrefsModule_ProvideObservableGlucoseUnitsFactory.create(builder.prefsModule, provideGlucoseUnitsPreferenceProvider));
    // The observable formatter is built on the observable unit stream from the line above.
    this.provideObservableGlucoseFormatterProvider = DoubleCheck.provider(PrefsModule_ProvideObservableGlucoseFormatterFactory.create(builder.prefsModule, provideObservableGlucoseUnitsProvider));
    // The target range setting needs the observable formatter and both bound preferences.
    this.targetGlucoseRangeSettingProvider = TargetGlucoseRangeSetting_Factory.create(provideObservableGlucoseFormatterProvider, provideGlucoseTargetMinPreferenceProvider, provideGlucoseTargetMaxPreferenceProvider);
    this.carbohydrateUnitsSettingProvider = CarbohydrateUnitsSetting_Factory.create(provideCarbUnitsPreferenceProvider, provideServingSizePreferenceProvider);
    this.scanSoundSettingProvider = ScanSoundSetting_Factory.create(provideScanSoundPreferenceProvider);
    this.textToSpeechSettingProvider = TextToSpeechSetting_Factory.create(provideTextToSpeechPreferenceProvider);
    // The settings list takes five setting factories: unit, range, carbohydrate, scan sound and
    // text to speech, all assigned above.
    this.provideSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsFactory.create(builder.settingsModule, unitOfMeasureSettingProvider, targetGlucoseRangeSettingProvider, carbohydrateUnitsSettingProvider, scanSoundSettingProvider, textToSpeechSettingProvider));
    this.provideNewSensorActionProvider = DoubleCheck.provider(SensorModule_ProvideNewSensorActionFactory.create(builder.sensorModule));
    this.provideSoundPoolProvider = DoubleCheck.provider(AppModule_ProvideSoundPoolFactory.create(builder.appModule, provideApplicationProvider));
    this.providePhoneNfcVibrationPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvidePhoneNfcVibrationPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    this.provideNfcVibrationVersionPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideNfcVibrationVersionPreferenceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
    // The OS vibration flag needs both NFC vibration preferences from the two lines above.
    this.provideOsVibratesWhenTagDetectedWhileInVibrationRingerModeProvider = DoubleCheck.provider(AppModule_ProvideOsVibratesWhenTagDetectedWhileInVibrationRingerModeFactory.create(builder.appModule, provideApplicationProvider, providePhoneNfcVibrationPreferenceProvider, provideNfcVibrationVersionPreferenceProvider));
    // The audio notifier needs the SoundPool and OS vibration flag assigned above, plus the
    // scan-sound factory from initialize.
    this.providesAudioNotifierProvider = DoubleCheck.provider(AppModule_ProvidesAudioNotifierFactory.create(builder.appModule, provideApplicationProvider, provideSoundPoolProvider, provideOsVibratesWhenTagDetectedWhileInVibrationRingerModeProvider, provideScanSoundProvider));
    this.welcomeSettingProvider = WelcomeSetting_Factory.create(provideSeenWelcomeScreenTutorialPreferenceProvider);
    this.glucoseBackgroundColorSettingsProvider = GlucoseBackgroundColorSettings_Factory.create(provideSeenGlucoseBackgroundTutorialPreferenceProvider);
    this.treatmentDecisionsSymbolProvider = TreatmentDecisionsSymbol_Factory.create(provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider);
    this.treatmentDecisionsSensorProvider = TreatmentDecisionsSensor_Factory.create(provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider);
    this.myGlucoseTutorialSettingProvider = MyGlucoseTutorialSetting_Factory.create(provideSeenMyGlucoseTutorialPreferenceProvider);
    this.trendArrowTutorialSettingProvider = TrendArrowTutorialSetting_Factory.create(provideSeenTrendArrowTutorialPreferenceProvider);
    // The wizard list takes ten setting factories. The six tutorial settings are assigned on the
    // lines just above.
    this.provideWizardSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideWizardSettingsFactory.create(builder.settingsModule, unitOfMeasureSettingProvider, targetGlucoseRangeSettingProvider, carbohydrateUnitsSettingProvider, scanSoundSettingProvider, welcomeSettingProvider, glucoseBackgroundColorSettingsProvider, treatmentDecisionsSymbolProvider, treatmentDecisionsSensorProvider, myGlucoseTutorialSettingProvider, trendArrowTutorialSettingProvider));
    // Stored for injectShareDataActivity2, which calls the version-code proxy.
    this.releaseAppModule = builder.releaseAppModule;
    this.provideGlucoseFormatterProvider = DoubleCheck.provider(PrefsModule_ProvideGlucoseFormatterFactory.create(builder.prefsModule, provideGlucoseUnitsProvider));
    // DataManager needs the SAS and the app database, both from initialize.
    this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(builder.appModule, provideSensorAbstractionServiceProvider, provideAppDatabaseProvider));
    // Stored for the two predicate getters.
    this.sensorModule = builder.sensorModule;
    this.provideSensorActivatedInWarmupProvider = SensorModule_ProvideSensorActivatedInWarmupFactory.create(builder.sensorModule);
  }

  /**
   * Each public inject method forwards to a private helper. The helper's returned instance is
   * ignored here.
   */
  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  /**
   * Forwards to the helper, which gives the service the cached network service provider rather
   * than its value.
   */
  @Override
  public void injectAccountIdService(AccountIdService accountIdService) {
    injectAccountIdService2(accountIdService);
  }

  /**
   * Forwards to the helper, which builds a new upload factory for this job.
   */
  @Override
  public void injectDataUploadJob(DataUploadJob dataUploadJob) {
    injectDataUploadJob2(dataUploadJob);
  }

  /**
   * Forwards to the helper for the active sensor upload job.
   */
  @Override
  public void injectActiveSensorUploadJob(ActiveSensorUploadJob activeSensorUploadJob) {
    injectActiveSensorUploadJob2(activeSensorUploadJob);
  }

  /**
   * Forwards to the helper, which injects only the app database.
   */
  @Override
  public void injectEventLogService(EventLogService eventLogService) {
    injectEventLogService2(eventLogService);
  }

  /**
   * Forwards to the helper for the reminder service.
   */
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
   * Forwards to the helper, which hands the service a new notification-type preference.
   */
  @Override
  public void injectSensorAlarmService(SensorAlarmService sensorAlarmService) {
    injectSensorAlarmService2(sensorAlarmService);
  }

  @Override
  public void injectGlucoseAlarmService(GlucoseAlarmService glucoseAlarmService) {
    injectGlucoseAlarmService2(glucoseAlarmService);
  }

  /**
   * Forwards to the helper, which asks AppModule for a license check on each call.
   */
  @Override
  public void injectLicenseCheckJob(LicenseCheckJob licenseCheckJob) {
    injectLicenseCheckJob2(licenseCheckJob);
  }

  /**
   * Forwards to the helper, which gives SplashActivity only the initial-intent provider.
   */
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

    @Override
    public void injectVersionCheckActivity(VersionCheckActivity activity) {
        injectVersionCheckActivity2(activity);
    }

    @Override
    public void injectShareDataActivity(ShareDataActivity activity) {
        injectShareDataActivity2(activity);
    }

    @Override
    public void injectParentPasswordActivity(ParentPasswordActivity activity) {
        injectParentPasswordActivity2(activity);
    }

    @Override
    public void injectUserManualActivity(UserManualActivity activity) {
        injectUserManualActivity2(activity);
    }

    @Override
    public void injectAgreementAcceptance(AgreementAcceptance activity) {
        injectAgreementAcceptance2(activity);
    }

    @Override
    public void injectAgreementUpdateAcceptance(AgreementUpdateAcceptance activity) {
        injectAgreementUpdateAcceptance2(activity);
    }

    @Override
    public void injectLogbookListActivity(LogbookListActivity activity) {
        injectLogbookListActivity2(activity);
    }

    @Override
    public void injectAgreementView(AgreementView activity) {
        injectAgreementView2(activity);
    }

    /**
     * The interface names this method for an alarm menu. It routes to the helper for
     * AlarmsSettingsActivity.
     */
    @Override
    public void injectAlarmMenuActivity(AlarmsSettingsActivity activity) {
        injectAlarmsSettingsActivity(activity);
    }

    /**
     * Routes to the AlarmGlucoseSettingsActivity helper.
     */
    @Override
    public void injectAlarmGlucoseActivity(AlarmGlucoseSettingsActivity activity) {
        injectAlarmGlucoseSettingsActivity(activity);
    }

    /**
     * Routes to the helper for SetGlucoseAlarmValueActivity.
     */
    @Override
    public void injectAlarmSetupGlucoseActivity(SetGlucoseAlarmValueActivity activity) {
        injectSetGlucoseAlarmValueActivity(activity);
    }

    @Override
    public void injectAlarmSetupGlucoseSoundActivity(AlarmSetupGlucoseSoundActivity activity) {
        injectAlarmSetupGlucoseSoundActivity2(activity);
    }

    /**
     * Routes to the signal-loss settings helper.
     */
    @Override
    public void injectAlarmSignalActivity(AlarmSignalLossSettingsActivity fragment) {
        injectAlarmSignalLossSettingsActivity(fragment);
    }

    @Override
    public void injectAlarmTutorialActivity(AlarmTutorialActivity fragment) {
        injectAlarmTutorialActivity2(fragment);
    }

    @Override
    public void injectCarbohydrateUnitsSettingFragment(CarbohydrateUnitsSettingFragment fragment) {
        injectCarbohydrateUnitsSettingFragment2(fragment);
    }

    @Override
    public void injectScanSoundSettingFragment(ScanSoundSettingFragment fragment) {
        injectScanSoundSettingFragment2(fragment);
    }

    @Override
    public void injectTextToSpeechFragment(TextToSpeechFragment fragment) {
        injectTextToSpeechFragment2(fragment);
    }

    @Override
    public void injectTargetGlucoseRangeSettingFragment(TargetGlucoseRangeSettingFragment fragment) {
        injectTargetGlucoseRangeSettingFragment2(fragment);
    }

    @Override
    public void injectUnitOfMeasureSettingFragment(UnitOfMeasureSettingFragment fragment) {
        injectUnitOfMeasureSettingFragment2(fragment);
    }

    @Override
    public void injectMyGlucoseTutorialSettingFragment(MyGlucoseTutorialSettingFragment fragment) {
        injectMyGlucoseTutorialSettingFragment2(fragment);
    }

    @Override
    public void injectTrendArrowTutorialSettingFragment(TrendArrowTutorialSettingFragment fragment) {
        injectTrendArrowTutorialSettingFragment2(fragment);
    }

    @Override
    public void injectA1CFragment(A1CFragment fragment) {
        injectA1CFragment2(fragment);
    }

    @Override
    public void injectAlarmConfigFragment(AlarmConfigFragment fragment) {
        injectAlarmConfigFragment2(fragment);
    }

    @Override
    public void injectSensorHelpStepFragment(SensorHelpStepFragment fragment) {
        injectSensorHelpStepFragment2(fragment);
    }

    @Override
    public void injectGlucoseReadingFragment(GlucoseReadingFragment fragment) {
        injectGlucoseReadingFragment2(fragment);
    }

    @Override
    public void injectAppTourFragment(AppTourFragment fragment) {
        injectAppTourFragment2(fragment);
    }

    @Override
    public void injectAppTourFirstFragment(AppTourFirstFragment fragment) {
        injectAppTourFirstFragment2(fragment);
    }

    @Override
    public void injectAverageGlucoseGraphFragment(AverageGlucoseGraphFragment fragment) {
        injectAverageGlucoseGraphFragment2(fragment);
    }

    @Override
    public void injectDailyPatternsFragment(DailyPatternsFragment fragment) {
        injectDailyPatternsFragment2(fragment);
    }

    @Override
    public void injectDailySummaryFragment(DailySummaryFragment fragment) {
        injectDailySummaryFragment2(fragment);
    }

    @Override
    public void injectDashboardFragment(DashboardFragment fragment) {
        injectDashboardFragment2(fragment);
    }

    @Override
    public void injectWelcomeSettingsFragment(WelcomeSettingsFragment fragment) {
        injectWelcomeSettingsFragment2(fragment);
    }

    @Override
    public void injectTreatmentDecisionsSymbolFragment(TreatmentDecisionsSymbolFragment fragment) {
        injectTreatmentDecisionsSymbolFragment2(fragment);
    }

    @Override
    public void injectTreatmentDecisionsSensorFragment(TreatmentDecisionsSensorFragment fragment) {
        injectTreatmentDecisionsSensorFragment2(fragment);
    }

    @Override
    public void injectGlucoseBackgroundSettingsFragment(GlucoseBackgroundSettingsFragment fragment) {
        injectGlucoseBackgroundSettingsFragment2(fragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
        injectHomeFragment2(fragment);
    }

    @Override
    public void injectLogbookChartFragment(LogbookChartFragment fragment) {
        injectLogbookChartFragment2(fragment);
    }

    @Override
    public void injectLogbookListFragment(LogbookListFragment fragment) {
        injectLogbookListFragment2(fragment);
    }

    @Override
    public void injectLowGlucoseGraphFragment(LowGlucoseGraphFragment fragment) {
        injectLowGlucoseGraphFragment2(fragment);
    }

    @Override
    public void injectNewSensorStartFragment(NewSensorStartFragment fragment) {
        injectNewSensorStartFragment2(fragment);
    }

    @Override
    public void injectNewSensorWarmupFragment(NewSensorWarmupFragment fragment) {
        injectNewSensorWarmupFragment2(fragment);
    }

    @Override
    public void injectScanResultChartFragment(ScanResultChartFragment fragment) {
        injectScanResultChartFragment2(fragment);
    }

    @Override
    public void injectScanResultDetailFragment(ScanResultDetailFragment fragment) {
        injectScanResultDetailFragment2(fragment);
    }

    @Override
    public void injectSensorUsageFragment(SensorUsageFragment fragment) {
        injectSensorUsageFragment2(fragment);
    }

    @Override
    public void injectTimeInTargetGraphFragment(TimeInTargetGraphFragment fragment) {
        injectTimeInTargetGraphFragment2(fragment);
    }

    @Override
    public void injectTimerConfigFragment(TimerConfigFragment fragment) {
        injectTimerConfigFragment2(fragment);
    }

    @Override
    public void injectUnitOfMeasureFixedSettingFragment(UnitOfMeasureFixedSettingFragment fragment) {
        injectUnitOfMeasureFixedSettingFragment2(fragment);
    }

    @Override
    public void injectScanSensorFragment(ScanSensorFragment fragment) {
        injectScanSensorFragment2(fragment);
    }

    @Override
    public void injectForgotPasswordDialogFragment(ForgotPasswordDialogFragment fragment) {
        injectForgotPasswordDialogFragment2(fragment);
    }

    /**
     * App gets the database, lifecycle listener, BLE and alarms managers and analytics as values.
     * It gets the initial intent as the unwrapped provider, so it can request a new one later.
     */
    private App injectApp2(App instance) {
        App_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
        App_MembersInjector.injectMActivityLifecycleListener(instance, provideActivityLifecycleListenerProvider.get());
        App_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
        App_MembersInjector.injectBleManager(instance, provideBleManagerProvider.get());
        App_MembersInjector.injectAlarmsManager(instance, provideAlarmsManagerProvider.get());
        App_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Account id, token and labeling service arrive resolved. The network service arrives as its
     * cached provider, so any later get() still returns the shared instance.
     */
    private AccountIdService injectAccountIdService2(AccountIdService instance) {
        AccountIdService_MembersInjector.injectAccountId(instance, provideAccountIdProvider.get());
        AccountIdService_MembersInjector.injectUserToken(instance, provideUserTokenProvider.get());
        AccountIdService_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider);
        AccountIdService_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
        return instance;
    }

    /**
     * Applies six member injections to the object made by getUniversalUploadFactory. Time
     * functions, device id and Application are values; glucose unit, carb unit and target range
     * remain providers.
     */
    private UniversalUploadFactory injectUniversalUploadFactory(UniversalUploadFactory instance) {
        UniversalUploadFactory_MembersInjector.injectTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
        UniversalUploadFactory_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
        UniversalUploadFactory_MembersInjector.injectMCarbohydrateUnitsSetting(instance, provideCarbUnitsProvider);
        UniversalUploadFactory_MembersInjector.injectDeviceId(instance, provideDeviceIdProvider.get());
        UniversalUploadFactory_MembersInjector.injectApplication(instance, provideApplicationProvider.get());
        UniversalUploadFactory_MembersInjector.injectGlucoseTarget(instance, provideGlucoseTargetRangeProvider);
        return instance;
    }

    /**
     * The upload factory is new per job. SAS, network service, setup status and reachability are
     * passed as providers; the other members are resolved now.
     */
    private DataUploadJob injectDataUploadJob2(DataUploadJob instance) {
        DataUploadJob_MembersInjector.injectUploadFactory(instance, getUniversalUploadFactory());
        DataUploadJob_MembersInjector.injectSasProvider(instance, provideSensorAbstractionServiceProvider);
        DataUploadJob_MembersInjector.injectMNotificationManager(instance, provideNotificationManagerProvider.get());
        DataUploadJob_MembersInjector.injectMDatabase(instance, provideAppDatabaseProvider.get());
        DataUploadJob_MembersInjector.injectService(instance, provideNetworkServiceProvider);
        DataUploadJob_MembersInjector.injectMAlarmManager(instance, provideAlarmManagerProvider.get());
        DataUploadJob_MembersInjector.injectMApplication(instance, provideApplicationProvider.get());
        DataUploadJob_MembersInjector.injectGson(instance, provideGsonProvider.get());
        DataUploadJob_MembersInjector.injectSetupComplete(instance, provideSetupCompletionStatusProvider);
        DataUploadJob_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
        DataUploadJob_MembersInjector.injectIsNetworkReachable(instance, provideNetworkReachabilityProvider);
        return instance;
    }

    /**
     * The network service and reachability are passed as providers. The labeling service,
     * AlarmManager and active sensor preference are resolved values.
     */
    private ActiveSensorUploadJob injectActiveSensorUploadJob2(ActiveSensorUploadJob instance) {
        ActiveSensorUploadJob_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider);
        ActiveSensorUploadJob_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
        ActiveSensorUploadJob_MembersInjector.injectMAlarmManager(instance, provideAlarmManagerProvider.get());
        ActiveSensorUploadJob_MembersInjector.injectActiveSensorToUpload(instance, provideActiveSensorToUploadProvider.get());
        ActiveSensorUploadJob_MembersInjector.injectNetworkReachable(instance, provideNetworkReachabilityProvider);
        return instance;
    }

    /**
     * The event log service needs only the shared app database.
     */
    private EventLogService injectEventLogService2(EventLogService instance) {
        EventLogService_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
        return instance;
    }

    /**
     * ReminderService gets the database, time functions, AlarmManager, NotificationManager and the
     * cached reminder consumer, all as values.
     */
    private ReminderService injectReminderService2(ReminderService instance) {
        ReminderService_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
        ReminderService_MembersInjector.injectMTimeFuctions(instance, provideTimeOsFunctionsProvider.get());
        ReminderService_MembersInjector.injectMAlarmManager(instance, provideAlarmManagerProvider.get());
        ReminderService_MembersInjector.injectMNotificationManager(instance, provideNotificationManagerProvider.get());
        ReminderService_MembersInjector.injectMReminderNotifier(instance, provideReminderScheduledActionProvider.get());
        return instance;
    }

    /**
     * Uses the release OneStepApi from provideOneStepApiProvider2, not the NetworkModule one, plus
     * configuration values and country name.
     */
    private SendTroubleshootingDataService injectSendTroubleshootingDataService2(SendTroubleshootingDataService instance) {
        SendTroubleshootingDataService_MembersInjector.injectOneStepApi(instance, provideOneStepApiProvider2.get());
        SendTroubleshootingDataService_MembersInjector.injectAppConfig(instance, provideApplicationConfigurationValuesProvider.get());
        SendTroubleshootingDataService_MembersInjector.injectCountryName(instance, provideCountryNameProvider.get());
        return instance;
    }

    /**
     * SAS and setup status arrive as providers. Time functions and both managers arrive as values.
     */
    private SensorAlarmService injectSensorAlarmService2(SensorAlarmService instance) {
        SensorAlarmService_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
        SensorAlarmService_MembersInjector.injectMNotificationManager(instance, provideNotificationManagerProvider.get());
        SensorAlarmService_MembersInjector.injectMAlarmManager(instance, provideAlarmManagerProvider.get());
        SensorAlarmService_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider);
        // Builds a new preference object for this service through the getter, not from a cached
        // field.
        SensorAlarmService_MembersInjector.injectLastDismissedNotificationType(instance, getLastAcknowledgedSensorNotificationTypeSharedPreferenceOfSensorNotificationType());
        SensorAlarmService_MembersInjector.injectSetupComplete(instance, provideSetupCompletionStatusProvider);
        return instance;
    }

    /**
     * Needs only the NotificationManager, analytics and the shared AlarmsManager.
     */
    private GlucoseAlarmService injectGlucoseAlarmService2(GlucoseAlarmService instance) {
        GlucoseAlarmService_MembersInjector.injectMNotificationManager(instance, provideNotificationManagerProvider.get());
        GlucoseAlarmService_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        GlucoseAlarmService_MembersInjector.injectMAlarmsManager(instance, provideAlarmsManagerProvider.get());
        return instance;
    }

  // Private helpers that inject dependencies into several activities, a job and a login presenter.
	private LicenseCheckJob injectLicenseCheckJob2(LicenseCheckJob instance) {
		// Calls AppModule directly with no provider in between, so this component caches nothing
		// for the license check. initialize must have stored appModule before this runs.
		LicenseCheckJob_MembersInjector.injectLicenseCheck(instance, AppModule_ProvideLicenseCheckFactory.proxyProvideLicenseCheck(appModule));
		LicenseCheckJob_MembersInjector.injectLicenseCheckRequired(instance, provideLicenseCheckRequiredPreferenceProvider.get());
		return instance;
	}

	/**
	 * SplashActivity receives only the unwrapped initial-intent provider and none of the
	 * BaseActivity members from this component.
	 */
	private SplashActivity injectSplashActivity2(SplashActivity instance) {
		SplashActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
		return instance;
	}

	/**
	 * Starts the BaseActivity sequence used by every activity helper: seventeen members in a fixed
	 * order. Five of them go in as providers (scan sound, next intent, pending agreement update,
	 * network time and glucose unit); the rest are resolved now.
	 */
	private AboutActivity injectAboutActivity2(AboutActivity instance) {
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
		// AboutActivity also takes the SAS as its own member. It is the same cached instance
		// injected into the base class just above.
		AboutActivity_MembersInjector.injectMSas(instance, provideSensorAbstractionServiceProvider.get());
		AboutActivity_MembersInjector.injectAppConfig(instance, provideApplicationConfigurationValuesProvider.get());
		AboutActivity_MembersInjector.injectCountryName(instance, provideCountryNameProvider.get());
		return instance;
	}

	/**
	 * Gives the presenter the shared NetworkService value and the unwrapped reachability provider
	 * used only here.
	 */
	private AccountLoginPresenterImpl injectAccountLoginPresenterImpl(AccountLoginPresenterImpl instance) {
		AccountLoginPresenterImpl_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
		AccountLoginPresenterImpl_MembersInjector.injectNetworkStatus(instance, providedNetworkReachableProvider);
		return instance;
	}

	/**
	 * Fills the BaseActivity members and then the login-specific ones.
	 */
	private AccountLogInActivity injectAccountLogInActivity2(AccountLogInActivity instance) {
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
		// Builds a new presenter for each activity through getAccountLoginPresenter.
		AccountLogInActivity_MembersInjector.injectPresenter(instance, getAccountLoginPresenter());
		AccountLogInActivity_MembersInjector.injectEmailPreference(instance, provideEmailPreferenceProvider.get());
		// The initial-intent provider is injected again at the login level. It is the same
		// unwrapped factory the base class received.
		AccountLogInActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
		return instance;
	}

	/**
	 * DataMigrationActivity gets the BaseActivity members and then its own.
	 */
	private DataMigrationActivity injectDataMigrationActivity2(DataMigrationActivity instance) {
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
		DataMigrationActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
		// The database passed here is the same cached object given to the base class.
		DataMigrationActivity_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
		return instance;
	}

	/**
	 * The labeling service is injected twice, once for the base and once for this activity, as the
	 * same cached object.
	 */
	private AppConfigurationDownloadActivity injectAppConfigurationDownloadActivity2(AppConfigurationDownloadActivity instance) {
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
		AppConfigurationDownloadActivity_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
		AppConfigurationDownloadActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
		return instance;
	}

	/**
	 * The base members come first, then network service, reachability and configuration values.
	 */
	private NameAndBirthDateActivity injectNameAndBirthDateActivity2(NameAndBirthDateActivity instance) {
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
		NameAndBirthDateActivity_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
		// Reachability stays a provider while the network service is resolved, so the activity can
		// ask for reachability at the moment it needs it.
		NameAndBirthDateActivity_MembersInjector.injectIsNetworkReachable(instance, provideNetworkReachabilityProvider);
		NameAndBirthDateActivity_MembersInjector.injectAppConfig(instance, provideApplicationConfigurationValuesProvider.get());
		return instance;
	}

	/**
	 * Adult registration uses the BaseRegistrationActivity injectors, which the minor registration
	 * helper also calls.
	 */
	private AdultRegistrationActivity injectAdultRegistrationActivity2(AdultRegistrationActivity instance) {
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
		BaseRegistrationActivity_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
		BaseRegistrationActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
		BaseRegistrationActivity_MembersInjector.injectEmailPreference(instance, provideEmailPreferenceProvider.get());
		// The license agreement list is the cached instance shared with country selection, help
		// and the network service.
		BaseRegistrationActivity_MembersInjector.injectLicenseAgreements(instance, provideLicenseAgreementsProvider.get());
		BaseRegistrationActivity_MembersInjector.injectIsNetworkReachable(instance, provideNetworkReachabilityProvider);
		return instance;
	}

  // Private helpers that inject dependencies into several activities, using the providers
  // stored in the fields below.
  private MinorRegistrationActivity injectMinorRegistrationActivity2(
      MinorRegistrationActivity instance) {
    // Applies the same BaseActivity and BaseRegistrationActivity sequence as the adult
    // registration helper. The two helpers differ only in target type.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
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
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // From here the BaseRegistrationActivity members follow, in the same order as for adult
    // registration.
    BaseRegistrationActivity_MembersInjector.injectNetworkService(
        instance, provideNetworkServiceProvider.get());
    BaseRegistrationActivity_MembersInjector.injectInitialIntent(
        instance, provideInitialIntentProvider);
    BaseRegistrationActivity_MembersInjector.injectEmailPreference(
        instance, provideEmailPreferenceProvider.get());
    BaseRegistrationActivity_MembersInjector.injectLicenseAgreements(
        instance, provideLicenseAgreementsProvider.get());
    BaseRegistrationActivity_MembersInjector.injectIsNetworkReachable(
        instance, provideNetworkReachabilityProvider);
    return instance;
  }

  /**
   * Profile update gets the base members, then the network service, reachability and configuration
   * values.
   */
  private AccountProfileUpdateActivity injectAccountProfileUpdateActivity2(
      AccountProfileUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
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
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // The NetworkService passed here is the one cached instance shared by every target.
    AccountProfileUpdateActivity_MembersInjector.injectNetworkService(
        instance, provideNetworkServiceProvider.get());
    AccountProfileUpdateActivity_MembersInjector.injectIsNetworkReachable(
        instance, provideNetworkReachabilityProvider);
    AccountProfileUpdateActivity_MembersInjector.injectAppConfig(
        instance, provideApplicationConfigurationValuesProvider.get());
    return instance;
  }

  /**
   * Password change gets the base members, then email, network service and reachability.
   */
  private AccountChangePasswordActivity injectAccountChangePasswordActivity2(
      AccountChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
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
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // Receives the cached email String provider, not the email preference object other account
    // screens get.
    AccountChangePasswordActivity_MembersInjector.injectEmailPreference(
        instance, provideEmailProvider);
    AccountChangePasswordActivity_MembersInjector.injectNetworkService(
        instance, provideNetworkServiceProvider.get());
    AccountChangePasswordActivity_MembersInjector.injectIsNetworkReachable(
        instance, provideNetworkReachabilityProvider);
    return instance;
  }

  /**
   * SensorHelpActivity takes only the BaseActivity members.
   */
  private SensorHelpActivity injectSensorHelpActivity2(SensorHelpActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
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
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    return instance;
  }

  /**
   * AppTourActivity takes only the BaseActivity members.
   */
  private AppTourActivity injectAppTourActivity2(AppTourActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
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
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    return instance;
  }

  /**
   * Country selection gets the base members, then the agreement list, country code and country
   * name.
   */
  private CountrySelectionActivity injectCountrySelectionActivity2(
      CountrySelectionActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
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
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    CountrySelectionActivity_MembersInjector.injectLicenseAgreements(
        instance, provideLicenseAgreementsProvider.get());
    // Country code and name are both cached, so every selection screen sees the values computed on
    // first use.
    CountrySelectionActivity_MembersInjector.injectCountryCode(
        instance, provideCountryCodeProvider.get());
    CountrySelectionActivity_MembersInjector.injectCountryName(
        instance, provideCountryNameProvider.get());
    return instance;
  }

  /**
   * EventLogActivity gets the base members and then its own database field.
   */
  private EventLogActivity injectEventLogActivity2(EventLogActivity instance) {
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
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
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // Same cached database as the base class member above.
    EventLogActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    return instance;
  }

  /*
   * Member injection for activities: each helper copies the shared BaseActivity
   * dependencies onto the activity, then the ones specific to that activity.
   */
  private SendTroubleshootingDataOptInActivity injectSendTroubleshootingDataOptInActivity2(
      SendTroubleshootingDataOptInActivity instance) {
    // Opt-in screen: base members, then the privacy notice.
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
    // Gives the opt-in screen the cached privacy notice, the same object used in the agreement
    // list.
    SendTroubleshootingDataOptInActivity_MembersInjector.injectPrivacyNotice(instance, providePrivacyNoticeProvider.get());
    return instance;
  }

  /**
   * This activity takes only the BaseActivity members.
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
   * HelpActivity gets the base members and the agreement list.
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
    HelpActivity_MembersInjector.injectAgreements(instance, provideLicenseAgreementsProvider.get());
    return instance;
  }

  /**
   * HomeActivity is filled in four layers: BaseActivity, AlarmsStateAwareActivity,
   * NavigationDrawerActivity, then its own members.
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
    // Alarms-state-aware members: the shared AlarmsManager and BleManager.
    AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(instance, provideAlarmsManagerProvider.get());
    AlarmsStateAwareActivity_MembersInjector.injectMBleManager(instance, provideBleManagerProvider.get());
    // Navigation drawer members: both name preferences and the initial-intent provider.
    NavigationDrawerActivity_MembersInjector.injectMFirstName(instance, provideFirstNamePreferenceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMLastName(instance, provideLastNamePreferenceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
    // Repeats the SAS at the HomeActivity level, with the same cached instance.
    HomeActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    // Gets its own new notification-type preference, separate from the object SensorAlarmService
    // holds.
    HomeActivity_MembersInjector.injectLastDismissedNotificationType(instance, getLastAcknowledgedSensorNotificationTypeSharedPreferenceOfSensorNotificationType());
    HomeActivity_MembersInjector.injectPreviouslyStartedSensorSerial(instance, providePreviousSensorSerialProvider.get());
    return instance;
  }

  /**
   * License check screen: base members, then initial intent, license check and the check-required
   * preference.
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
    // As in the job helper, the license check comes straight from AppModule on each injection.
    LicenseCheckActivity_MembersInjector.injectLicenseCheck(instance, AppModule_ProvideLicenseCheckFactory.proxyProvideLicenseCheck(appModule));
    LicenseCheckActivity_MembersInjector.injectLicenseCheckRequired(instance, provideLicenseCheckRequiredPreferenceProvider.get());
    return instance;
  }

  /**
   * Logbook detail: base members plus the shared UserProfile.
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

  /**
   * Notes entry: base members, then UserProfile, the carb unit stream and serving size.
   */
  private NotesEntryActivity injectNotesEntryActivity2(NotesEntryActivity instance) {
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
    NotesEntryActivity_MembersInjector.injectMUserProfile(
        instance, userProfileProvider.get());
    // The carb unit Observable is cached, so every notes screen subscribes to the same stream
    // object.
    NotesEntryActivity_MembersInjector.injectMCarbUnitObservable(
        instance, provideObservableCarbUnitsProvider.get());
    // Serving size is passed as the unwrapped factory, not a value.
    NotesEntryActivity_MembersInjector.injectServingSize(
        instance, provideServingSizeProvider
    );
    return instance;
  }

  /**
   * Manual entry takes only the BaseActivity members.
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
   * Reminder list: base, alarms-state-aware and drawer members, then its own.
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
    // AlarmsManager, database and time functions are injected a second time at this level. Each is
    // the same cached object as in the base layers.
    ReminderListActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    ReminderListActivity_MembersInjector.injectMAppDatabase(
        instance, provideAppDatabaseProvider.get());
    ReminderListActivity_MembersInjector.injectMTimeFunctions(
        instance, provideTimeOsFunctionsProvider.get());
    // The cached scheduled-reminder Observable.
    ReminderListActivity_MembersInjector.injectReminderScheduled(
        instance, provideScheduledRemindersProvider.get());
    return instance;
  }

  /**
   * Reminder config takes only the BaseActivity members.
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
   * Scan result: base and alarms-state-aware members, then five of its own.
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
    // The unit is read once here, so this member stays fixed even though the base member is a
    // provider.
    ScanResultActivity_MembersInjector.injectGlucoseUnit(
        instance, getGlucoseUnit());
    // The runtime view verifier comes from AppModule on each injection, not from a field provider.
    ScanResultActivity_MembersInjector.injectRuntimeViewVerifier(
        instance, AppModule_ProvideRuntimeViewVerifierFactory.proxyProvideRuntimeViewVerifier(appModule));
    // Text-to-speech goes in as the unwrapped factory.
    ScanResultActivity_MembersInjector.injectTextToSpeechSetting(
        instance, provideTextToSpeechProvider);
    ScanResultActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(
        instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    return instance;
  }

  /**
   * Settings activity takes only the BaseActivity members.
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

  /*
   * Component class that wires dependencies into activities.
   * The inject helpers fill the shared base activity members and then the members
   * specific to the settings, sensor, setup, glucose readings and stats activities.
   */
    private SettingsListActivity injectSettingsListActivity2(SettingsListActivity instance) {
        // Settings list: base members and then the cached settings list.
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

        // The list is cached, so every settings list screen shares the same five setting objects.
        SettingsListActivity_MembersInjector.injectSettings(instance, this.provideSettingsProvider.get());

        return instance;
    }

    /**
     * Switch sensor: base members and the shared new-sensor action.
     */
    private SwitchSensorActivity injectSwitchSensorActivity2(SwitchSensorActivity instance) {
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

        // The same NewSensorAction that ScanSensorFragment receives.
        SwitchSensorActivity_MembersInjector.injectMNewSensorAction(instance, provideNewSensorActionProvider.get());
        return instance;
    }

    /**
     * Scan sensor activity: base members, then labeling, setup status, initial intent, network
     * service and audio notifier.
     */
    private ScanSensorActivity injectScanSensorActivity2(ScanSensorActivity instance) {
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

        ScanSensorActivity_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
        // Setup status and initial intent stay providers.
        ScanSensorActivity_MembersInjector.injectSetupComplete(instance, provideSetupCompletionStatusProvider);
        ScanSensorActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
        // The network service is handed over as its cached provider rather than a value.
        ScanSensorActivity_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider);
        // The shared audio notifier, the same object ScanSensorFragment gets.
        ScanSensorActivity_MembersInjector.injectAudioNotifier(instance, providesAudioNotifierProvider.get());
        return instance;
    }

    /**
     * Setup wizard: base members, the wizard settings list and the initial-intent provider.
     */
    private SetupWizardActivity injectSetupWizardActivity2(SetupWizardActivity instance) {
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

        // The cached wizard list of ten settings.
        SetupWizardActivity_MembersInjector.injectSettings(instance, this.provideWizardSettingsProvider.get());
        SetupWizardActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
        return instance;
    }

    /**
     * Glucose readings activity takes only the BaseActivity members.
     */
    private GlucoseReadingsActivity injectGlucoseReadingsActivity2(GlucoseReadingsActivity instance) {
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
     * Stats: base, alarms-state-aware and navigation drawer members, with nothing of its own.
     */
    private StatsActivity injectStatsActivity2(StatsActivity instance) {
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

        NavigationDrawerActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
        return instance;
    }

  /**
   * Version check: base members, the network service and the initial intent.
   */
  private VersionCheckActivity injectVersionCheckActivity2(VersionCheckActivity instance) {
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
    // Resolved NetworkService value, shared with all other targets.
    VersionCheckActivity_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
    VersionCheckActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
    return instance;
  }

  /**
   * Share data: base members, then network service, saved token, configuration values and version
   * code.
   */
  private ShareDataActivity injectShareDataActivity2(ShareDataActivity instance) {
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
    ShareDataActivity_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
    // The cached token preference, also held by AccountIdService and the network service.
    ShareDataActivity_MembersInjector.injectSavedToken(instance, provideUserTokenProvider.get());
    ShareDataActivity_MembersInjector.injectAppConfig(instance, provideApplicationConfigurationValuesProvider.get());
    // The version code is read from ReleaseAppModule on each injection through the stored module.
    ShareDataActivity_MembersInjector.injectVersionCode(instance, ReleaseAppModule_ProvideVersionCodeFactory.proxyProvideVersionCode(releaseAppModule));
    return instance;
  }

  /**
   * Parent password: base members, then email, network service and reachability.
   */
  private ParentPasswordActivity injectParentPasswordActivity2(ParentPasswordActivity instance) {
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
    // The cached email String provider, as for AccountChangePasswordActivity.
    ParentPasswordActivity_MembersInjector.injectEmailPreference(instance, provideEmailProvider);
    ParentPasswordActivity_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
    ParentPasswordActivity_MembersInjector.injectIsNetworkReachable(instance, provideNetworkReachabilityProvider);
    return instance;
  }

  /**
   * User manual: base members, labeling service and the current glucose unit.
   */
  private UserManualActivity injectUserManualActivity2(UserManualActivity instance) {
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
    UserManualActivity_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
    // The unit value current at injection time.
    UserManualActivity_MembersInjector.injectGlucoseUnit(instance, getGlucoseUnit());
    return instance;
  }

  /**
   * Agreement acceptance gets base members, then AgreementView members, then its own. The
   * injectors show the layering.
   */
  private AgreementAcceptance injectAgreementAcceptance2(AgreementAcceptance instance) {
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
    // App locale computed fresh for this screen.
    AgreementView_MembersInjector.injectAppLocale(instance, getAppLocaleString());
    AgreementView_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
    AgreementAcceptance_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
    return instance;
  }

  /**
   * Agreement update acceptance adds its own members on top of the AgreementAcceptance and
   * AgreementView layers.
   */
  private AgreementUpdateAcceptance injectAgreementUpdateAcceptance2(AgreementUpdateAcceptance instance) {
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
    AgreementView_MembersInjector.injectAppLocale(instance, getAppLocaleString());
    AgreementView_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
    AgreementAcceptance_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
    // Network service value and the unwrapped pending-agreement provider follow.
    AgreementUpdateAcceptance_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
    // The same factory the base class already received as its pending-agreement provider.
    AgreementUpdateAcceptance_MembersInjector.injectNextAgreementIntentProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);
    return instance;
  }

  // The component's injection helpers: each helper hands a target its dependencies from the
  // providers held here.
  private LogbookListActivity injectLogbookListActivity2(LogbookListActivity instance) {
    // Starts the BaseActivity member sequence, with the alarms-state-aware and drawer layers
    // following.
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
    // Alarms-state-aware and drawer members follow the base ones, as for HomeActivity.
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
    return instance;
  }

  /**
   * Agreement view: base members, then the app locale and labeling service.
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
    // Each agreement view gets the locale string at its own injection.
    AgreementView_MembersInjector.injectAppLocale(instance, getAppLocaleString());
    AgreementView_MembersInjector.injectLabelingService(
        instance, provideLabelingServiceProvider.get());
    return instance;
  }

  /**
   * Alarm settings: base, alarms-state-aware and drawer members, then its own.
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
    // The glucose unit factory and first-time alarm preference are injected again here, as the
    // same objects the base class holds.
    AlarmsSettingsActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    AlarmsSettingsActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    AlarmsSettingsActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Glucose alarm settings: base members, then first-time flag, unit factory and AlarmsManager.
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
    // Same cached preference instance already given to the base class.
    AlarmGlucoseSettingsActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(
        instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    AlarmGlucoseSettingsActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    AlarmGlucoseSettingsActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    return instance;
  }

  /**
   * Set glucose alarm value: base members, then unit factory, AlarmsManager and analytics.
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
    // Unit stays an unwrapped factory here as well.
    SetGlucoseAlarmValueActivity_MembersInjector.injectMGlucoseUnitSetting(
        instance, provideGlucoseUnitsProvider);
    SetGlucoseAlarmValueActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    SetGlucoseAlarmValueActivity_MembersInjector.injectMAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Alarm sound setup: base members, analytics and AlarmsManager.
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
    // Analytics and AlarmsManager are the cached instances shared app-wide.
    AlarmSetupGlucoseSoundActivity_MembersInjector.injectMAnalytics(
        instance, provideAnalyticsProvider.get());
    AlarmSetupGlucoseSoundActivity_MembersInjector.injectMAlarmsManager(
        instance, provideAlarmsManagerProvider.get());
    return instance;
  }

    /**
     * Signal-loss settings: base members plus the shared AlarmsManager.
     */
    private AlarmSignalLossSettingsActivity injectAlarmSignalLossSettingsActivity(AlarmSignalLossSettingsActivity instance) {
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
        AlarmSignalLossSettingsActivity_MembersInjector.injectMAlarmsManager(instance, provideAlarmsManagerProvider.get());
        return instance;
    }

    /**
     * Alarm tutorial: base members, then the tutorial-completed flag and analytics again.
     */
    private AlarmTutorialActivity injectAlarmTutorialActivity2(AlarmTutorialActivity instance) {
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
        // The same cached flag object the base class received.
        AlarmTutorialActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
        AlarmTutorialActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Fragment helpers start with the BaseFragment analytics member. This one adds the carb unit
     * and serving-size preferences.
     */
    private CarbohydrateUnitsSettingFragment injectCarbohydrateUnitsSettingFragment2(CarbohydrateUnitsSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        CarbohydrateUnitsSettingFragment_MembersInjector.injectPreference(instance, provideCarbUnitsPreferenceProvider.get());
        CarbohydrateUnitsSettingFragment_MembersInjector.injectServingSizePreference(instance, provideServingSizePreferenceProvider.get());
        return instance;
    }

    /**
     * Gets the cached scan-sound preference.
     */
    private ScanSoundSettingFragment injectScanSoundSettingFragment2(ScanSoundSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        ScanSoundSettingFragment_MembersInjector.injectPreference(instance, provideScanSoundPreferenceProvider.get());
        return instance;
    }

    /**
     * Gets the cached text-to-speech preference.
     */
    private TextToSpeechFragment injectTextToSpeechFragment2(TextToSpeechFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        TextToSpeechFragment_MembersInjector.injectPreference(instance, provideTextToSpeechPreferenceProvider.get());
        return instance;
    }

    /**
     * The unit member gets the unwrapped glucose-unit factory so it can read the unit on demand.
     * The two bounds arrive as cached preference objects.
     */
    private TargetGlucoseRangeSettingFragment injectTargetGlucoseRangeSettingFragment2(TargetGlucoseRangeSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        TargetGlucoseRangeSettingFragment_MembersInjector.injectUnitPreference(instance, provideGlucoseUnitsProvider);
        TargetGlucoseRangeSettingFragment_MembersInjector.injectMinPreference(instance, provideGlucoseTargetMinPreferenceProvider.get());
        TargetGlucoseRangeSettingFragment_MembersInjector.injectMaxPreference(instance, provideGlucoseTargetMaxPreferenceProvider.get());
        return instance;
    }

    /**
     * Gets the cached glucose-unit preference itself.
     */
    private UnitOfMeasureSettingFragment injectUnitOfMeasureSettingFragment2(UnitOfMeasureSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        UnitOfMeasureSettingFragment_MembersInjector.injectPreference(instance, provideGlucoseUnitsPreferenceProvider.get());
        return instance;
    }

    /**
     * The tutorial flag is cached, but the unit is read now through getGlucoseUnit.
     */
    private MyGlucoseTutorialSettingFragment injectMyGlucoseTutorialSettingFragment2(MyGlucoseTutorialSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        MyGlucoseTutorialSettingFragment_MembersInjector.injectPreference(instance, provideSeenMyGlucoseTutorialPreferenceProvider.get());
        MyGlucoseTutorialSettingFragment_MembersInjector.injectUomSetting(instance, getGlucoseUnit());
        return instance;
    }

    /**
     * Gets only the trend-arrow flag besides analytics.
     */
    private TrendArrowTutorialSettingFragment injectTrendArrowTutorialSettingFragment2(TrendArrowTutorialSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        TrendArrowTutorialSettingFragment_MembersInjector.injectPreference(instance, provideSeenTrendArrowTutorialPreferenceProvider.get());
        return instance;
    }

    /**
     * Chart loading layer: UserProfile, formatter, SAS and database, then the unit read at
     * injection.
     */
    private A1CFragment injectA1CFragment2(A1CFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        ChartLoadingFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
        ChartLoadingFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
        ChartLoadingFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
        ChartLoadingFragment_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
        A1CFragment_MembersInjector.injectUnitOfMeasure(instance, getGlucoseUnit());
        return instance;
    }

    /**
     * Needs only analytics.
     */
    private AlarmConfigFragment injectAlarmConfigFragment2(AlarmConfigFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Needs only analytics.
     */
    private SensorHelpStepFragment injectSensorHelpStepFragment2(SensorHelpStepFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * The unit value is read at injection.
     */
    private GlucoseReadingFragment injectGlucoseReadingFragment2(GlucoseReadingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        GlucoseReadingFragment_MembersInjector.injectUomSetting(instance, getGlucoseUnit());
        return instance;
    }

    /**
     * Needs only analytics.
     */
    private AppTourFragment injectAppTourFragment2(AppTourFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Needs only analytics.
     */
    private AppTourFirstFragment injectAppTourFirstFragment2(AppTourFirstFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Report layer: UserProfile, DataManager, formatter, SAS and database.
     */
    private AverageGlucoseGraphFragment injectAverageGlucoseGraphFragment2(AverageGlucoseGraphFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        LLReportFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
        LLReportFragment_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
        LLReportFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
        LLReportFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
        LLReportFragment_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
        return instance;
    }

    /**
     * Same report layer members as the average glucose graph.
     */
    private DailyPatternsFragment injectDailyPatternsFragment2(DailyPatternsFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        LLReportFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
        LLReportFragment_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
        LLReportFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
        LLReportFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
        LLReportFragment_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
        return instance;
    }

    /**
     * Same report layer members.
     */
    private DailySummaryFragment injectDailySummaryFragment2(DailySummaryFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        LLReportFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
        LLReportFragment_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
        LLReportFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
        LLReportFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
        LLReportFragment_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
        return instance;
    }

    /**
     * Glucose chart layer: UserProfile, formatter, SAS, database, DataManager and AlarmsManager.
     */
    private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        LLGlucoseChartFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
        LLGlucoseChartFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
        LLGlucoseChartFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
        LLGlucoseChartFragment_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
        LLGlucoseChartFragment_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
        LLGlucoseChartFragment_MembersInjector.injectAlarmManager(instance, provideAlarmsManagerProvider.get());
        return instance;
    }

    /**
     * Gets the cached welcome flag.
     */
    private WelcomeSettingsFragment injectWelcomeSettingsFragment2(WelcomeSettingsFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        WelcomeSettingsFragment_MembersInjector.injectPreference(instance, provideSeenWelcomeScreenTutorialPreferenceProvider.get());
        return instance;
    }

    /**
     * The flag is cached; the unit is read now.
     */
    private TreatmentDecisionsSymbolFragment injectTreatmentDecisionsSymbolFragment2(TreatmentDecisionsSymbolFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        TreatmentDecisionsSymbolFragment_MembersInjector.injectPreference(instance, provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider.get());
        TreatmentDecisionsSymbolFragment_MembersInjector.injectUomSetting(instance, getGlucoseUnit());
        return instance;
    }

  /**
   * The dialog needs nothing from this component.
   */
  @Override
  public void injectCalendarPickerDialog(CalendarPickerDialog calendarPickerDialog) {
    // No members to inject.
  }

  /**
   * The dialog needs nothing from this component.
   */
  @Override
  public void injectMessageDialogFragment(MessageDialogFragment messageDialogFragment) {
    // No members to inject.
  }

  /**
   * Home fragment: analytics and time functions.
   */
  private HomeFragment injectHomeFragment2(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    HomeFragment_MembersInjector.injectMTimeOsFunctions(instance, provideTimeOsFunctionsProvider.get());
    return instance;
  }

  /**
   * Needs only analytics.
   */
  private NewSensorStartFragment injectNewSensorStartFragment2(NewSensorStartFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Needs only analytics.
   */
  private NewSensorWarmupFragment injectNewSensorWarmupFragment2(NewSensorWarmupFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Same glucose chart layer as the dashboard fragment.
   */
  private LogbookChartFragment injectLogbookChartFragment2(LogbookChartFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectAlarmManager(instance, provideAlarmsManagerProvider.get());
    return instance;
  }

  /**
   * Logbook list fragment: time functions, database, UserProfile and SAS.
   */
  private LogbookListFragment injectLogbookListFragment2(LogbookListFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    LogbookListFragment_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    LogbookListFragment_MembersInjector.injectMDatabase(instance, provideAppDatabaseProvider.get());
    LogbookListFragment_MembersInjector.injectMUserProfile(instance, userProfileProvider.get());
    LogbookListFragment_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    return instance;
  }

  /**
   * Gets analytics and UserProfile.
   */
  private ScanResultDetailFragment injectScanResultDetailFragment2(ScanResultDetailFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    ScanResultDetailFragment_MembersInjector.injectMUserProfile(instance, userProfileProvider.get());
    return instance;
  }

  /**
   * Same glucose chart layer as the dashboard fragment.
   */
  private ScanResultChartFragment injectScanResultChartFragment2(ScanResultChartFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectAlarmManager(instance, provideAlarmsManagerProvider.get());
    return instance;
  }

  /**
   * ScanSensorFragment takes the most members of any fragment. Several are providers: SAS, target
   * range, units, warmup flag and text to speech.
   */
  private ScanSensorFragment injectScanSensorFragment2(ScanSensorFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    ScanSensorFragment_MembersInjector.injectSasProvider(instance, provideSensorAbstractionServiceProvider);
    ScanSensorFragment_MembersInjector.injectTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    ScanSensorFragment_MembersInjector.injectTargetRange(instance, provideGlucoseTargetRangeProvider);
    ScanSensorFragment_MembersInjector.injectUnits(instance, provideGlucoseUnitsProvider);
    ScanSensorFragment_MembersInjector.injectMNewSensorAction(instance, provideNewSensorActionProvider.get());
    ScanSensorFragment_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    ScanSensorFragment_MembersInjector.injectAudioNotifier(instance, providesAudioNotifierProvider.get());
    // Both predicates are built new for this fragment over the shared serial preference.
    ScanSensorFragment_MembersInjector.injectJoinPredicate(
        instance, getAllowJoiningPreviouslyStartedSensorPredicate());
    ScanSensorFragment_MembersInjector.injectStreamPredicate(
        instance, getAllowEnablingStreamingPreviouslyStartedSensorPredicate());
    // AlarmsManager is injected here and again further down, as the same cached instance.
    ScanSensorFragment_MembersInjector.injectMAlarmsManager(instance, provideAlarmsManagerProvider.get());
    ScanSensorFragment_MembersInjector.injectBleManager(instance, provideBleManagerProvider.get());
    ScanSensorFragment_MembersInjector.injectActiveSensorToUpload(instance, provideActiveSensorToUploadProvider.get());
    ScanSensorFragment_MembersInjector.injectPreviousSensor(instance, providePreviousSensorSerialProvider.get());
    // The warmup flag is the unwrapped SensorModule factory.
    ScanSensorFragment_MembersInjector.injectSensorActivatedInWarmup(instance, provideSensorActivatedInWarmupProvider);
    ScanSensorFragment_MembersInjector.injectTextToSpeechSetting(instance, provideTextToSpeechProvider);
    ScanSensorFragment_MembersInjector.injectAlarmsManager(instance, provideAlarmsManagerProvider.get());
    return instance;
  }

  /**
   * Same report layer members as the other report fragments.
   */
  private LowGlucoseGraphFragment injectLowGlucoseGraphFragment2(LowGlucoseGraphFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    LLReportFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    LLReportFragment_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    LLReportFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
    LLReportFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
    LLReportFragment_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
    return instance;
  }

  /**
   * Chart loading layer plus its own formatter member.
   */
  private TimeInTargetGraphFragment injectTimeInTargetGraphFragment2(TimeInTargetGraphFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    ChartLoadingFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    ChartLoadingFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
    ChartLoadingFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
    ChartLoadingFragment_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    // Same cached formatter as the chart loading member above.
    TimeInTargetGraphFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
    return instance;
  }

  /**
   * Timer config: analytics and time functions.
   */
  private TimerConfigFragment injectTimerConfigFragment2(TimerConfigFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    TimerConfigFragment_MembersInjector.injectMTimeOsFunctions(instance, provideTimeOsFunctionsProvider.get());
    return instance;
  }

  /**
   * Gets the cached treatment-decisions sensor flag.
   */
  private TreatmentDecisionsSensorFragment injectTreatmentDecisionsSensorFragment2(
      TreatmentDecisionsSensorFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    TreatmentDecisionsSensorFragment_MembersInjector.injectPreference(instance, provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider.get());
    return instance;
  }

  /**
   * The flag is cached; the unit is read now.
   */
  private GlucoseBackgroundSettingsFragment injectGlucoseBackgroundSettingsFragment2(
      GlucoseBackgroundSettingsFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    GlucoseBackgroundSettingsFragment_MembersInjector.injectPreference(instance, provideSeenGlucoseBackgroundTutorialPreferenceProvider.get());
    GlucoseBackgroundSettingsFragment_MembersInjector.injectUnitOfMeasure(instance, getGlucoseUnit());
    return instance;
  }

  /**
   * Gets the unit preference, the setup status provider, the cached default unit and the country
   * name.
   */
  private UnitOfMeasureFixedSettingFragment injectUnitOfMeasureFixedSettingFragment2(
      UnitOfMeasureFixedSettingFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    UnitOfMeasureFixedSettingFragment_MembersInjector.injectPreference(instance, provideGlucoseUnitsPreferenceProvider.get());
    UnitOfMeasureFixedSettingFragment_MembersInjector.injectSetupComplete(instance, provideSetupCompletionStatusProvider);
    UnitOfMeasureFixedSettingFragment_MembersInjector.injectDefaultUnitOfMeasure(instance, provideDefaultUnitOfMeasureProvider.get());
    UnitOfMeasureFixedSettingFragment_MembersInjector.injectCountryName(instance, provideCountryNameProvider.get());
    return instance;
  }

  /**
   * This helper fills no BaseFragment member. It gives only the network service, email preference
   * and reachability provider.
   */
  private ForgotPasswordDialogFragment injectForgotPasswordDialogFragment2(
      ForgotPasswordDialogFragment instance) {
    ForgotPasswordDialogFragment_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
    ForgotPasswordDialogFragment_MembersInjector.injectEmailPreference(instance, provideEmailPreferenceProvider.get());
    ForgotPasswordDialogFragment_MembersInjector.injectIsNetworkReachable(instance, provideNetworkReachabilityProvider);
    return instance;
  }

  /**
   * Chart loading layer, then a new sensor usage presenter.
   */
  private SensorUsageFragment injectSensorUsageFragment2(SensorUsageFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    ChartLoadingFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    ChartLoadingFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
    ChartLoadingFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
    ChartLoadingFragment_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    SensorUsageFragment_MembersInjector.injectPresenter(instance, getSensorUsagePresenter());
    return instance;
  }

  /**
   * Collects modules before the component exists. Only AppModule has no default. Example:
   * builder().appModule(m).build() creates the eight other modules with their no-argument
   * constructors.
   */
  public static final class Builder {
    private AppModule appModule;

    private ReleaseAppModule releaseAppModule;

    private PrefsModule prefsModule;

    /**
     * NetworkModule, SettingsModule, ReleaseNetworkModule and ReleaseSensorModule are only read
     * during construction; the component keeps no field for them.
     */
    private NetworkModule networkModule;

    private SensorModule sensorModule;

    private SettingsModule settingsModule;

    private PresentersModule presentersModule;

    private ReleaseNetworkModule releaseNetworkModule;

    private ReleaseSensorModule releaseSensorModule;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {
    }

    /**
     * Checks AppModule, fills every missing module with a default, then builds. The defaults are
     * stored in the builder itself, so a second build() reuses the same module objects but creates
     * new DoubleCheck caches.
     */
    public AppComponent build() {
      // The only required module. Without it, build() throws IllegalStateException naming the
      // AppModule class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (releaseAppModule == null) {
        this.releaseAppModule = new ReleaseAppModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (sensorModule == null) {
        this.sensorModule = new SensorModule();
      }
      if (releaseNetworkModule == null) {
        this.releaseNetworkModule = new ReleaseNetworkModule();
      }
      if (releaseSensorModule == null) {
        this.releaseSensorModule = new ReleaseSensorModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      // Construction runs both wiring passes. The returned component is ready for any inject call.
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException. It returns the builder for chaining; calling it again replaces the
     * earlier module.
     */
    public Builder releaseAppModule(ReleaseAppModule releaseAppModule) {
      this.releaseAppModule = Preconditions.checkNotNull(releaseAppModule);
      return this;
    }

    /**
     * Must be called before build(); a null argument fails here rather than at build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    public Builder sensorModule(SensorModule sensorModule) {
      this.sensorModule = Preconditions.checkNotNull(sensorModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder presentersModule(PresentersModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }

    public Builder releaseNetworkModule(ReleaseNetworkModule releaseNetworkModule) {
      this.releaseNetworkModule = Preconditions.checkNotNull(releaseNetworkModule);
      return this;
    }

    public Builder releaseSensorModule(ReleaseSensorModule releaseSensorModule) {
      this.releaseSensorModule = Preconditions.checkNotNull(releaseSensorModule);
      return this;
    }
  }
}
