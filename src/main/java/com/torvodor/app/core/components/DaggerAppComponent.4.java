package com.torvodor.app.core.components;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.google.gson.Gson;
import com.torvodor.app.core.App;
import com.torvodor.app.core.App_MembersInjector;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideCarbUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseTargetRangeFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideNetworkReachabilityFactory;
import com.torvodor.app.core.modules.SettingsModule_ProvideSetupCompletionStatusFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.ReminderEntity;
import com.torvodor.app.jobs.ActiveSensorUploadJob;
import com.torvodor.app.jobs.ActiveSensorUploadJob_MembersInjector;
import com.torvodor.app.jobs.DataUploadJob;
import com.torvodor.app.jobs.DataUploadJob_MembersInjector;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.network.OneStepApi;
import com.torvodor.app.prefs.SharedPreference;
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
import com.torvodor.app.services.UniversalUploadFactory_MembersInjector;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.ShareDataActivity;
import com.torvodor.app.ui.account.ForgotPasswordDialogFragment;
import com.torvodor.app.ui.account.ParentPasswordActivity;
import com.torvodor.app.ui.alarm.AlarmGlucoseSettingsActivity;
import com.torvodor.app.ui.alarm.AlarmSetupGlucoseSoundActivity;
import com.torvodor.app.ui.alarm.AlarmSignalLossSettingsActivity;
import com.torvodor.app.ui.alarm.AlarmsSettingsActivity;
import com.torvodor.app.ui.alarm.SetGlucoseAlarmValueActivity;
import com.torvodor.app.ui.apptour.AppTourFirstFragment;
import com.torvodor.app.ui.apptour.AppTourFragment;
import com.torvodor.app.ui.common.ScanSensorFragment;
import com.torvodor.app.ui.common.VersionCheckActivity;
import com.torvodor.app.ui.help.AlarmTutorialActivity;
import com.torvodor.app.ui.help.GlucoseReadingFragment;
import com.torvodor.app.ui.help.SensorHelpStepFragment;
import com.torvodor.app.ui.help.UserManualActivity;
import com.torvodor.app.ui.home.DashboardFragment;
import com.torvodor.app.ui.home.HomeFragment;
import com.torvodor.app.ui.home.NewSensorStartFragment;
import com.torvodor.app.ui.home.NewSensorWarmupFragment;
import com.torvodor.app.ui.logbook.LogbookChartFragment;
import com.torvodor.app.ui.logbook.LogbookListActivity;
import com.torvodor.app.ui.logbook.LogbookListFragment;
import com.torvodor.app.ui.reminders.AlarmConfigFragment;
import com.torvodor.app.ui.reminders.TimerConfigFragment;
import com.torvodor.app.ui.scanresult.ScanResultDetailFragment;
import com.torvodor.app.ui.settings.AgreementAcceptance;
import com.torvodor.app.ui.settings.AgreementUpdateAcceptance;
import com.torvodor.app.ui.settings.AgreementView;
import com.torvodor.app.ui.settings.CarbohydrateUnitsSettingFragment;
import com.torvodor.app.ui.settings.GlucoseBackgroundSettingsFragment;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSettingFragment;
import com.torvodor.app.ui.settings.ScanSoundSettingFragment;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSettingFragment;
import com.torvodor.app.ui.settings.TextToSpeechFragment;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensorFragment;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbolFragment;
import com.torvodor.app.ui.settings.TrendArrowTutorialSettingFragment;
import com.torvodor.app.ui.settings.UnitOfMeasureFixedSettingFragment;
import com.torvodor.app.ui.settings.UnitOfMeasureSettingFragment;
import com.torvodor.app.ui.settings.WelcomeSettingsFragment;
import com.torvodor.app.ui.stats.A1CFragment;
import com.torvodor.app.ui.stats.AverageGlucoseGraphFragment;
import com.torvodor.app.ui.stats.DailyPatternsFragment;
import com.torvodor.app.ui.stats.DailySummaryFragment;
import com.torvodor.app.ui.stats.LowGlucoseGraphFragment;
import com.torvodor.app.ui.stats.ScanResultChartFragment;
import com.torvodor.app.ui.stats.SensorUsageFragment;
import com.torvodor.app.ui.stats.TimeInTargetGraphFragment;
import com.torvodor.app.ui.widget.ActivityLifecycleListener;
import io.reactivex.functions.Consumer;

import javax.inject.Provider;

/**
 * Hands each listed activity, fragment, service and job its dependencies from the provider fields
 * below. Every field must be assigned before any inject method runs. A field left null throws a
 * NullPointerException in the first inject method that reads it.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * The fields below are used in two ways. Calling get() fixes a value at injection time.
     * Passing the provider itself lets the target call get() later, each time it needs the value.
     */
    private Provider<Application> provideApplicationProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<NotificationManager> provideNotificationManagerProvider;

    private Provider<AlarmManager> provideAlarmManagerProvider;

    private Provider<AlarmsManager> provideAlarmsManagerProvider;

    /**
     * Passed unresolved to AccountIdService and both upload jobs, so they can defer getting a
     * NetworkService until they call get().
     */
    private Provider<NetworkService> provideNetworkServiceProvider;

    private Provider<BleManager> provideBleManagerProvider;

    private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;

    /**
     * Resolved at injection, so the target keeps the String it got then.
     */
    private Provider<String> provideDeviceIdProvider;

    /**
     * This field and the other concrete factory fields are each passed unresolved in every use
     * below. A target can then read the value current at each get(), not one fixed when it was
     * injected.
     */
    private SettingsModule_ProvideSetupCompletionStatusFactory provideSetupCompletionStatusProvider;

    /**
     * Passed unresolved to DataUploadJob and SensorAlarmService, which call get() when they need
     * it.
     */
    private Provider<SAS> provideSensorAbstractionServiceProvider;

    private Provider<SharedPreference<String>> provideAccountIdProvider;

    private Provider<SharedPreference<String>> provideUserTokenProvider;

    private Provider<LabelingService> provideLabelingServiceProvider;

    private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;

    private PrefsModule_ProvideCarbUnitsFactory provideCarbUnitsProvider;

    private Provider<SharedPreference<String>> provideActiveSensorToUploadProvider;

    private ReleaseNetworkModule_ProvideNetworkReachabilityFactory provideNetworkReachabilityProvider;

    private Provider<ActivityLifecycleListener> provideActivityLifecycleListenerProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<Consumer<ReminderEntity>> provideReminderScheduledActionProvider;

    private Provider<OneStepApi> provideOneStepApiProvider2;

    private Provider<ApplicationConfigurationValues> provideApplicationConfigurationValuesProvider;

    /**
     * A String resolved at injection. The receiving instance keeps the value it got, because a
     * String cannot change afterwards.
     */
    private Provider<String> provideCountryNameProvider;

    private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;

    private PrefsModule_ProvideGlucoseTargetRangeFactory provideGlucoseTargetRangeProvider;

    private Provider<Analytics> provideAnalyticsProvider;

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
     * Forwarding follows the parameter type, not the method name. The interface name and the
     * private name differ here and in the next few pairs.
     */
    @Override
    public void injectAlarmMenuActivity(AlarmsSettingsActivity activity) {
        injectAlarmsSettingsActivity(activity);
    }

    @Override
    public void injectAlarmGlucoseActivity(AlarmGlucoseSettingsActivity activity) {
        injectAlarmGlucoseSettingsActivity(activity);
    }

    @Override
    public void injectAlarmSetupGlucoseActivity(SetGlucoseAlarmValueActivity activity) {
        injectSetGlucoseAlarmValueActivity(activity);
    }

    @Override
    public void injectAlarmSetupGlucoseSoundActivity(AlarmSetupGlucoseSoundActivity activity) {
        injectAlarmSetupGlucoseSoundActivity2(activity);
    }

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
     * Members are set in call order. If a get() throws partway through, the members set before it
     * stay set and the rest stay unset. Only the initial intent goes in as the factory itself; the
     * others are resolved here.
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
     * The account id and user token are SharedPreference wrappers resolved once. The stored value
     * is read through the wrapper, not fixed here. The network service stays unresolved.
     */
    private AccountIdService injectAccountIdService2(AccountIdService instance) {
        AccountIdService_MembersInjector.injectAccountId(instance, provideAccountIdProvider.get());
        AccountIdService_MembersInjector.injectUserToken(instance, provideUserTokenProvider.get());
        AccountIdService_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider);
        AccountIdService_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
        return instance;
    }

    /**
     * Glucose units, carb units and glucose target range are passed as factories. Each upload
     * built later can then read the setting current at that time. Time functions, device id and
     * application are resolved once, at injection.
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
     * The upload factory comes from getUniversalUploadFactory(), not from a provider field. Setup
     * completion and network reachability stay unresolved so the job can check them when it runs.
     * The SAS and the network service are also handed over as providers.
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
     * Network reachability and the network service are passed unresolved, so they can be checked
     * when the job runs. The active sensor id is a SharedPreference wrapper, so its stored value
     * is read through it.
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
     * Needs only the database.
     */
    private EventLogService injectEventLogService2(EventLogService instance) {
        EventLogService_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
        return instance;
    }

    /**
     * The reminder notifier is a Consumer<ReminderEntity> resolved once at injection. Every
     * reminder this instance handles goes to that same consumer.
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
     * All three values are resolved at injection. The country name is fixed for this instance's
     * lifetime.
     */
    private SendTroubleshootingDataService injectSendTroubleshootingDataService2(SendTroubleshootingDataService instance) {
        SendTroubleshootingDataService_MembersInjector.injectOneStepApi(instance, provideOneStepApiProvider2.get());
        SendTroubleshootingDataService_MembersInjector.injectAppConfig(instance, provideApplicationConfigurationValuesProvider.get());
        SendTroubleshootingDataService_MembersInjector.injectCountryName(instance, provideCountryNameProvider.get());
        return instance;
    }

    /**
     * The last acknowledged notification type comes from a getter method, not a field. SAS and
     * setup completion stay unresolved, so their state is read when the alarm logic runs.
     */
    private SensorAlarmService injectSensorAlarmService2(SensorAlarmService instance) {
        SensorAlarmService_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
        SensorAlarmService_MembersInjector.injectMNotificationManager(instance, provideNotificationManagerProvider.get());
        SensorAlarmService_MembersInjector.injectMAlarmManager(instance, provideAlarmManagerProvider.get());
        SensorAlarmService_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider);
        SensorAlarmService_MembersInjector.injectLastDismissedNotificationType(instance, getLastAcknowledgedSensorNotificationTypeSharedPreferenceOfSensorNotificationType());
        SensorAlarmService_MembersInjector.injectSetupComplete(instance, provideSetupCompletionStatusProvider);
        return instance;
    }

    /**
     * All three are resolved at injection.
     */
    private GlucoseAlarmService injectGlucoseAlarmService2(GlucoseAlarmService instance) {
        GlucoseAlarmService_MembersInjector.injectMNotificationManager(instance, provideNotificationManagerProvider.get());
        GlucoseAlarmService_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        GlucoseAlarmService_MembersInjector.injectMAlarmsManager(instance, provideAlarmsManagerProvider.get());
        return instance;
    }
}
