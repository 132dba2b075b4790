package com.torvodor.app.core.components;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.types.TextToSpeechEnable;
import com.torvodor.app.ui.alarm.AlarmSignalLossSettingsActivity;
import com.torvodor.app.ui.alarm.AlarmSignalLossSettingsActivity_MembersInjector;
import com.torvodor.app.ui.apptour.AppTourFirstFragment;
import com.torvodor.app.ui.apptour.AppTourFragment;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;
import com.torvodor.app.ui.help.AlarmTutorialActivity;
import com.torvodor.app.ui.help.AlarmTutorialActivity_MembersInjector;
import com.torvodor.app.ui.help.GlucoseReadingFragment;
import com.torvodor.app.ui.help.GlucoseReadingFragment_MembersInjector;
import com.torvodor.app.ui.help.SensorHelpStepFragment;
import com.torvodor.app.ui.home.DashboardFragment;
import com.torvodor.app.ui.reminders.AlarmConfigFragment;
import com.torvodor.app.ui.settings.CarbohydrateUnitsSettingFragment;
import com.torvodor.app.ui.settings.CarbohydrateUnitsSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSettingFragment;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.ScanSoundSettingFragment;
import com.torvodor.app.ui.settings.ScanSoundSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSettingFragment;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.TextToSpeechFragment;
import com.torvodor.app.ui.settings.TextToSpeechFragment_MembersInjector;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbolFragment;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbolFragment_MembersInjector;
import com.torvodor.app.ui.settings.TrendArrowTutorialSettingFragment;
import com.torvodor.app.ui.settings.TrendArrowTutorialSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.UnitOfMeasureSettingFragment;
import com.torvodor.app.ui.settings.UnitOfMeasureSettingFragment_MembersInjector;
import com.torvodor.app.ui.settings.WelcomeSettingsFragment;
import com.torvodor.app.ui.settings.WelcomeSettingsFragment_MembersInjector;
import com.torvodor.app.ui.stats.A1CFragment;
import com.torvodor.app.ui.stats.A1CFragment_MembersInjector;
import com.torvodor.app.ui.stats.AverageGlucoseGraphFragment;
import com.torvodor.app.ui.stats.ChartLoadingFragment_MembersInjector;
import com.torvodor.app.ui.stats.DailyPatternsFragment;
import com.torvodor.app.ui.stats.DailySummaryFragment;
import com.torvodor.app.ui.stats.LLGlucoseChartFragment_MembersInjector;
import com.torvodor.app.ui.stats.LLReportFragment_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import javax.inject.Provider;

/**
 * Fills the fields of activities and fragments from the providers held below. Each inject method
 * takes an instance that already exists, sets its fields in place and returns that same object.
 * Every provider field must be assigned before the first inject call. If a field is still null,
 * the matching get() throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<AppDatabase> provideAppDatabaseProvider;
    private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;
    private Provider<AlarmsManager> provideAlarmsManagerProvider;
    private Provider<LabelingService> provideLabelingServiceProvider;
    private Provider<Analytics> provideAnalyticsProvider;
    private Provider<SAS> provideSensorAbstractionServiceProvider;
    private Provider<DataManager> provideDataManagerProvider;
    private Provider<GlucoseFormatter> provideGlucoseFormatterProvider;
    private Provider<UserProfile> userProfileProvider;
    private Provider<ActivityContainer> provideActivityContainerProvider;
    /**
     * These four fields use concrete factory types instead of Provider. Targets receive them as
     * providers rather than as resolved values, so each read happens when the target asks, not
     * when it is injected.
     */
    private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;
    private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;
    private Provider<ElapsedTimer> provideTimeSinceLastScanProvider;
    private ReleaseAppModule_ProvideNetworkTimeEnabledFactory provideNetworkTimeEnabledProvider;
    private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;
    private AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory providePendingLicenseAgreementUpdateIntentProvider;
    /**
     * Each get() here yields a SharedPreference handle that the target keeps and uses itself. The
     * stored value is not read at injection time.
     */
    private Provider<SharedPreference<GlucoseUnit>> provideGlucoseUnitsPreferenceProvider;
    private Provider<SharedPreference<Boolean>> provideAlarmSetCheckFirstTimePreferenceProvider;
    private Provider<SharedPreference<Boolean>> provideAlarmTutorialCompletedOncePreferenceProvider;
    private Provider<SharedPreference<Boolean>> provideSeenMyGlucoseTutorialPreferenceProvider;
    private Provider<SharedPreference<ScanSound>> provideScanSoundPreferenceProvider;
    private Provider<SharedPreference<TextToSpeechEnable>> provideTextToSpeechPreferenceProvider;
    private Provider<SharedPreference<CarbohydrateUnit>> provideCarbUnitsPreferenceProvider;
    private Provider<SharedPreference<Float>> provideServingSizePreferenceProvider;
    private Provider<SharedPreference<Float>> provideGlucoseTargetMinPreferenceProvider;
    private Provider<SharedPreference<Float>> provideGlucoseTargetMaxPreferenceProvider;
    private Provider<SharedPreference<Boolean>> provideSeenTrendArrowTutorialPreferenceProvider;
    private Provider<SharedPreference<Integer>> providePendingTermsOfUseVersionPreferenceProvider;
    private Provider<SharedPreference<Integer>> providePendingPrivacyNoticeVersionPreferenceProvider;
    private Provider<SharedPreference<Long>> provideLastAgreementCheckTimePreferenceProvider;
    private Provider<SharedPreference<Boolean>> provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider;
    private Provider<SharedPreference<Boolean>> provideSeenWelcomeScreenTutorialPreferenceProvider;

    /**
     * Sets the base activity fields first, then the one field this activity declares itself,
     * following the class hierarchy. The base list must match the one in
     * injectAlarmTutorialActivity2.
     */
    private AlarmSignalLossSettingsActivity injectAlarmSignalLossSettingsActivity(AlarmSignalLossSettingsActivity instance) {
        BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
        BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
        BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
        // Scan sound, initial intent, pending agreement intent, network time flag and glucose unit
        // are passed as provider objects, with no get(). The activity resolves them on its own
        // schedule.
        BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
        BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
        BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, providePendingTermsOfUseVersionPreferenceProvider.get());
        BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
        BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, provideLastAgreementCheckTimePreferenceProvider.get());
        BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
        BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);
        BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
        BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
        // provideNetworkTimeEnabledProvider is the only field here whose type comes from
        // ReleaseAppModule. The flag therefore comes from that module, not from AppModule or
        // PrefsModule.
        BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
        BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
        BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
        BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
        AlarmSignalLossSettingsActivity_MembersInjector.injectMAlarmsManager(instance, provideAlarmsManagerProvider.get());
        return instance;
    }

    /**
     * Uses the same base activity list as injectAlarmSignalLossSettingsActivity. When a base field
     * is added or removed, update both methods.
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
        // This activity gets an alarm tutorial preference and analytics through its own injector
        // as well as through the base one. Each call makes a separate get(), so whether both
        // fields end up sharing one object depends on how the provider is scoped.
        AlarmTutorialActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
        AlarmTutorialActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Every fragment injector first sets the base fragment's analytics field, then the fields of
     * intermediate classes, then those declared by the concrete fragment.
     */
    private CarbohydrateUnitsSettingFragment injectCarbohydrateUnitsSettingFragment2(CarbohydrateUnitsSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        // Carbohydrate unit and serving size are separate preferences. Each one is read and
        // written independently through its own handle.
        CarbohydrateUnitsSettingFragment_MembersInjector.injectPreference(instance, provideCarbUnitsPreferenceProvider.get());
        CarbohydrateUnitsSettingFragment_MembersInjector.injectServingSizePreference(instance, provideServingSizePreferenceProvider.get());
        return instance;
    }

    private ScanSoundSettingFragment injectScanSoundSettingFragment2(ScanSoundSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        ScanSoundSettingFragment_MembersInjector.injectPreference(instance, provideScanSoundPreferenceProvider.get());
        return instance;
    }

    private TextToSpeechFragment injectTextToSpeechFragment2(TextToSpeechFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        TextToSpeechFragment_MembersInjector.injectPreference(instance, provideTextToSpeechPreferenceProvider.get());
        return instance;
    }

    /**
     * The glucose unit is passed as a provider, while min and max are Float preference handles.
     * None of the three is resolved to a value at injection time.
     */
    private TargetGlucoseRangeSettingFragment injectTargetGlucoseRangeSettingFragment2(TargetGlucoseRangeSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        TargetGlucoseRangeSettingFragment_MembersInjector.injectUnitPreference(instance, provideGlucoseUnitsProvider);
        TargetGlucoseRangeSettingFragment_MembersInjector.injectMinPreference(instance, provideGlucoseTargetMinPreferenceProvider.get());
        TargetGlucoseRangeSettingFragment_MembersInjector.injectMaxPreference(instance, provideGlucoseTargetMaxPreferenceProvider.get());
        return instance;
    }

    private UnitOfMeasureSettingFragment injectUnitOfMeasureSettingFragment2(UnitOfMeasureSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        // This fragment receives the glucose unit preference handle from
        // provideGlucoseUnitsPreferenceProvider. TargetGlucoseRangeSettingFragment and the base
        // activity use provideGlucoseUnitsProvider instead.
        UnitOfMeasureSettingFragment_MembersInjector.injectPreference(instance, provideGlucoseUnitsPreferenceProvider.get());
        return instance;
    }

    private MyGlucoseTutorialSettingFragment injectMyGlucoseTutorialSettingFragment2(MyGlucoseTutorialSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        MyGlucoseTutorialSettingFragment_MembersInjector.injectPreference(instance, provideSeenMyGlucoseTutorialPreferenceProvider.get());
        // getGlucoseUnit() is called once per injection, and the fragment keeps whatever it
        // returns. Other targets receive a provider for the unit instead.
        MyGlucoseTutorialSettingFragment_MembersInjector.injectUomSetting(instance, getGlucoseUnit());
        return instance;
    }

    private TrendArrowTutorialSettingFragment injectTrendArrowTutorialSettingFragment2(TrendArrowTutorialSettingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        TrendArrowTutorialSettingFragment_MembersInjector.injectPreference(instance, provideSeenTrendArrowTutorialPreferenceProvider.get());
        return instance;
    }

    /**
     * Fills the fields declared by ChartLoadingFragment between the base analytics field and
     * A1CFragment's own unit field. Any change to ChartLoadingFragment's fields belongs in that
     * middle block.
     */
    private A1CFragment injectA1CFragment2(A1CFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        ChartLoadingFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
        ChartLoadingFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
        ChartLoadingFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
        ChartLoadingFragment_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
        // As with the tutorial fragments, the unit comes from a single getGlucoseUnit() call made
        // at injection time.
        A1CFragment_MembersInjector.injectUnitOfMeasure(instance, getGlucoseUnit());
        return instance;
    }

    /**
     * Only the base analytics field is set for AlarmConfigFragment, SensorHelpStepFragment and
     * both app tour fragments.
     */
    private AlarmConfigFragment injectAlarmConfigFragment2(AlarmConfigFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    private SensorHelpStepFragment injectSensorHelpStepFragment2(SensorHelpStepFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    private GlucoseReadingFragment injectGlucoseReadingFragment2(GlucoseReadingFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        // The unit comes from one getGlucoseUnit() call made at injection time, not from a
        // provider the fragment reads later.
        GlucoseReadingFragment_MembersInjector.injectUomSetting(instance, getGlucoseUnit());
        return instance;
    }

    private AppTourFragment injectAppTourFragment2(AppTourFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    private AppTourFirstFragment injectAppTourFirstFragment2(AppTourFirstFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * The three report fragments (average glucose, daily patterns, daily summary) get the same
     * list through LLReportFragment's injector. Any change to LLReportFragment's fields means
     * updating all three methods.
     */
    private AverageGlucoseGraphFragment injectAverageGlucoseGraphFragment2(AverageGlucoseGraphFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        // The order here differs from DashboardFragment's list. Each setter only assigns its own
        // field, so the order does not change the result.
        LLReportFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
        LLReportFragment_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
        LLReportFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
        LLReportFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
        LLReportFragment_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
        return instance;
    }

    private DailyPatternsFragment injectDailyPatternsFragment2(DailyPatternsFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        LLReportFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
        LLReportFragment_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
        LLReportFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
        LLReportFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
        LLReportFragment_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
        return instance;
    }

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
     * Goes through LLGlucoseChartFragment's injector, which sets the same five kinds of dependency
     * as the report fragments plus the alarms manager.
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

    private WelcomeSettingsFragment injectWelcomeSettingsFragment2(WelcomeSettingsFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        // Each tutorial-style fragment gets its own Boolean "seen" preference handle. Two
        // fragments never share a handle provider.
        WelcomeSettingsFragment_MembersInjector.injectPreference(instance, provideSeenWelcomeScreenTutorialPreferenceProvider.get());
        return instance;
    }

    private TreatmentDecisionsSymbolFragment injectTreatmentDecisionsSymbolFragment2(TreatmentDecisionsSymbolFragment instance) {
        BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        // Besides its "seen" preference, this fragment gets the unit from one getGlucoseUnit()
        // call made at injection time.
        TreatmentDecisionsSymbolFragment_MembersInjector.injectPreference(instance, provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider.get());
        TreatmentDecisionsSymbolFragment_MembersInjector.injectUomSetting(instance, getGlucoseUnit());
        return instance;
    }
    
}
