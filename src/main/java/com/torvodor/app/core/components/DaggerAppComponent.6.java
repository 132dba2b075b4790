package com.torvodor.app.core.components;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideNetworkReachabilityFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.account.AccountChangePasswordActivity;
import com.torvodor.app.ui.account.AccountChangePasswordActivity_MembersInjector;
import com.torvodor.app.ui.account.AccountProfileUpdateActivity;
import com.torvodor.app.ui.account.AccountProfileUpdateActivity_MembersInjector;
import com.torvodor.app.ui.apptour.AppTourActivity;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.help.EventLogActivity;
import com.torvodor.app.ui.help.EventLogActivity_MembersInjector;
import com.torvodor.app.ui.help.SensorHelpActivity;
import com.torvodor.app.ui.setup.BaseRegistrationActivity_MembersInjector;
import com.torvodor.app.ui.setup.CountrySelectionActivity;
import com.torvodor.app.ui.setup.CountrySelectionActivity_MembersInjector;
import com.torvodor.app.ui.setup.MinorRegistrationActivity;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import java.util.List;

import javax.inject.Provider;

// Private helpers that inject dependencies into several activities, using the providers
// stored in the fields below.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Fields typed as generated factory classes are always passed to injectors as the provider
   * itself. Most Provider<T> fields are dereferenced with get() during injection.
   */
  private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;

  private ReleaseAppModule_ProvideNetworkTimeEnabledFactory provideNetworkTimeEnabledProvider;

  private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;

  private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;

  private AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory
      providePendingLicenseAgreementUpdateIntentProvider;

  private ReleaseNetworkModule_ProvideNetworkReachabilityFactory provideNetworkReachabilityProvider;

  private Provider<TimeOsFunctions>
      provideTimeOsFunctionsProvider;

  private Provider<ActivityContainer> provideActivityContainerProvider;

  private Provider<LabelingService> provideLabelingServiceProvider;

  private Provider<SharedPreference<Integer>> providePendingTermsOfUseVersionPreferenceProvider;

  private Provider<SharedPreference<Integer>> providePendingPrivacyNoticeVersionPreferenceProvider;

  private Provider<SharedPreference<Long>> provideLastAgreementCheckTimePreferenceProvider;

  private Provider<SAS> provideSensorAbstractionServiceProvider;

  private Provider<ElapsedTimer> provideTimeSinceLastScanProvider;

  private Provider<NetworkService> provideNetworkServiceProvider;

  private Provider<SharedPreference<String>> provideEmailPreferenceProvider;

  private Provider<List<LicenseAgreement>> provideLicenseAgreementsProvider;

  private Provider<ApplicationConfigurationValues> provideApplicationConfigurationValuesProvider;

  private Provider<String> provideEmailProvider;

  private Provider<String> provideCountryCodeProvider;

  private Provider<String> provideCountryNameProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<SharedPreference<Boolean>> provideAlarmTutorialCompletedOncePreferenceProvider;

  private Provider<SharedPreference<Boolean>> provideAlarmSetCheckFirstTimePreferenceProvider;

  /**
   * Fills the BaseActivity members first, then the members of the registration base class: network
   * service, initial intent, email preference, license agreements and reachability.
   */
  private MinorRegistrationActivity injectMinorRegistrationActivity2(
      MinorRegistrationActivity instance) {
    // Every provider field must be assigned before any of these methods run, because a null field
    // throws NullPointerException at its first get() call here and leaves the activity partly
    // injected.
    BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
    BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
    // The scan sound factory is handed over as a provider, not as a value, so the activity chooses
    // when to read it and can read it again later. The members filled with get() keep whatever
    // object was returned at injection time.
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
    // The network-time flag is passed as a provider, so the activity reads it when needed instead
    // of keeping a value fixed at injection.
    BaseActivity_MembersInjector.injectNetworkTimeEnabled(instance, provideNetworkTimeEnabledProvider);
    // Glucose units are passed as a provider, so a unit setting read later can differ from the one
    // current at injection.
    BaseActivity_MembersInjector.injectMGlucoseUnitSetting(instance, provideGlucoseUnitsProvider);
    BaseActivity_MembersInjector.injectMSAS(instance, provideSensorAbstractionServiceProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectLastScanTimer(instance, provideTimeSinceLastScanProvider.get());
    // Members declared by the registration base class come after every BaseActivity member,
    // following the superclass-first order. Keep new members in the same grouping so each
    // activity's injection order stays consistent.
    BaseRegistrationActivity_MembersInjector.injectNetworkService(
        instance, provideNetworkServiceProvider.get());
    // This is the same provider object passed as the next-intent provider above, so both members
    // read from one source.
    BaseRegistrationActivity_MembersInjector.injectInitialIntent(
        instance, provideInitialIntentProvider);
    BaseRegistrationActivity_MembersInjector.injectEmailPreference(
        instance, provideEmailPreferenceProvider.get());
    BaseRegistrationActivity_MembersInjector.injectLicenseAgreements(
        instance, provideLicenseAgreementsProvider.get());
    // Reachability is passed as a provider, so it is evaluated each time the activity asks rather
    // than once here.
    BaseRegistrationActivity_MembersInjector.injectIsNetworkReachable(
        instance, provideNetworkReachabilityProvider);
    // The instance passed in is returned unchanged so the caller can inject and use it in one
    // expression.
    return instance;
  }

  /**
   * Fills the BaseActivity members, then the profile screen's network service, reachability
   * provider and application configuration.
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
    AccountProfileUpdateActivity_MembersInjector.injectNetworkService(
        instance, provideNetworkServiceProvider.get());
    AccountProfileUpdateActivity_MembersInjector.injectIsNetworkReachable(
        instance, provideNetworkReachabilityProvider);
    // The configuration object is obtained once here, and the activity keeps that object for its
    // lifetime.
    AccountProfileUpdateActivity_MembersInjector.injectAppConfig(
        instance, provideApplicationConfigurationValuesProvider.get());
    return instance;
  }

  /**
   * Fills the BaseActivity members, then the password screen's email provider, network service and
   * reachability provider.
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
    // This member receives the plain Provider<String> of the email, not the
    // SharedPreference<String> that registration screens get from provideEmailPreferenceProvider.
    // The activity reads the string on demand.
    AccountChangePasswordActivity_MembersInjector.injectEmailPreference(
        instance, provideEmailProvider);
    AccountChangePasswordActivity_MembersInjector.injectNetworkService(
        instance, provideNetworkServiceProvider.get());
    AccountChangePasswordActivity_MembersInjector.injectIsNetworkReachable(
        instance, provideNetworkReachabilityProvider);
    return instance;
  }

  /**
   * SensorHelpActivity has no members of its own here, so only the BaseActivity set is injected.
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
   * AppTourActivity likewise receives only the BaseActivity set.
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
   * Fills the BaseActivity members, then the license agreements, country code and country name for
   * the selection screen.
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
    // The agreement list is taken from the provider once per injection and kept by the activity.
    CountrySelectionActivity_MembersInjector.injectLicenseAgreements(
        instance, provideLicenseAgreementsProvider.get());
    // Country code and name are taken once per injection as plain strings. Values the providers
    // return afterwards do not reach this instance.
    CountrySelectionActivity_MembersInjector.injectCountryCode(
        instance, provideCountryCodeProvider.get());
    CountrySelectionActivity_MembersInjector.injectCountryName(
        instance, provideCountryNameProvider.get());
    return instance;
  }

  /**
   * Fills the BaseActivity members, then EventLogActivity's own database member.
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
    // EventLogActivity's own database member is filled by a second, separate get() call after the
    // BaseActivity one. Whether both members hold the same object depends on how the database
    // provider is scoped.
    EventLogActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    return instance;
  }
}
