package com.torvodor.app.core.components;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.modules.AppModule;
import com.torvodor.app.core.modules.NetworkModule;
import com.torvodor.app.core.modules.PrefsModule;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseTargetRangeFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideTextToSpeechFactory;
import com.torvodor.app.core.modules.PresentersModule;
import com.torvodor.app.core.modules.ReleaseAppModule;
import com.torvodor.app.core.modules.ReleaseNetworkModule;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideNetworkReachabilityFactory;
import com.torvodor.app.core.modules.ReleaseSensorModule;
import com.torvodor.app.core.modules.SensorModule;
import com.torvodor.app.core.modules.SensorModule_ProvideSensorActivatedInWarmupFactory;
import com.torvodor.app.core.modules.SettingsModule;
import com.torvodor.app.core.modules.SettingsModule_ProvideSetupCompletionStatusFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.AudioNotifier;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.account.ForgotPasswordDialogFragment;
import com.torvodor.app.ui.account.ForgotPasswordDialogFragment_MembersInjector;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;
import com.torvodor.app.ui.common.CalendarPickerDialog;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.ScanSensorFragment;
import com.torvodor.app.ui.common.ScanSensorFragment_MembersInjector;
import com.torvodor.app.ui.home.HomeFragment;
import com.torvodor.app.ui.home.HomeFragment_MembersInjector;
import com.torvodor.app.ui.home.NewSensorStartFragment;
import com.torvodor.app.ui.home.NewSensorWarmupFragment;
import com.torvodor.app.ui.logbook.LogbookChartFragment;
import com.torvodor.app.ui.logbook.LogbookListFragment;
import com.torvodor.app.ui.logbook.LogbookListFragment_MembersInjector;
import com.torvodor.app.ui.reminders.TimerConfigFragment;
import com.torvodor.app.ui.reminders.TimerConfigFragment_MembersInjector;
import com.torvodor.app.ui.scanresult.ScanResultDetailFragment;
import com.torvodor.app.ui.scanresult.ScanResultDetailFragment_MembersInjector;
import com.torvodor.app.ui.settings.GlucoseBackgroundSettingsFragment;
import com.torvodor.app.ui.settings.GlucoseBackgroundSettingsFragment_MembersInjector;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensorFragment;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensorFragment_MembersInjector;
import com.torvodor.app.ui.settings.UnitOfMeasureFixedSettingFragment;
import com.torvodor.app.ui.settings.UnitOfMeasureFixedSettingFragment_MembersInjector;
import com.torvodor.app.ui.stats.ChartLoadingFragment_MembersInjector;
import com.torvodor.app.ui.stats.LLGlucoseChartFragment_MembersInjector;
import com.torvodor.app.ui.stats.LLReportFragment_MembersInjector;
import com.torvodor.app.ui.stats.LowGlucoseGraphFragment;
import com.torvodor.app.ui.stats.ScanResultChartFragment;
import com.torvodor.app.ui.stats.SensorUsageFragment;
import com.torvodor.app.ui.stats.SensorUsageFragment_MembersInjector;
import com.torvodor.app.ui.stats.TimeInTargetGraphFragment;
import com.torvodor.app.ui.stats.TimeInTargetGraphFragment_MembersInjector;
import com.torvodor.app.util.ElapsedTimer;
import com.torvodor.app.util.NewSensorAction;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component: holds the modules and one provider per dependency, and fills the members of each
 * screen type that is handed to it.
 */
public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;

  private ReleaseAppModule releaseAppModule;

  private PrefsModule prefsModule;

  private PresentersModule presentersModule;

  private SensorModule sensorModule;

  /**
   * Each provider is asked for its value at the moment a screen is injected, so whether two
   * screens share an instance depends on that provider, not on this class.
   */
  private Provider<DataManager> provideDataManagerProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<UserProfile> userProfileProvider;

  private Provider<GlucoseFormatter> provideGlucoseFormatterProvider;

  private Provider<SAS> provideSensorAbstractionServiceProvider;

  private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;

  private Provider<SharedPreference<Boolean>> provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider;

  /**
   * These fields keep the concrete factory type but are passed on as providers themselves, so the
   * receiving screen reads a fresh value each time it asks rather than a snapshot taken at
   * injection.
   */
  private PrefsModule_ProvideGlucoseTargetRangeFactory provideGlucoseTargetRangeProvider;

  private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;

  private Provider<NewSensorAction> provideNewSensorActionProvider;

  private Provider<ElapsedTimer> provideTimeSinceLastScanProvider;

  private Provider<AudioNotifier> providesAudioNotifierProvider;

  private Provider<AlarmsManager> provideAlarmsManagerProvider;

  private Provider<BleManager> provideBleManagerProvider;

  private Provider<SharedPreference<String>> provideActiveSensorToUploadProvider;

  private Provider<SharedPreference<String>> providePreviousSensorSerialProvider;

  private SensorModule_ProvideSensorActivatedInWarmupFactory provideSensorActivatedInWarmupProvider;

  private PrefsModule_ProvideTextToSpeechFactory provideTextToSpeechProvider;

  private ReleaseNetworkModule_ProvideNetworkReachabilityFactory provideNetworkReachabilityProvider;

  private Provider<SharedPreference<String>> provideEmailPreferenceProvider;

  private Provider<NetworkService> provideNetworkServiceProvider;

  private Provider<SharedPreference<GlucoseUnit>> provideGlucoseUnitsPreferenceProvider;

  private SettingsModule_ProvideSetupCompletionStatusFactory provideSetupCompletionStatusProvider;

  private Provider<GlucoseUnit> provideDefaultUnitOfMeasureProvider;

  private Provider<String> provideCountryNameProvider;

  private Provider<SharedPreference<Boolean>> provideSeenGlucoseBackgroundTutorialPreferenceProvider;

  /**
   * Nothing in this type is injected; the call is a no-op and exists only to satisfy the
   * interface.
   */
  @Override
  public void injectCalendarPickerDialog(CalendarPickerDialog calendarPickerDialog) {
    // No members to inject.
  }

  /**
   * Nothing in this type is injected; the call is a no-op and exists only to satisfy the
   * interface.
   */
  @Override
  public void injectMessageDialogFragment(MessageDialogFragment messageDialogFragment) {
    // No members to inject.
  }

  /**
   * Each of these helpers writes members in superclass-first order (base fragment, then any
   * intermediate chart or report base, then the concrete type) and returns the same instance it
   * was given.
   */
  private HomeFragment injectHomeFragment2(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    HomeFragment_MembersInjector.injectMTimeOsFunctions(instance, provideTimeOsFunctionsProvider.get());
    return instance;
  }

  private NewSensorStartFragment injectNewSensorStartFragment2(NewSensorStartFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  private NewSensorWarmupFragment injectNewSensorWarmupFragment2(NewSensorWarmupFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Shares the full chart-base member set with the scan result chart screen; a change to that
   * base's members must be reflected in both helpers.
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

  private LogbookListFragment injectLogbookListFragment2(LogbookListFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    LogbookListFragment_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    LogbookListFragment_MembersInjector.injectMDatabase(instance, provideAppDatabaseProvider.get());
    LogbookListFragment_MembersInjector.injectMUserProfile(instance, userProfileProvider.get());
    LogbookListFragment_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    return instance;
  }

  private ScanResultDetailFragment injectScanResultDetailFragment2(ScanResultDetailFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    ScanResultDetailFragment_MembersInjector.injectMUserProfile(instance, userProfileProvider.get());
    return instance;
  }

  /**
   * Same member set as the logbook chart screen; keep the two in step.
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
   * Most values here are resolved now, but the sensor service, target range, units, warmup flag
   * and speech setting are handed over as providers and resolved later by the screen.
   */
  private ScanSensorFragment injectScanSensorFragment2(ScanSensorFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    // Only the provider is injected, so the sensor service is not obtained until the screen calls
    // it.
    ScanSensorFragment_MembersInjector.injectSasProvider(instance, provideSensorAbstractionServiceProvider);
    ScanSensorFragment_MembersInjector.injectTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    ScanSensorFragment_MembersInjector.injectTargetRange(instance, provideGlucoseTargetRangeProvider);
    ScanSensorFragment_MembersInjector.injectUnits(instance, provideGlucoseUnitsProvider);
    ScanSensorFragment_MembersInjector.injectMNewSensorAction(instance, provideNewSensorActionProvider.get());
    ScanSensorFragment_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    ScanSensorFragment_MembersInjector.injectAudioNotifier(instance, providesAudioNotifierProvider.get());
    // Both predicates come from method calls made at injection time, so each injection gets
    // whatever those methods return then.
    ScanSensorFragment_MembersInjector.injectJoinPredicate(
        instance, getAllowJoiningPreviouslyStartedSensorPredicate());
    ScanSensorFragment_MembersInjector.injectStreamPredicate(
        instance, getAllowEnablingStreamingPreviouslyStartedSensorPredicate());
    // This member and the one set at the end of the method both receive the alarms manager from
    // the same provider.
    ScanSensorFragment_MembersInjector.injectMAlarmsManager(instance, provideAlarmsManagerProvider.get());
    ScanSensorFragment_MembersInjector.injectBleManager(instance, provideBleManagerProvider.get());
    ScanSensorFragment_MembersInjector.injectActiveSensorToUpload(instance, provideActiveSensorToUploadProvider.get());
    ScanSensorFragment_MembersInjector.injectPreviousSensor(instance, providePreviousSensorSerialProvider.get());
    ScanSensorFragment_MembersInjector.injectSensorActivatedInWarmup(instance, provideSensorActivatedInWarmupProvider);
    ScanSensorFragment_MembersInjector.injectTextToSpeechSetting(instance, provideTextToSpeechProvider);
    ScanSensorFragment_MembersInjector.injectAlarmsManager(instance, provideAlarmsManagerProvider.get());
    return instance;
  }

  /**
   * Uses the report-base injector set, which includes the data manager but not the alarms manager,
   * unlike the chart screens.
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
   * The chart-loading base sets its own formatter member first; the concrete type then sets its
   * separate formatter member from the same provider.
   */
  private TimeInTargetGraphFragment injectTimeInTargetGraphFragment2(TimeInTargetGraphFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    ChartLoadingFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    ChartLoadingFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
    ChartLoadingFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
    ChartLoadingFragment_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    TimeInTargetGraphFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
    return instance;
  }

  private TimerConfigFragment injectTimerConfigFragment2(TimerConfigFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    TimerConfigFragment_MembersInjector.injectMTimeOsFunctions(instance, provideTimeOsFunctionsProvider.get());
    return instance;
  }

  private TreatmentDecisionsSensorFragment injectTreatmentDecisionsSensorFragment2(
      TreatmentDecisionsSensorFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    TreatmentDecisionsSensorFragment_MembersInjector.injectPreference(instance, provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider.get());
    return instance;
  }

  /**
   * The unit of measure is read once through a method call at injection, not through a provider,
   * so later unit changes are not seen by this member.
   */
  private GlucoseBackgroundSettingsFragment injectGlucoseBackgroundSettingsFragment2(
      GlucoseBackgroundSettingsFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    GlucoseBackgroundSettingsFragment_MembersInjector.injectPreference(instance, provideSeenGlucoseBackgroundTutorialPreferenceProvider.get());
    GlucoseBackgroundSettingsFragment_MembersInjector.injectUnitOfMeasure(instance, getGlucoseUnit());
    return instance;
  }

  /**
   * Setup completion is injected as a provider so the screen can check the current status at any
   * time; the default unit and country name are fixed at injection.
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
   * This dialog does not go through the base-fragment injector, so it receives no analytics
   * member.
   */
  private ForgotPasswordDialogFragment injectForgotPasswordDialogFragment2(
      ForgotPasswordDialogFragment instance) {
    ForgotPasswordDialogFragment_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
    ForgotPasswordDialogFragment_MembersInjector.injectEmailPreference(instance, provideEmailPreferenceProvider.get());
    // Reachability is passed as a provider so each check reflects the network state at the time it
    // is made.
    ForgotPasswordDialogFragment_MembersInjector.injectIsNetworkReachable(instance, provideNetworkReachabilityProvider);
    return instance;
  }

  private SensorUsageFragment injectSensorUsageFragment2(SensorUsageFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    ChartLoadingFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    ChartLoadingFragment_MembersInjector.injectGf(instance, provideGlucoseFormatterProvider.get());
    ChartLoadingFragment_MembersInjector.injectSas(instance, provideSensorAbstractionServiceProvider.get());
    ChartLoadingFragment_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    // The presenter is obtained through a method call on every injection.
    SensorUsageFragment_MembersInjector.injectPresenter(instance, getSensorUsagePresenter());
    return instance;
  }

  /**
   * Collects modules before the component is built; only the application module is required, every
   * other module falls back to a default instance.
   */
  public static final class Builder {
    private AppModule appModule;

    private ReleaseAppModule releaseAppModule;

    private PrefsModule prefsModule;

    private NetworkModule networkModule;

    private SensorModule sensorModule;

    private SettingsModule settingsModule;

    private PresentersModule presentersModule;

    private ReleaseNetworkModule releaseNetworkModule;

    private ReleaseSensorModule releaseSensorModule;

    /**
     * Private, so instances come only from within the enclosing component class.
     */
    private Builder() {
    }

    /**
     * Missing modules are filled in with no-argument instances. Calling this again returns a new
     * component that uses the same module objects held by this builder.
     */
    public AppComponent build() {
      // The application module has no default, so leaving it unset fails here rather than at the
      // first injection.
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
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null with an exception from the precondition check; setting a module
     * twice keeps the last one given.
     */
    public Builder releaseAppModule(ReleaseAppModule releaseAppModule) {
      this.releaseAppModule = Preconditions.checkNotNull(releaseAppModule);
      return this;
    }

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
