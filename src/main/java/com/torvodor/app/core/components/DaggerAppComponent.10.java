package com.torvodor.app.core.components;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.ReleaseAppModule;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideVersionCodeFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideNetworkReachabilityFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.ShareDataActivity;
import com.torvodor.app.ui.ShareDataActivity_MembersInjector;
import com.torvodor.app.ui.account.ParentPasswordActivity;
import com.torvodor.app.ui.account.ParentPasswordActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.common.VersionCheckActivity;
import com.torvodor.app.ui.common.VersionCheckActivity_MembersInjector;
import com.torvodor.app.ui.help.UserManualActivity;
import com.torvodor.app.ui.help.UserManualActivity_MembersInjector;
import com.torvodor.app.ui.settings.AgreementAcceptance;
import com.torvodor.app.ui.settings.AgreementAcceptance_MembersInjector;
import com.torvodor.app.ui.settings.AgreementUpdateAcceptance;
import com.torvodor.app.ui.settings.AgreementUpdateAcceptance_MembersInjector;
import com.torvodor.app.ui.settings.AgreementView_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import javax.inject.Provider;

/**
 * Implements AppComponent by filling each activity's fields from the providers held here. Every
 * inject method sets the same 17 BaseActivity members first, then the subclass's own. Adding or
 * removing a base member means editing all six methods alike.
 */
public final class DaggerAppComponent implements AppComponent {
  private ReleaseAppModule releaseAppModule;

  /**
   * Every provider field must be assigned before any inject method runs. The methods call get() on
   * them with no null checks, so an unset field fails injection.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;

  private Provider<ActivityContainer> provideActivityContainerProvider;

  /**
   * Fields typed as concrete factories are handed over whole rather than resolved with get(). The
   * receiving activity therefore chooses when to read the value.
   */
  private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;

  private Provider<LabelingService> provideLabelingServiceProvider;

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

  private Provider<NetworkService> provideNetworkServiceProvider;

  private Provider<SharedPreference<String>> provideUserTokenProvider;

  private Provider<ApplicationConfigurationValues> provideApplicationConfigurationValuesProvider;

  private Provider<String> provideEmailProvider;

  private ReleaseNetworkModule_ProvideNetworkReachabilityFactory provideNetworkReachabilityProvider;

  /**
   * Fills a VersionCheckActivity: base members, then the network service and initial intent.
   * Returns the same instance it was given.
   */
  private VersionCheckActivity injectVersionCheckActivity2(VersionCheckActivity instance) {
    // Each get() here resolves at injection time. Whether two activities share an object depends
    // on how each provider is bound, not on this method.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    // Unlike the neighbouring members, scan sound is passed as its factory, so its value is read
    // when used.
    BaseActivity_MembersInjector.injectMScanSound(instance, provideScanSoundProvider);
    BaseActivity_MembersInjector.injectMLabelingService(instance, provideLabelingServiceProvider.get());
    BaseActivity_MembersInjector.injectMPendingTermsOfUseVersion(instance, providePendingTermsOfUseVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMPendingPrivacyNoticeVersion(instance, providePendingPrivacyNoticeVersionPreferenceProvider.get());
    BaseActivity_MembersInjector.injectMLastAgreementCheckTime(instance, provideLastAgreementCheckTimePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMNextIntentProvider(instance, provideInitialIntentProvider);
    BaseActivity_MembersInjector.injectMPendingAgreementUpdateProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);
    BaseActivity_MembersInjector.injectMAlarmTutorialCompletedPreference(instance, provideAlarmTutorialCompletedOncePreferenceProvider.get());
    BaseActivity_MembersInjector.injectMSettingAlarmForFirstTimePreference(instance, provideAlarmSetCheckFirstTimePreferenceProvider.get());
    // Network-time enablement is passed as its factory, not a resolved value.
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    VersionCheckActivity_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
    // The same initial-intent provider already went into injectMNextIntentProvider above. Both
    // fields share one source.
    VersionCheckActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
    return instance;
  }

  /**
   * Fills a ShareDataActivity: base members, then the network service, saved user token,
   * configuration values and version code. Returns the same instance.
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
    // The saved token is a SharedPreference object, so the activity reads the stored value itself
    // rather than a copy taken here.
    ShareDataActivity_MembersInjector.injectSavedToken(instance, provideUserTokenProvider.get());
    ShareDataActivity_MembersInjector.injectAppConfig(instance, provideApplicationConfigurationValuesProvider.get());
    // The version code is computed from releaseAppModule on every injection rather than held in a
    // provider field. releaseAppModule must therefore be set before this method runs.
    ShareDataActivity_MembersInjector.injectVersionCode(instance, ReleaseAppModule_ProvideVersionCodeFactory.proxyProvideVersionCode(releaseAppModule));
    return instance;
  }

  /**
   * Fills a ParentPasswordActivity: base members, then the email provider, network service and
   * reachability provider. Returns the same instance.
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
    // The email is handed over as a Provider<String>, so the activity resolves it when it needs
    // it.
    ParentPasswordActivity_MembersInjector.injectEmailPreference(instance, provideEmailProvider);
    ParentPasswordActivity_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
    // Reachability is passed as a provider, not a resolved value. The activity reads it each time
    // it asks instead of once at injection.
    ParentPasswordActivity_MembersInjector.injectIsNetworkReachable(instance, provideNetworkReachabilityProvider);
    return instance;
  }

  /**
   * Fills a UserManualActivity: base members, then its own labeling service and glucose unit.
   * Returns the same instance.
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
    // The labeling service is injected twice, into the base field and into this class's own. The
    // two are the same object only if the provider returns one instance on every get().
    UserManualActivity_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
    // getGlucoseUnit() is evaluated once here, so this field keeps the value from injection time.
    // The base glucose unit setting instead receives the factory itself.
    UserManualActivity_MembersInjector.injectGlucoseUnit(instance, getGlucoseUnit());
    return instance;
  }

  /**
   * Fills an AgreementAcceptance: base members, then the AgreementView locale and labeling
   * service, then its initial intent. Returns the same instance.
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
    // The locale is passed as a String computed at injection. The field keeps that value for the
    // life of the instance.
    AgreementView_MembersInjector.injectAppLocale(instance, getAppLocaleString());
    AgreementView_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
    // This shares the initial-intent provider with the base injectMNextIntentProvider, as in the
    // version check activity.
    AgreementAcceptance_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
    return instance;
  }

  /**
   * Fills an AgreementUpdateAcceptance across the whole chain: base, AgreementView,
   * AgreementAcceptance and then its own members. Returns the same instance.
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
    // AgreementUpdateAcceptance gets the AgreementView and AgreementAcceptance members as well as
    // its own. Dropping either block would leave those inherited fields unset.
    AgreementAcceptance_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
    AgreementUpdateAcceptance_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
    // This receives the same pending-agreement provider as the base block's
    // injectMPendingAgreementUpdateProvider. Both fields read one source, so rebinding it changes
    // both.
    AgreementUpdateAcceptance_MembersInjector.injectNextAgreementIntentProvider(instance, providePendingLicenseAgreementUpdateIntentProvider);
    return instance;
  }

}
