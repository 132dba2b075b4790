package com.torvodor.app.core.components;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.modules.AppModule;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvideLicenseCheckFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvidedNetworkReachableFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideNetworkReachabilityFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.jobs.LicenseCheckJob;
import com.torvodor.app.jobs.LicenseCheckJob_MembersInjector;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.presenters.implementation.AccountLoginPresenterImpl;
import com.torvodor.app.presenters.implementation.AccountLoginPresenterImpl_MembersInjector;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.SplashActivity;
import com.torvodor.app.ui.SplashActivity_MembersInjector;
import com.torvodor.app.ui.account.AccountLogInActivity;
import com.torvodor.app.ui.account.AccountLogInActivity_MembersInjector;
import com.torvodor.app.ui.common.AppConfigurationDownloadActivity;
import com.torvodor.app.ui.common.AppConfigurationDownloadActivity_MembersInjector;
import com.torvodor.app.ui.common.BaseActivity_MembersInjector;
import com.torvodor.app.ui.common.DataMigrationActivity;
import com.torvodor.app.ui.common.DataMigrationActivity_MembersInjector;
import com.torvodor.app.ui.help.AboutActivity;
import com.torvodor.app.ui.help.AboutActivity_MembersInjector;
import com.torvodor.app.ui.setup.AdultRegistrationActivity;
import com.torvodor.app.ui.setup.BaseRegistrationActivity_MembersInjector;
import com.torvodor.app.ui.setup.NameAndBirthDateActivity;
import com.torvodor.app.ui.setup.NameAndBirthDateActivity_MembersInjector;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.util.ElapsedTimer;

import java.util.List;

import javax.inject.Provider;

// Private helpers that inject dependencies into several activities, a job and a login presenter.
public final class DaggerAppComponent implements AppComponent {
	/**
	 * Every field below is used by the inject methods without a null check, so all of them must be
	 * assigned before any activity, job or presenter is injected. A field read with get() throws a
	 * NullPointerException right there, while one passed on as is hands null to the receiver.
	 */
	private Provider<SharedPreference<String>> provideEmailPreferenceProvider;
	private Provider<ActivityContainer> provideActivityContainerProvider;
	private Provider<AppDatabase> provideAppDatabaseProvider;
	private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;
	private Provider<SharedPreference<Integer>> providePendingTermsOfUseVersionPreferenceProvider;
	private Provider<SharedPreference<Integer>> providePendingPrivacyNoticeVersionPreferenceProvider;
	private Provider<SharedPreference<Long>> provideLastAgreementCheckTimePreferenceProvider;
	private Provider<LabelingService> provideLabelingServiceProvider;
	/**
	 * This and the other fields typed as a concrete factory class are handed to their targets as
	 * objects rather than resolved here. Their values are therefore produced only when the
	 * receiver calls get(), not at injection time.
	 */
	private AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory providePendingLicenseAgreementUpdateIntentProvider;
	private Provider<SharedPreference<Boolean>> provideAlarmTutorialCompletedOncePreferenceProvider;
	private Provider<SharedPreference<Boolean>> provideLicenseCheckRequiredPreferenceProvider;
	private Provider<SharedPreference<Boolean>> provideAlarmSetCheckFirstTimePreferenceProvider;
	private ReleaseAppModule_ProvideNetworkTimeEnabledFactory provideNetworkTimeEnabledProvider;
	private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;
	private ReleaseNetworkModule_ProvideNetworkReachabilityFactory provideNetworkReachabilityProvider;
	private Provider<NetworkService> provideNetworkServiceProvider;
	private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;
	private Provider<SAS> provideSensorAbstractionServiceProvider;
	private NetworkModule_ProvidedNetworkReachableFactory providedNetworkReachableProvider;
	private Provider<Analytics> provideAnalyticsProvider;
	private Provider<ElapsedTimer> provideTimeSinceLastScanProvider;
	private Provider<List<LicenseAgreement>> provideLicenseAgreementsProvider;
	private Provider<ApplicationConfigurationValues> provideApplicationConfigurationValuesProvider;
	private Provider<String> provideCountryNameProvider;

	/**
	 * The module is read directly by injectLicenseCheckJob2 instead of through a stored provider,
	 * so it has to be set before any license check job is injected.
	 */
	private AppModule appModule;

	private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;

	/**
	 * Fills a license check job. The license check is requested from appModule on every call,
	 * while the required flag is the preference object taken from its provider at that moment.
	 */
	private LicenseCheckJob injectLicenseCheckJob2(LicenseCheckJob instance) {
		LicenseCheckJob_MembersInjector.injectLicenseCheck(instance, AppModule_ProvideLicenseCheckFactory.proxyProvideLicenseCheck(appModule));
		LicenseCheckJob_MembersInjector.injectLicenseCheckRequired(instance, provideLicenseCheckRequiredPreferenceProvider.get());
		// Each inject method returns the instance it was given, so a caller can inject and use the
		// object in one expression.
		return instance;
	}

	/**
	 * The splash screen receives the intent factory itself, not an intent, so every get() on its
	 * side asks the factory again instead of reusing a value fixed here.
	 */
	private SplashActivity injectSplashActivity2(SplashActivity instance) {
		SplashActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
		return instance;
	}

	private AboutActivity injectAboutActivity2(AboutActivity instance) {
		// Base-class fields come first; the same 17 BaseActivity injections repeat unchanged in
		// all five activity methods. Adding or removing a BaseActivity dependency means editing
		// every one of these blocks, or some screens are left without it.
		BaseActivity_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
		BaseActivity_MembersInjector.injectMTimeFunctions(instance, provideTimeOsFunctionsProvider.get());
		BaseActivity_MembersInjector.injectMContainer(instance, provideActivityContainerProvider.get());
		// Scan sound, next intent, pending agreement update, network time and glucose units pass
		// the provider itself. The remaining base fields call get() now, so each of those holds
		// whatever its provider returned at injection.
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
		// mSAS in the base class and mSas here are filled by two separate get() calls on the same
		// provider. Whether they end up as one object depends on that provider.
		AboutActivity_MembersInjector.injectMSas(instance, provideSensorAbstractionServiceProvider.get());
		AboutActivity_MembersInjector.injectAppConfig(instance, provideApplicationConfigurationValuesProvider.get());
		AboutActivity_MembersInjector.injectCountryName(instance, provideCountryNameProvider.get());
		return instance;
	}

	/**
	 * Fills the login presenter. Its network status comes from the NetworkModule reachability
	 * factory, which is a different source from the ReleaseNetworkModule factory that the
	 * registration screens receive.
	 */
	private AccountLoginPresenterImpl injectAccountLoginPresenterImpl(AccountLoginPresenterImpl instance) {
		AccountLoginPresenterImpl_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
		AccountLoginPresenterImpl_MembersInjector.injectNetworkStatus(instance, providedNetworkReachableProvider);
		return instance;
	}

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
		// The presenter is obtained from getAccountLoginPresenter() during this injection, after
		// all base fields have already been set.
		AccountLogInActivity_MembersInjector.injectPresenter(instance, getAccountLoginPresenter());
		// The registration injector draws its email preference from this same provider, so login
		// and registration share one source for it.
		AccountLogInActivity_MembersInjector.injectEmailPreference(instance, provideEmailPreferenceProvider.get());
		// The initial intent factory is passed twice, once here and once as the base-class
		// next-intent provider, so both fields resolve through the same factory.
		AccountLogInActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
		return instance;
	}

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
		// The database reaches this activity twice, through the base-class field and its own
		// field, each from a separate get() on one provider.
		DataMigrationActivity_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
		return instance;
	}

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
		// The labeling service is likewise set on both the base-class field and this activity's
		// own field, using two get() calls on the same provider.
		AppConfigurationDownloadActivity_MembersInjector.injectLabelingService(instance, provideLabelingServiceProvider.get());
		AppConfigurationDownloadActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
		return instance;
	}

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
		// Reachability is passed as the ReleaseNetworkModule factory itself, so its value is
		// produced when the activity calls get(), not when it is injected.
		NameAndBirthDateActivity_MembersInjector.injectIsNetworkReachable(instance, provideNetworkReachabilityProvider);
		// The configuration values are fetched once at injection, and the activity keeps that
		// reference.
		NameAndBirthDateActivity_MembersInjector.injectAppConfig(instance, provideApplicationConfigurationValuesProvider.get());
		return instance;
	}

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
		// After the base fields come the BaseRegistrationActivity fields. No
		// AdultRegistrationActivity-specific injector is used here, so all its extra dependencies
		// arrive through the shared registration injector.
		BaseRegistrationActivity_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
		BaseRegistrationActivity_MembersInjector.injectInitialIntent(instance, provideInitialIntentProvider);
		BaseRegistrationActivity_MembersInjector.injectEmailPreference(instance, provideEmailPreferenceProvider.get());
		// The license agreement list is fetched once at injection, and the activity keeps that
		// reference. A different list from a later get() is seen only after another injection.
		BaseRegistrationActivity_MembersInjector.injectLicenseAgreements(instance, provideLicenseAgreementsProvider.get());
		// Like NameAndBirthDateActivity, this receives the ReleaseNetworkModule reachability
		// factory rather than the one given to the login presenter.
		BaseRegistrationActivity_MembersInjector.injectIsNetworkReachable(instance, provideNetworkReachabilityProvider);
		return instance;
	}
}
