package com.torvodor.app.core.components;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.core.modules.SettingsModule_ProvideSetupCompletionStatusFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.AudioNotifier;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.AlarmsStateAwareActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.common.NavigationDrawerActivity_MembersInjector;
import com.torvodor.app.ui.common.ScanSensorActivity;
import com.torvodor.app.ui.common.ScanSensorActivity_MembersInjector;
import com.torvodor.app.ui.common.SwitchSensorActivity;
import com.torvodor.app.ui.common.SwitchSensorActivity_MembersInjector;
import com.torvodor.app.ui.help.GlucoseReadingsActivity;
import com.torvodor.app.ui.settings.SettingsListActivity;
import com.torvodor.app.ui.settings.SettingsListActivity_MembersInjector;
import com.torvodor.app.ui.settings.SetupWizardActivity;
import com.torvodor.app.ui.settings.SetupWizardActivity_MembersInjector;
import com.torvodor.app.ui.settings.UserSetting;
import com.torvodor.app.ui.stats.StatsActivity;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;
import com.torvodor.app.util.NewSensorAction;

import java.util.List;

import javax.inject.Provider;

/**
 * Component class that wires dependencies into activities.
 * The inject helpers fill the shared base activity members and then the members
 * specific to the settings, sensor, setup, glucose readings and stats activities.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Providers typed as javax.inject.Provider are resolved with get() inside the inject helpers.
     * The activity keeps the object returned at injection time, not the provider.
     */
    private Provider<AlarmsManager> provideAlarmsManagerProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<AudioNotifier> providesAudioNotifierProvider;

    private Provider<BleManager> provideBleManagerProvider;
    /**
     * Every inject helper resolves this once per activity instance. A later scan does not swap the
     * timer object the activity already holds.
     */
    private Provider<ElapsedTimer> provideTimeSinceLastScanProvider;

    /**
     * The settings list and the wizard settings list share a type. They are kept apart only by
     * field, so swapping them at the injection sites would still compile.
     */
    private Provider<List<UserSetting>> provideSettingsProvider;
    private Provider<List<UserSetting>> provideWizardSettingsProvider;
    private Provider<NewSensorAction> provideNewSensorActionProvider;

    private Provider<NetworkService> provideNetworkServiceProvider;
    private Provider<LabelingService> provideLabelingServiceProvider;
    private Provider<ActivityContainer> provideActivityContainerProvider;
    /**
     * The fields typed as concrete factories, from here down to the pending agreement intent, are
     * passed to the activities as providers. Their values are read each time the activity calls
     * get(), not fixed at injection.
     */
    private ReleaseAppModule_ProvideNetworkTimeEnabledFactory provideNetworkTimeEnabledProvider;

    private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;
    private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;
    private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;
    private SettingsModule_ProvideSetupCompletionStatusFactory provideSetupCompletionStatusProvider;
    private Provider<SAS> provideSensorAbstractionServiceProvider;

    /**
     * The pending terms-of-use and privacy-notice version preferences are both
     * SharedPreference<Integer>. Only the field name tells them apart.
     */
    private Provider<SharedPreference<Integer>> providePendingTermsOfUseVersionPreferenceProvider;

    private Provider<SharedPreference<Integer>> providePendingPrivacyNoticeVersionPreferenceProvider;

    private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;
    private Provider<SharedPreference<Boolean>> provideAlarmTutorialCompletedOncePreferenceProvider;
    private Provider<SharedPreference<Boolean>> provideAlarmSetCheckFirstTimePreferenceProvider;
    private Provider<SharedPreference<String>> provideFirstNamePreferenceProvider;
    private Provider<SharedPreference<String>> provideLastNamePreferenceProvider;
    private Provider<SharedPreference<Long>> provideLastAgreementCheckTimePreferenceProvider;
    private AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory providePendingLicenseAgreementUpdateIntentProvider;

    /**
     * Fills a SettingsListActivity: all base activity members first, then the settings list it
     * shows. The same instance is returned so the call can be chained.
     */
    private SettingsListActivity injectSettingsListActivity2(SettingsListActivity instance) {
        BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
        BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
        BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
        // The scan sound factory itself is injected, not one value. A change to the preference is
        // seen on the next get() without re-injecting the activity.
        BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);

        BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
        BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, providePendingTermsOfUseVersionPreferenceProvider.get());
        BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
        BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, provideLastAgreementCheckTimePreferenceProvider.get());
        // The next-intent member receives the initial intent factory. Each get() builds the intent
        // from the state at that moment rather than at activity creation.
        BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);

        // Passed as a provider, like the initial intent. The pending agreement intent is produced
        // only when the activity asks for it.
        BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);

        BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());

        BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
        // Network time and glucose units are also injected as providers. Code reading them sees
        // the current setting, not a value captured at injection.
        BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
        BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);

        BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());

        BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());

        BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());

        // This line runs after all base members are set. The settings list is resolved once here
        // and stays with this activity instance.
        SettingsListActivity_MembersInjector.injectSettings(instance, this.provideSettingsProvider.get());

        return instance;
    }

    /**
     * Fills a SwitchSensorActivity: the shared base members, then its new-sensor action.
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

        // Only this activity receives the new-sensor action. Every other helper leaves it unset.
        SwitchSensorActivity_MembersInjector.injectMNewSensorAction(instance, provideNewSensorActionProvider.get());
        return instance;
    }

    /**
     * Fills a ScanSensorActivity. Beyond the base members it needs the labeling service again,
     * setup status, the initial intent, the network service and the audio notifier.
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

        // The labeling service is set twice on this activity. Once goes into the base member and
        // once into the ScanSensorActivity member, each from its own get() call. Whether both
        // calls yield the same object depends on how that provider is scoped.
        ScanSensorActivity_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
        // Setup completion is injected as a provider. The activity reads the status when it checks
        // it, so finishing setup while the activity exists is seen.
        ScanSensorActivity_MembersInjector.injectSetupComplete(instance, provideSetupCompletionStatusProvider);
        ScanSensorActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
        // The network service provider is passed without get(). The service is obtained only when
        // the activity asks for it, unlike the base members above.
        ScanSensorActivity_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider);
        // The audio notifier is resolved once here. This activity is the only one given it
        // directly.
        ScanSensorActivity_MembersInjector.injectAudioNotifier(instance, providesAudioNotifierProvider.get());
        return instance;
    }

    /**
     * Fills a SetupWizardActivity: the base members, then the wizard settings list and the initial
     * intent provider.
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

        // This takes the wizard list, not the settings-list-activity list, even though both fields
        // have the same type.
        SetupWizardActivity_MembersInjector.injectSettings(instance, this.provideWizardSettingsProvider.get());
        SetupWizardActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
        return instance;
    }

    /**
     * Fills a GlucoseReadingsActivity with the base activity members only. No subclass-specific
     * members follow.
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
     * Fills a StatsActivity. The base members come first, then the alarms-state members, then the
     * navigation drawer members, so each later layer finds the earlier ones set.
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

        // The alarms manager and BLE manager are injected only here among these helpers. Other
        // activities built through this component leave them unset.
        AlarmsStateAwareActivity_MembersInjector.injectMAlarmsManager(instance, provideAlarmsManagerProvider.get());
        AlarmsStateAwareActivity_MembersInjector.injectMBleManager(instance, provideBleManagerProvider.get());

        // The first and last name preferences are injected as preference objects. The stored names
        // are read through them when the activity needs them, not copied in here.
        NavigationDrawerActivity_MembersInjector.injectMFirstName(instance, provideFirstNamePreferenceProvider.get());
        NavigationDrawerActivity_MembersInjector.injectMLastName(instance, provideLastNamePreferenceProvider.get());

        // The navigation drawer gets its own initial intent member in addition to the base
        // next-intent member. Both receive the same factory.
        NavigationDrawerActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
        return instance;
    }

}
