package com.torvodor.app.core.components;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import com.renrorix.flashglucose.sensorabstractionservice.ApplicationRegion;
import com.renrorix.flashglucose.sensorabstractionservice.database.AndroidSqliteDatabase;
import com.renrorix.flashglucose.sensorabstractionservice.rf.DefaultNfcRfModule;
import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcRfModule;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import com.torvodor.app.core.modules.AppModule_ProvideElapsedTimerFactory;
import com.torvodor.app.core.modules.AppModule_ProvideGsonBuilderFactory;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvideLicenseAgreementsFactory;
import com.torvodor.app.core.modules.AppModule_ProvideNotificationManagerFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingPrivacyNoticeUpdateFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingTermsOfUseUpdateFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePhoneLanguageFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePrivacyNoticeFactory;
import com.torvodor.app.core.modules.AppModule_ProvideReminderScheduledActionFactory;
import com.torvodor.app.core.modules.AppModule_ProvideRxSharedPreferencesFactory;
import com.torvodor.app.core.modules.AppModule_ProvideScheduledRemindersFactory;
import com.torvodor.app.core.modules.AppModule_ProvideSharedPreferencesFactory;
import com.torvodor.app.core.modules.AppModule_ProvideTermsOfUseFactory;
import com.torvodor.app.core.modules.AppModule_ProvideTimeOsFunctionsFactory;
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
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseTargetMaxPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseTargetMinPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseTargetRangeFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideLastAgreementCheckTimePreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideLastNamePreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideLicenseCheckRequiredPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideObservableCarbUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvidePendingPrivacyNoticeVersionPreferenceFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvidePendingTermsOfUseVersionPreferenceFactory;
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
import com.torvodor.app.core.modules.PrefsModule_ProvideUserTokenFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideVersionCheckRequiredFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideVersionCheckRequiredPreferenceFactory;
import com.torvodor.app.core.modules.PresentersModule;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideActivityContainerFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideActivityLifecycleListenerFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideGsonFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideLabelingServiceFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideVersionCodeFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideNetworkReachabilityFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideNumeraWebApiFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideOkHttpClientFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideOneStepApiFactory;
import com.torvodor.app.core.modules.ReleaseSensorModule_ProvideSensorAbstractionServiceFactory;
import com.torvodor.app.core.modules.SensorModule;
import com.torvodor.app.core.modules.SensorModule_ProvideAlarmsManagerFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideApplicationRegionFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideBleManagerFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideDefaultNfcRfModuleFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideDefaultSasFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideDefaultSensorDatabaseFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideNfcOsFunctionsFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideNfcRfModuleFactory;
import com.torvodor.app.core.modules.SensorModule_ProvidePreviousSensorSerialFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideSensorDatabaseFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideTimeSinceLastScanFactory;
import com.torvodor.app.core.modules.SettingsModule_ProvideSetupCompletionStatusFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.network.LabelingServerApi;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.network.NumeraNetworkService_Factory;
import com.torvodor.app.network.NumeraWebApi;
import com.torvodor.app.network.OneStepApi;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.prefs.UserProfile_Factory;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.ui.widget.ActivityLifecycleListener;

import dagger.internal.DoubleCheck;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.joda.time.LocalDate;

/**
 * Object graph for the app. Every binding is wired once in initialize(). A provider wrapped in
 * DoubleCheck creates its value on first get() and returns that same instance for the life of this
 * component. An unwrapped factory runs its module method again on every get().
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Kept as a field, unlike most modules, so the component can call this module directly outside
     * the factories built in initialize().
     */
    private AppModule appModule;

    /**
     * Unwrapped, so every consumer that calls get() runs the module method again. The shared
     * OkHttpClient and the Newyu Retrofit each get their own result rather than one shared
     * builder.
     */
    private NetworkModule_CreateOkHttpClientBuilderFactory createOkHttpClientBuilderProvider;

    /**
     * Not cached itself. The component reaches it through provideNetworkServiceProvider, which is
     * cached, so in practice a single instance is built. Any other consumer of this factory would
     * build a new one, with all twenty-nine dependencies, on each get().
     */
    private NumeraNetworkService_Factory numeraNetworkServiceProvider;

    private PrefsModule prefsModule;

    private PresentersModule presentersModule;

    private NetworkModule_ProvideAcceptLanguageHeaderFactory provideAcceptLanguageHeaderProvider;

    private Provider<SharedPreference<String>> provideAccountIdProvider;

    private Provider<SharedPreference<String>> provideActiveSensorToUploadProvider;

    private Provider<ActivityContainer> provideActivityContainerProvider;

    private Provider<ActivityLifecycleListener> provideActivityLifecycleListenerProvider;

    private Provider<AlarmManager> provideAlarmManagerProvider;

    private Provider<SharedPreference<Boolean>> provideAlarmSetCheckFirstTimePreferenceProvider;

    private Provider<SharedPreference<Boolean>> provideAlarmTutorialCompletedOncePreferenceProvider;

    private Provider<AlarmsManager> provideAlarmsManagerProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private AppModule_ProvideAppLanguageFactory provideAppLanguageProvider;

    private Provider<ApplicationConfigurationValues> provideApplicationConfigurationValuesProvider;

    private Provider<SharedPreference<String>> provideApplicationIdProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<ApplicationRegion> provideApplicationRegionProvider;

    private Provider<BleManager> provideBleManagerProvider;

    private Provider<SharedPreference<CarbohydrateUnit>> provideCarbUnitsPreferenceProvider;

    private PrefsModule_ProvideCarbUnitsFactory provideCarbUnitsProvider;

    private Provider<String> provideCountryCodeProvider;

    private Provider<String> provideCountryNameProvider;

    private Provider<SharedPreference<String>> provideCountryPreferenceProvider;

    private Provider<SharedPreference<LocalDate>> provideDateOfBirthPreferenceProvider;

    private Provider<DefaultNfcRfModule> provideDefaultNfcRfModuleProvider;

    /**
     * Raw Provider type. Its value only feeds provideSensorAbstractionServiceProvider in
     * initialize(), where it is passed as an argument with no cast.
     */
    private Provider provideDefaultSasProvider;

    private Provider<AndroidSqliteDatabase> provideDefaultSensorDatabaseProvider;

    private Provider<String> provideDeviceIdProvider;

    private AppModule_ProvideElapsedTimerFactory provideElapsedTimerProvider;

    private Provider<SharedPreference<String>> provideEmailPreferenceProvider;

    private Provider<String> provideEmailProvider;

    private Provider<SharedPreference<String>> provideFirstNamePreferenceProvider;

    private Provider<SharedPreference<Float>> provideGlucoseTargetMaxPreferenceProvider;

    private Provider<SharedPreference<Float>> provideGlucoseTargetMinPreferenceProvider;

    private PrefsModule_ProvideGlucoseTargetRangeFactory provideGlucoseTargetRangeProvider;

    private Provider<SharedPreference<GlucoseUnit>> provideGlucoseUnitsPreferenceProvider;

    private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;

    private Provider<GsonBuilder> provideGsonBuilderProvider;

    private Provider<Gson> provideGsonProvider;

    private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;

    private Provider<Interceptor> provideInterceptorForNewYuProvider;

    private Provider<LabelingServerApi> provideLabelingServerApiProvider;

    private Provider<LabelingService> provideLabelingServiceProvider;

    private Provider<SharedPreference<Long>> provideLastAgreementCheckTimePreferenceProvider;

    private Provider<SharedPreference<String>> provideLastNamePreferenceProvider;

    private Provider<List<LicenseAgreement>> provideLicenseAgreementsProvider;

    private Provider<SharedPreference<Boolean>> provideLicenseCheckRequiredPreferenceProvider;

    private ReleaseNetworkModule_ProvideNetworkReachabilityFactory provideNetworkReachabilityProvider;

    private Provider<NetworkService> provideNetworkServiceProvider;

    private ReleaseAppModule_ProvideNetworkTimeEnabledFactory provideNetworkTimeEnabledProvider;

    private Provider<NfcOsFunctions> provideNfcOsFunctionsProvider;

    private Provider<NfcRfModule> provideNfcRfModuleProvider;

    private Provider<NotificationManager> provideNotificationManagerProvider;

    private Provider<String> provideNumeraDomainProvider;

    private Provider<String> provideNumeraGatewayProvider;

    private Provider<NumeraWebApi> provideNumeraWebApiProvider;

    private Provider<Observable<CarbohydrateUnit>> provideObservableCarbUnitsProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OneStepApi> provideOneStepApiProvider;

    private SensorModule sensorModule;

    /**
     * Builds every provider from the builder's module instances. No values are produced here,
     * because cached providers defer creation until their first get(). The order still matters.
     * Each factory captures the provider fields as they are at the moment create() runs. A field
     * used before its own assignment is passed as null, and a later assignment does not reach the
     * factory that already captured it. So any binding must be assigned above every line that
     * passes it on.
     */
    private void initialize(final Builder builder) {
        // Assigned first because the app database, the sensor abstraction service, the Numera
        // network service and the BLE manager all take it. Since it is cached, all of them share
        // one instance.
        this.provideTimeOsFunctionsProvider = DoubleCheck.provider(AppModule_ProvideTimeOsFunctionsFactory.create(builder.appModule));
        this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.appModule, this.provideTimeOsFunctionsProvider));
        this.provideActivityLifecycleListenerProvider = DoubleCheck.provider(ReleaseAppModule_ProvideActivityLifecycleListenerFactory.create(builder.releaseAppModule));
        // Raw preferences. They are cached so that the Rx wrapper below and the alarm and BLE
        // managers all sit on the same SharedPreferences object.
        this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));
        // Nearly every PrefsModule binding below takes this provider. It must therefore stay ahead
        // of all preference lines.
        this.provideRxSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideRxSharedPreferencesFactory.create(builder.appModule, this.provideSharedPreferencesProvider));
        this.provideUserTokenProvider = DoubleCheck.provider(PrefsModule_ProvideUserTokenFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideActiveSensorToUploadProvider = DoubleCheck.provider(NetworkModule_ProvideActiveSensorToUploadFactory.create(builder.networkModule, this.provideRxSharedPreferencesProvider));
        this.providePreviousSensorSerialProvider = DoubleCheck.provider(SensorModule_ProvidePreviousSensorSerialFactory.create(builder.sensorModule, this.provideRxSharedPreferencesProvider));
        this.provideGsonBuilderProvider = DoubleCheck.provider(AppModule_ProvideGsonBuilderFactory.create(builder.appModule));
        this.provideGsonProvider = DoubleCheck.provider(ReleaseAppModule_ProvideGsonFactory.create(builder.releaseAppModule, this.provideGsonBuilderProvider));
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        // Left unwrapped so that its module method runs once per get() call. Both
        // provideOkHttpClientProvider and provideRetrofitForNewyuProvider ask for it.
        this.createOkHttpClientBuilderProvider = NetworkModule_CreateOkHttpClientBuilderFactory.create(this.provideApplicationProvider);
        // The cached client shared by the labeling server API and provideOneStepApiProvider. The
        // Newyu Retrofit does not use it and builds from its own call to the builder factory.
        this.provideOkHttpClientProvider = DoubleCheck.provider(ReleaseNetworkModule_ProvideOkHttpClientFactory.create(builder.releaseNetworkModule, this.createOkHttpClientBuilderProvider));
        this.provideLabelingServerApiProvider = DoubleCheck.provider(NetworkModule_ProvideLabelingServerApiFactory.create(builder.networkModule, this.provideOkHttpClientProvider));
        // Labeling service depends on the cached Application, Rx preferences and labeling server
        // API. It must be assigned before provideApplicationConfigurationValuesProvider, which
        // captures it.
        this.provideLabelingServiceProvider = DoubleCheck.provider(ReleaseAppModule_ProvideLabelingServiceFactory.create(builder.releaseAppModule, this.provideApplicationProvider, this.provideRxSharedPreferencesProvider, this.provideLabelingServerApiProvider));
        // Cached, so whatever the first get() yields stays fixed for this component's lifetime.
        // The same value reaches the Numera domain and gateway, the Newyu interceptor and
        // Retrofit, the serving size preference and the OneStep API.
        this.provideApplicationConfigurationValuesProvider = DoubleCheck.provider(AppModule_ProvideApplicationConfigurationValuesFactory.create(builder.appModule, this.provideGsonProvider, this.provideLabelingServiceProvider));
        this.provideNumeraDomainProvider = DoubleCheck.provider(NetworkModule_ProvideNumeraDomainFactory.create(builder.networkModule, this.provideApplicationConfigurationValuesProvider));
        this.provideNumeraGatewayProvider = DoubleCheck.provider(NetworkModule_ProvideNumeraGatewayFactory.create(builder.networkModule, this.provideApplicationConfigurationValuesProvider));
        // Unwrapped. The module method runs again each time the Newyu interceptor, or anything
        // else, calls get().
        this.provideVersionCodeProvider = ReleaseAppModule_ProvideVersionCodeFactory.create(builder.releaseAppModule);
        this.provideApplicationIdProvider = DoubleCheck.provider(PrefsModule_ProvideApplicationIdFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        // The device id is derived from the application id preference. That is why
        // provideApplicationIdProvider is assigned on the line above.
        this.provideDeviceIdProvider = DoubleCheck.provider(NetworkModule_ProvideDeviceIdFactory.create(builder.networkModule, this.provideApplicationIdProvider));
        // Unwrapped and built from the Application. Whether the header follows a language change
        // depends on when the cached interceptor calls get().
        this.provideAcceptLanguageHeaderProvider = NetworkModule_ProvideAcceptLanguageHeaderFactory.create(builder.networkModule, this.provideApplicationProvider);
        // Cached interceptor that takes version code, device id, accept-language header and
        // configuration values. All four providers must already be assigned.
        this.provideInterceptorForNewYuProvider = DoubleCheck.provider(NetworkModule_ProvideInterceptorForNewYuFactory.create(builder.networkModule, this.provideVersionCodeProvider, this.provideDeviceIdProvider, this.provideAcceptLanguageHeaderProvider, this.provideApplicationConfigurationValuesProvider));
        // The Newyu Retrofit combines configuration values, a builder from
        // createOkHttpClientBuilderProvider and the interceptor above. provideNumeraWebApiProvider
        // is then built from it.
        this.provideRetrofitForNewyuProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitForNewyuFactory.create(builder.networkModule, this.provideApplicationConfigurationValuesProvider, this.createOkHttpClientBuilderProvider, this.provideInterceptorForNewYuProvider));
        this.provideNumeraWebApiProvider = DoubleCheck.provider(ReleaseNetworkModule_ProvideNumeraWebApiFactory.create(builder.releaseNetworkModule, this.provideRetrofitForNewyuProvider));
        this.provideGlucoseUnitsPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideGlucoseUnitsPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideGlucoseTargetMinPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideGlucoseTargetMinPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideGlucoseTargetMaxPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideGlucoseTargetMaxPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        // Unwrapped. Each get() runs the module method again with the cached min and max target
        // preferences, so the range is not fixed at first use.
        this.provideGlucoseTargetRangeProvider = PrefsModule_ProvideGlucoseTargetRangeFactory.create(builder.prefsModule, this.provideGlucoseTargetMinPreferenceProvider, this.provideGlucoseTargetMaxPreferenceProvider);
        this.provideAccountIdProvider = DoubleCheck.provider(PrefsModule_ProvideAccountIdFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideFirstNamePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideFirstNamePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideLastNamePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideLastNamePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideEmailPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideEmailPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideDateOfBirthPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideDateOfBirthPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideCountryCodeProvider = DoubleCheck.provider(AppModule_ProvideCountryCodeFactory.create(builder.appModule));
        // Besides the Rx preferences, the country preference also takes the cached country code
        // from AppModule.
        this.provideCountryPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideCountryPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider, this.provideCountryCodeProvider));
        this.provideVersionCheckRequiredPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideVersionCheckRequiredPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        // Serving size depends on configuration values as well as preferences. This ties it to the
        // labeling service through provideApplicationConfigurationValuesProvider.
        this.provideServingSizePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideServingSizePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider, this.provideApplicationConfigurationValuesProvider));
        this.provideCarbUnitsPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideCarbUnitsPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideScanSoundPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideScanSoundPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideTermsOfUseProvider = DoubleCheck.provider(AppModule_ProvideTermsOfUseFactory.create(builder.appModule));
        this.providePrivacyNoticeProvider = DoubleCheck.provider(AppModule_ProvidePrivacyNoticeFactory.create(builder.appModule));
        // Combines the cached terms of use and privacy notice. Both are assigned on the two lines
        // above.
        this.provideLicenseAgreementsProvider = DoubleCheck.provider(AppModule_ProvideLicenseAgreementsFactory.create(builder.appModule, this.provideTermsOfUseProvider, this.providePrivacyNoticeProvider));
        // App and phone language are unwrapped. Each get() runs the module against the Application
        // again.
        this.provideAppLanguageProvider = AppModule_ProvideAppLanguageFactory.create(builder.appModule, this.provideApplicationProvider);
        this.providePhoneLanguageProvider = AppModule_ProvidePhoneLanguageFactory.create(builder.appModule, this.provideApplicationProvider);
        this.provideDefaultSensorDatabaseProvider = DoubleCheck.provider(SensorModule_ProvideDefaultSensorDatabaseFactory.create(builder.sensorModule, this.provideApplicationProvider));
        // Concrete SQLite database first, then the binding built from it. Both are cached, so they
        // hold the same database instance.
        this.provideSensorDatabaseProvider = DoubleCheck.provider(SensorModule_ProvideSensorDatabaseFactory.create(builder.sensorModule, this.provideDefaultSensorDatabaseProvider));
        this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(builder.appModule));
        // Unwrapped. The NFC module and provideTimeSinceLastScanProvider each get their own result
        // from the module method.
        this.provideElapsedTimerProvider = AppModule_ProvideElapsedTimerFactory.create(builder.appModule);
        this.provideNfcOsFunctionsProvider = DoubleCheck.provider(SensorModule_ProvideNfcOsFunctionsFactory.create(builder.sensorModule));
        this.provideDefaultNfcRfModuleProvider = DoubleCheck.provider(SensorModule_ProvideDefaultNfcRfModuleFactory.create(builder.sensorModule, this.provideAnalyticsProvider, this.provideElapsedTimerProvider, this.provideNfcOsFunctionsProvider));
        // The interface-facing binding wraps the cached default module. Consumers of either
        // binding reach the same underlying object.
        this.provideNfcRfModuleProvider = DoubleCheck.provider(SensorModule_ProvideNfcRfModuleFactory.create(builder.sensorModule, this.provideDefaultNfcRfModuleProvider));
        this.provideApplicationRegionProvider = DoubleCheck.provider(SensorModule_ProvideApplicationRegionFactory.create(builder.sensorModule));
        // Needs the sensor database, NFC module, time functions, region and analytics. Each of
        // these is assigned above, so this line can only move down, not up.
        this.provideDefaultSasProvider = DoubleCheck.provider(SensorModule_ProvideDefaultSasFactory.create(builder.sensorModule, this.provideApplicationProvider, this.provideSensorDatabaseProvider, this.provideNfcRfModuleProvider, this.provideTimeOsFunctionsProvider, this.provideApplicationRegionProvider, this.provideAnalyticsProvider));
        // The release binding wraps the default service. Every later consumer, including alarms,
        // BLE and the Numera network service, takes this cached provider rather than the default
        // one.
        this.provideSensorAbstractionServiceProvider = DoubleCheck.provider(ReleaseSensorModule_ProvideSensorAbstractionServiceFactory.create(builder.releaseSensorModule, this.provideDefaultSasProvider));
        // The longest dependency list in the graph. It reaches through preferences, configuration
        // values, Gson, the database and the sensor abstraction service. It must therefore come
        // after all of them.
        this.numeraNetworkServiceProvider = NumeraNetworkService_Factory.create(this.provideUserTokenProvider, this.provideActiveSensorToUploadProvider, this.providePreviousSensorSerialProvider, this.provideNumeraDomainProvider, this.provideNumeraGatewayProvider, this.provideNumeraWebApiProvider, this.provideGlucoseUnitsPreferenceProvider, this.provideGlucoseTargetRangeProvider, this.provideApplicationIdProvider, this.provideAccountIdProvider, this.provideFirstNamePreferenceProvider, this.provideLastNamePreferenceProvider, this.provideEmailPreferenceProvider, this.provideDateOfBirthPreferenceProvider, this.provideCountryPreferenceProvider, this.provideVersionCheckRequiredPreferenceProvider, this.provideServingSizePreferenceProvider, this.provideGlucoseTargetMinPreferenceProvider, this.provideGlucoseTargetMaxPreferenceProvider, this.provideCarbUnitsPreferenceProvider, this.provideScanSoundPreferenceProvider, this.provideLicenseAgreementsProvider, this.provideAppLanguageProvider, this.providePhoneLanguageProvider, this.provideGsonProvider, this.provideTimeOsFunctionsProvider, this.provideApplicationProvider, this.provideAppDatabaseProvider, this.provideSensorAbstractionServiceProvider);
        this.provideNetworkServiceProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkServiceFactory.create(builder.networkModule, this.numeraNetworkServiceProvider));
        this.provideLicenseCheckRequiredPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideLicenseCheckRequiredPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        // Unwrapped view over the cached version check preference. The module method runs again on
        // every get().
        this.provideVersionCheckRequiredProvider = PrefsModule_ProvideVersionCheckRequiredFactory.create(builder.prefsModule, this.provideVersionCheckRequiredPreferenceProvider);
        this.provideSeenWelcomeScreenTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenWelcomeScreenTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideSeenGlucoseBackgroundTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenGlucoseBackgroundTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideSeenMyGlucoseTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenMyGlucoseTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideSeenTrendArrowTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenTrendArrowTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenTreatmentDecisionsSymbolTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideSeenTreatmentDecisionsSensorTutorialPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        // Unwrapped. Setup status is computed anew on each get() from the glucose, carb, scan
        // sound and tutorial preferences, all assigned above.
        this.provideSetupCompletionStatusProvider = SettingsModule_ProvideSetupCompletionStatusFactory.create(builder.settingsModule, this.provideGlucoseUnitsPreferenceProvider, this.provideGlucoseTargetMinPreferenceProvider, this.provideGlucoseTargetMaxPreferenceProvider, this.provideCarbUnitsPreferenceProvider, this.provideScanSoundPreferenceProvider, this.provideSeenWelcomeScreenTutorialPreferenceProvider, this.provideSeenGlucoseBackgroundTutorialPreferenceProvider, this.provideSeenMyGlucoseTutorialPreferenceProvider, this.provideSeenTrendArrowTutorialPreferenceProvider, this.provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider, this.provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider);
        this.providePendingLicenseAgreementProvider = AppModule_ProvidePendingLicenseAgreementFactory.create(builder.appModule, this.provideLicenseAgreementsProvider);
        // Unwrapped. The initial intent is decided anew on each get() from network service,
        // license check, labeling service, version check, setup status and pending license
        // agreement.
        this.provideInitialIntentProvider = AppModule_ProvideInitialIntentFactory.create(builder.appModule, this.provideNetworkServiceProvider, this.provideLicenseCheckRequiredPreferenceProvider, this.provideLabelingServiceProvider, this.provideVersionCheckRequiredProvider, this.provideSetupCompletionStatusProvider, this.providePendingLicenseAgreementProvider);
        this.provideNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(builder.appModule));
        // Unwrapped view over the cached glucose units preference. Alarms manager and
        // provideUserProfile are built from it below.
        this.provideGlucoseUnitsProvider = PrefsModule_ProvideGlucoseUnitsFactory.create(builder.prefsModule, this.provideGlucoseUnitsPreferenceProvider);
        // Assigned before the BLE manager, which takes provideAlarmsManagerProvider as a
        // dependency.
        this.provideAlarmsManagerProvider = DoubleCheck.provider(SensorModule_ProvideAlarmsManagerFactory.create(builder.sensorModule, this.provideApplicationProvider, this.provideSensorAbstractionServiceProvider, this.provideSharedPreferencesProvider, this.provideNotificationManagerProvider, this.provideGlucoseUnitsProvider));
        this.provideBleManagerProvider = DoubleCheck.provider(SensorModule_ProvideBleManagerFactory.create(builder.sensorModule, this.provideApplicationProvider, this.provideSensorAbstractionServiceProvider, this.provideSharedPreferencesProvider, this.provideAlarmsManagerProvider, this.provideTimeOsFunctionsProvider));
        this.provideCarbUnitsProvider = PrefsModule_ProvideCarbUnitsFactory.create(builder.prefsModule, this.provideCarbUnitsPreferenceProvider);
        this.provideAlarmManagerProvider = DoubleCheck.provider(AppModule_ProvideAlarmManagerFactory.create(builder.appModule));
        this.provideNetworkReachabilityProvider = ReleaseNetworkModule_ProvideNetworkReachabilityFactory.create(builder.releaseNetworkModule, this.provideApplicationProvider);
        this.provideReminderScheduledActionProvider = DoubleCheck.provider(AppModule_ProvideReminderScheduledActionFactory.create(builder.appModule));
        // OneStep API as built by NetworkModule from configuration values and the shared
        // OkHttpClient.
        this.provideOneStepApiProvider = DoubleCheck.provider(NetworkModule_ProvideOneStepApiFactory.create(builder.networkModule, this.provideApplicationConfigurationValuesProvider, this.provideOkHttpClientProvider));
        // Second OneStep binding from ReleaseNetworkModule, built from the one above. Both are
        // cached, and each holds its own single instance.
        this.provideOneStepApiProvider2 = DoubleCheck.provider(ReleaseNetworkModule_ProvideOneStepApiFactory.create(builder.releaseNetworkModule, this.provideOneStepApiProvider));
        this.provideCountryNameProvider = DoubleCheck.provider(AppModule_ProvideCountryNameFactory.create(builder.appModule, this.provideApplicationProvider));
        // prefsModule and appModule are assigned to fields here, after all factories. The
        // factories themselves read the modules from the builder, not from these fields.
        this.prefsModule = builder.prefsModule;
        this.appModule = builder.appModule;
        this.provideActivityContainerProvider = DoubleCheck.provider(ReleaseAppModule_ProvideActivityContainerFactory.create(builder.releaseAppModule));
        this.provideScanSoundProvider = PrefsModule_ProvideScanSoundFactory.create(builder.prefsModule, this.provideScanSoundPreferenceProvider);
        this.providePendingTermsOfUseVersionPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvidePendingTermsOfUseVersionPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.providePendingPrivacyNoticeVersionPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvidePendingPrivacyNoticeVersionPreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideLastAgreementCheckTimePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideLastAgreementCheckTimePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        // Terms of use and privacy notice updates are unwrapped. Each get() compares the cached
        // agreement with its pending version preference again.
        this.providePendingTermsOfUseUpdateProvider = AppModule_ProvidePendingTermsOfUseUpdateFactory.create(builder.appModule, this.provideTermsOfUseProvider, this.providePendingTermsOfUseVersionPreferenceProvider);
        this.providePendingPrivacyNoticeUpdateProvider = AppModule_ProvidePendingPrivacyNoticeUpdateFactory.create(builder.appModule, this.providePrivacyNoticeProvider, this.providePendingPrivacyNoticeVersionPreferenceProvider);
        // Unwrapped. It takes the two pending-update factories and the two cached agreements, all
        // assigned above.
        this.providePendingLicenseAgreementUpdateIntentProvider = AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory.create(builder.appModule, this.providePendingTermsOfUseUpdateProvider, this.provideTermsOfUseProvider, this.providePendingPrivacyNoticeUpdateProvider, this.providePrivacyNoticeProvider);
        this.provideAlarmTutorialCompletedOncePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideAlarmTutorialCompletedOncePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideAlarmSetCheckFirstTimePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideAlarmSetCheckFirstTimePreferenceFactory.create(builder.prefsModule, this.provideRxSharedPreferencesProvider));
        this.provideNetworkTimeEnabledProvider = ReleaseAppModule_ProvideNetworkTimeEnabledFactory.create(builder.releaseAppModule, this.provideApplicationProvider);
        // Cached, and built from the elapsed timer factory. It therefore keeps the one timer
        // result it received at first use.
        this.provideTimeSinceLastScanProvider = DoubleCheck.provider(SensorModule_ProvideTimeSinceLastScanFactory.create(builder.sensorModule, this.provideElapsedTimerProvider));
        this.presentersModule = builder.presentersModule;
        // Unwrapped. It wraps the unwrapped reachability factory, so each get() runs both module
        // methods.
        this.providedNetworkReachableProvider = NetworkModule_ProvidedNetworkReachableFactory.create(builder.networkModule, this.provideNetworkReachabilityProvider);
        this.provideEmailProvider = DoubleCheck.provider(PrefsModule_ProvideEmailFactory.create(builder.prefsModule, this.provideEmailPreferenceProvider));
        // Cached, though it is given the unwrapped glucose units factory and the cached min and
        // max target preferences.
        this.userProfileProvider = DoubleCheck.provider(UserProfile_Factory.create(this.provideGlucoseUnitsProvider, this.provideGlucoseTargetMinPreferenceProvider, this.provideGlucoseTargetMaxPreferenceProvider));
        // Cached observable over the carb units preference. Every subscriber obtains it from this
        // one instance.
        this.provideObservableCarbUnitsProvider = DoubleCheck.provider(PrefsModule_ProvideObservableCarbUnitsFactory.create(builder.prefsModule, this.provideCarbUnitsPreferenceProvider));
        this.provideServingSizeProvider = PrefsModule_ProvideServingSizeFactory.create(builder.prefsModule, this.provideServingSizePreferenceProvider);
        this.provideScheduledRemindersProvider = DoubleCheck.provider(AppModule_ProvideScheduledRemindersFactory.create(builder.appModule));
    }

}
