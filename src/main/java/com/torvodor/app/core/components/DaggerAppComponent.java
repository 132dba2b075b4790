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
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.modules.AppModule;
import com.torvodor.app.core.modules.AppModule_ProvideAppLanguageFactory;
import com.torvodor.app.core.modules.AppModule_ProvideElapsedTimerFactory;
import com.torvodor.app.core.modules.AppModule_ProvideInitialIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingPrivacyNoticeUpdateFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePendingTermsOfUseUpdateFactory;
import com.torvodor.app.core.modules.AppModule_ProvidePhoneLanguageFactory;
import com.torvodor.app.core.modules.NetworkModule_CreateOkHttpClientBuilderFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvideAcceptLanguageHeaderFactory;
import com.torvodor.app.core.modules.NetworkModule_ProvidedNetworkReachableFactory;
import com.torvodor.app.core.modules.PrefsModule;
import com.torvodor.app.core.modules.PrefsModule_ProvideCarbUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseTargetRangeFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideGlucoseUnitsFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideLastDismissedNotificationTypeFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideScanSoundFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideServingSizeFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideTextToSpeechFactory;
import com.torvodor.app.core.modules.PrefsModule_ProvideVersionCheckRequiredFactory;
import com.torvodor.app.core.modules.PresentersModule;
import com.torvodor.app.core.modules.PresentersModule_ProvideAccountLoginPresenterFactory;
import com.torvodor.app.core.modules.PresentersModule_ProvideSensorUsagePresenterFactory;
import com.torvodor.app.core.modules.ReleaseAppModule;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideNetworkTimeEnabledFactory;
import com.torvodor.app.core.modules.ReleaseAppModule_ProvideVersionCodeFactory;
import com.torvodor.app.core.modules.ReleaseNetworkModule_ProvideNetworkReachabilityFactory;
import com.torvodor.app.core.modules.SensorModule;
import com.torvodor.app.core.modules.SensorModule_ProvideAllowEnablingStreamingPreviouslyStartedSensorPredicateFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideAllowJoiningPreviouslyStartedSensorPredicateFactory;
import com.torvodor.app.core.modules.SensorModule_ProvideSensorActivatedInWarmupFactory;
import com.torvodor.app.core.modules.SettingsModule_ProvideSetupCompletionStatusFactory;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.database.ReminderEntity;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.formatters.ObservableGlucoseFormatter;
import com.torvodor.app.network.LabelingServerApi;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.network.NumeraNetworkService_Factory;
import com.torvodor.app.network.NumeraWebApi;
import com.torvodor.app.network.OneStepApi;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.presenters.AccountLoginPresenter;
import com.torvodor.app.presenters.SensorUsagePresenter;
import com.torvodor.app.presenters.implementation.AccountLoginPresenterImpl;
import com.torvodor.app.presenters.implementation.AccountLoginPresenterImpl_Factory;
import com.torvodor.app.presenters.implementation.SensorUsagePresenterImpl;
import com.torvodor.app.services.UniversalUploadFactory;
import com.torvodor.app.services.UniversalUploadFactory_Factory;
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
import com.torvodor.app.ui.settings.CarbohydrateUnitsSetting_Factory;
import com.torvodor.app.ui.settings.GlucoseBackgroundColorSettings_Factory;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSetting_Factory;
import com.torvodor.app.ui.settings.ScanSoundSetting_Factory;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSetting_Factory;
import com.torvodor.app.ui.settings.TextToSpeechSetting_Factory;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensor_Factory;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbol_Factory;
import com.torvodor.app.ui.settings.TrendArrowTutorialSetting_Factory;
import com.torvodor.app.ui.settings.UnitOfMeasureSetting_Factory;
import com.torvodor.app.ui.settings.UserSetting;
import com.torvodor.app.ui.settings.WelcomeSetting_Factory;
import com.torvodor.app.ui.widget.ActivityContainer;
import com.torvodor.app.ui.widget.ActivityLifecycleListener;
import com.torvodor.app.util.ElapsedTimer;
import com.torvodor.app.util.NewSensorAction;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.joda.time.LocalDate;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by holding one provider or factory per binding. Every field is set once
 * while the component is constructed. The private getters below take no field of their own: they
 * build a fresh object on every call from those providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<NumeraWebApi> provideNumeraWebApiProvider;

  private NumeraNetworkService_Factory numeraNetworkServiceProvider;

  /**
   * Module instances are kept because the getters pass them into the static proxy methods. A
   * module left null would only fail when the first getter that uses it is called, not at
   * construction.
   */
  private SensorModule sensorModule;
  private Provider<Database> provideSensorDatabaseProvider;

  private Provider<Consumer<ReminderEntity>> provideReminderScheduledActionProvider;

  private AppModule appModule;

  private Provider<Application> provideApplicationProvider;

  private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;

  private PrefsModule_ProvideVersionCheckRequiredFactory
      provideVersionCheckRequiredProvider;

  private Provider<SharedPreference<Boolean>>
      provideVersionCheckRequiredPreferenceProvider;

  private NetworkModule_CreateOkHttpClientBuilderFactory
      createOkHttpClientBuilderProvider;

  private NetworkModule_ProvideAcceptLanguageHeaderFactory
      provideAcceptLanguageHeaderProvider;

  private PrefsModule_ProvideCarbUnitsFactory provideCarbUnitsProvider;

  /**
   * Used by getGlucoseUnit and the last-dismissed notification type getter. It must be assigned
   * before either can run.
   */
  private PrefsModule prefsModule;

  private Provider<SharedPreference<CarbohydrateUnit>>
      provideCarbUnitsPreferenceProvider;

  private PrefsModule_ProvideServingSizeFactory provideServingSizeProvider;

  private Provider<SharedPreference<Float>> provideServingSizePreferenceProvider;

  private PrefsModule_ProvideGlucoseUnitsFactory provideGlucoseUnitsProvider;

  private Provider<SharedPreference<GlucoseUnit>>
      provideGlucoseUnitsPreferenceProvider;

  private Provider<SharedPreference<String>>
      provideAccountIdProvider;

  /**
   * Both presenter getters pass this module to its proxy, so it has to be set before the first
   * presenter is requested.
   */
  private PresentersModule presentersModule;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<SharedPreference<String>> provideEmailPreferenceProvider;

  private Provider<SharedPreference<String>> provideNfcVibrationVersionPreferenceProvider;

  private Provider<SharedPreference<Boolean>> providePhoneNfcVibrationPreferenceProvider;

  private Provider<Boolean>
      provideOsVibratesWhenTagDetectedWhileInVibrationRingerModeProvider;

  private Provider<NfcOsFunctions> provideNfcOsFunctionsProvider;

  /**
   * The joining and streaming predicates both read this one preference. Changing what it is bound
   * to affects both sensor decisions together.
   */
  private Provider<SharedPreference<String>> providePreviousSensorSerialProvider;

  private AppModule_ProvideAppLanguageFactory provideAppLanguageProvider;

  private Provider<SAS> provideSensorAbstractionServiceProvider;

  private Provider<ElapsedTimer> provideTimeSinceLastScanProvider;

  private PrefsModule_ProvideScanSoundFactory provideScanSoundProvider;

  private Provider<SharedPreference<ScanSound>>
      provideScanSoundPreferenceProvider;

  private AppModule_ProvideElapsedTimerFactory provideElapsedTimerProvider;

  private Provider<SoundPool> provideSoundPoolProvider;

  private Provider<AudioNotifier> providesAudioNotifierProvider;

  private Provider<SharedPreference<Boolean>>
      provideSeenWelcomeScreenTutorialPreferenceProvider;

  private Provider<SharedPreference<Boolean>>
      provideSeenMyGlucoseTutorialPreferenceProvider;

  private Provider<SharedPreference<Boolean>>
      provideSeenTrendArrowTutorialPreferenceProvider;

  private Provider<SharedPreference<Boolean>>
      provideAlarmTutorialCompletedOncePreferenceProvider;

  private Provider<SharedPreference<Boolean>>
      provideAlarmSetCheckFirstTimePreferenceProvider;

  private Provider<SharedPreference<Boolean>>
      provideSeenGlucoseBackgroundTutorialPreferenceProvider;

  private PrefsModule_ProvideTextToSpeechFactory provideTextToSpeechProvider;

  private Provider<SharedPreference<TextToSpeechEnable>>
      provideTextToSpeechPreferenceProvider;

  private Provider<SharedPreference<Integer>>
      providePendingTermsOfUseVersionPreferenceProvider;

  private Provider<SharedPreference<Integer>>
      providePendingPrivacyNoticeVersionPreferenceProvider;

  private Provider<SharedPreference<Boolean>>
      provideSeenTreatmentDecisionsSymbolTutorialPreferenceProvider;

  private Provider<SharedPreference<Boolean>>
      provideSeenTreatmentDecisionsSensorTutorialPreferenceProvider;

  private Provider<SharedPreference<String>>
      provideApplicationIdProvider;

  private Provider<SharedPreference<String>> provideUserTokenProvider;

  private ReleaseAppModule releaseAppModule;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<UserProfile> userProfileProvider;

  private Provider<SharedPreference<Float>>
      provideGlucoseTargetMinPreferenceProvider;

  private Provider<SharedPreference<Float>>
      provideGlucoseTargetMaxPreferenceProvider;

  private PrefsModule_ProvideGlucoseTargetRangeFactory
      provideGlucoseTargetRangeProvider;

  private Provider<GsonBuilder> provideGsonBuilderProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Interceptor> provideInterceptorForNewYuProvider;

  private Provider<NetworkService> provideNetworkServiceProvider;

  private Provider<GlucoseFormatter> provideGlucoseFormatterProvider;

  private Provider<ObservableGlucoseFormatter>
      provideObservableGlucoseFormatterProvider;

  private Provider<Observable<CarbohydrateUnit>>
      provideObservableCarbUnitsProvider;

  private Provider<Observable<GlucoseUnit>> provideObservableGlucoseUnitsProvider;

  private AppModule_ProvideInitialIntentFactory provideInitialIntentProvider;

  private AppModule_ProvidePendingLicenseAgreementFactory
      providePendingLicenseAgreementProvider;

  private AppModule_ProvidePendingTermsOfUseUpdateFactory
      providePendingTermsOfUseUpdateProvider;

  private AppModule_ProvidePendingPrivacyNoticeUpdateFactory
      providePendingPrivacyNoticeUpdateProvider;

  private AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory
      providePendingLicenseAgreementUpdateIntentProvider;

  private ReleaseAppModule_ProvideVersionCodeFactory provideVersionCodeProvider;

  private Provider<Retrofit> provideRetrofitForNewyuProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OneStepApi> provideOneStepApiProvider;

  /**
   * This is a second OneStepApi binding, separate from provideOneStepApiProvider. The two are
   * distinct fields and are not interchangeable by type alone.
   */
  private Provider<OneStepApi> provideOneStepApiProvider2;

  private Provider<LabelingServerApi> provideLabelingServerApiProvider;

  private Provider<LabelingService> provideLabelingServiceProvider;

  private Provider<AlarmsManager> provideAlarmsManagerProvider;

  private Provider<BleManager> provideBleManagerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private SensorModule_ProvideSensorActivatedInWarmupFactory
      provideSensorActivatedInWarmupProvider;

  private Provider<String> provideNumeraGatewayProvider;

  private Provider<Observable<ReminderEntity>> provideScheduledRemindersProvider;

  private Provider<ApplicationConfigurationValues>
      provideApplicationConfigurationValuesProvider;

  private Provider<SharedPreference<LocalDate>>
      provideDateOfBirthPreferenceProvider;

  private Provider<LicenseAgreement> providePrivacyNoticeProvider;

  private Provider<List<UserSetting>> provideSettingsProvider;

  private SettingsModule_ProvideSetupCompletionStatusFactory
      provideSetupCompletionStatusProvider;

  private Provider<List<UserSetting>> provideWizardSettingsProvider;

  private Provider<SharedPreference<Long>>
      provideLastAgreementCheckTimePreferenceProvider;

  private Provider provideDefaultSasProvider;

  private Provider<DefaultNfcRfModule> provideDefaultNfcRfModuleProvider;

  private Provider<NfcRfModule> provideNfcRfModuleProvider;

  private AppModule_ProvidePhoneLanguageFactory providePhoneLanguageProvider;

  private Provider<ApplicationRegion> provideApplicationRegionProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private NetworkModule_ProvidedNetworkReachableFactory providedNetworkReachableProvider;

  private ReleaseNetworkModule_ProvideNetworkReachabilityFactory provideNetworkReachabilityProvider;

  private Provider<SharedPreference<String>> provideFirstNamePreferenceProvider;

  private Provider<SharedPreference<String>> provideLastNamePreferenceProvider;

  private Provider<SharedPreference<String>> provideCountryPreferenceProvider;

  private Provider<NewSensorAction> provideNewSensorActionProvider;

  private Provider<SharedPreference<String>> provideActiveSensorToUploadProvider;

  private Provider<String> provideNumeraDomainProvider;

  private Provider<ActivityLifecycleListener> provideActivityLifecycleListenerProvider;

  private Provider<ActivityContainer> provideActivityContainerProvider;

  private Provider<LicenseAgreement> provideTermsOfUseProvider;

  private Provider<List<LicenseAgreement>> provideLicenseAgreementsProvider;

  private Provider<String> provideDeviceIdProvider;

  private Provider<TimeOsFunctions> provideTimeOsFunctionsProvider;

  private Provider<AndroidSqliteDatabase> provideDefaultSensorDatabaseProvider;

  private Provider<GlucoseUnit> provideDefaultUnitOfMeasureProvider;

  private Provider<String> provideCountryNameProvider;

  private Provider<String> provideCountryCodeProvider;

  private Provider<String> provideEmailProvider;

  private ReleaseAppModule_ProvideNetworkTimeEnabledFactory provideNetworkTimeEnabledProvider;

  private Provider<SharedPreference<Boolean>> provideLicenseCheckRequiredPreferenceProvider;

  private UnitOfMeasureSetting_Factory unitOfMeasureSettingProvider;

  private TrendArrowTutorialSetting_Factory trendArrowTutorialSettingProvider;

  private CarbohydrateUnitsSetting_Factory carbohydrateUnitsSettingProvider;

  private ScanSoundSetting_Factory scanSoundSettingProvider;

  private TextToSpeechSetting_Factory textToSpeechSettingProvider;

  private GlucoseBackgroundColorSettings_Factory glucoseBackgroundColorSettingsProvider;

  private MyGlucoseTutorialSetting_Factory myGlucoseTutorialSettingProvider;

  private TreatmentDecisionsSymbol_Factory treatmentDecisionsSymbolProvider;

  private TreatmentDecisionsSensor_Factory treatmentDecisionsSensorProvider;

  private TargetGlucoseRangeSetting_Factory targetGlucoseRangeSettingProvider;

  private WelcomeSetting_Factory welcomeSettingProvider;

  /**
   * The constructor is private, so instances come only from builder(). initialize runs before
   * initialize2, and both finish before the constructor returns. Any getter therefore sees every
   * field populated, as long as neither initializer calls a getter itself.
   */
  private DaggerAppComponent(Builder builder) {
    this.initialize(builder);
    this.initialize2(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new UniversalUploadFactory and then injects its members. Callers never
   * share an instance through this method.
   */
  private UniversalUploadFactory getUniversalUploadFactory() {
    return injectUniversalUploadFactory(UniversalUploadFactory_Factory.newUniversalUploadFactory());
  }

  /**
   * This is resolved anew on every call from the shared RxSharedPreferences. The preference
   * wrapper is therefore not cached here, even though the store behind it is one object.
   */
  private SharedPreference<SensorNotificationType> getLastAcknowledgedSensorNotificationTypeSharedPreferenceOfSensorNotificationType() {
    return PrefsModule_ProvideLastDismissedNotificationTypeFactory.proxyProvideLastDismissedNotificationType(prefsModule, provideRxSharedPreferencesProvider.get());
  }

  /**
   * A new presenter implementation is built on each call. The email preference goes in through the
   * constructor, and the rest is injected afterwards. So the constructor argument is available
   * before member injection runs.
   */
  private AccountLoginPresenterImpl getAccountLoginPresenterImpl() {
    return injectAccountLoginPresenterImpl(AccountLoginPresenterImpl_Factory.newAccountLoginPresenterImpl(provideEmailPreferenceProvider.get()));
  }

  /**
   * The module receives a newly built implementation each time. Two calls therefore yield two
   * separate presenters unless the module itself keeps one.
   */
  private AccountLoginPresenter getAccountLoginPresenter() {
    return PresentersModule_ProvideAccountLoginPresenterFactory.proxyProvideAccountLoginPresenter(presentersModule, getAccountLoginPresenterImpl());
  }

  /**
   * The unit is produced from the preference at call time rather than stored in a field. Callers
   * get whatever the preference holds when they ask, not the value seen at construction.
   */
  private GlucoseUnit getGlucoseUnit() {
    return PrefsModule_ProvideGlucoseUnitsFactory.proxyProvideGlucoseUnits(prefsModule, provideGlucoseUnitsPreferenceProvider.get());
  }

  /**
   * This is derived from the Application each time it is called. A language change made while the
   * app runs is not held back by this component.
   */
  private String getAppLocaleString() {
    return AppModule_ProvideAppLanguageFactory.proxyProvideAppLanguage(appModule, provideApplicationProvider.get());
  }

  /**
   * SensorUsagePresenterImpl is constructed here with no dependencies, and a new one is made per
   * call.
   */
  private SensorUsagePresenter getSensorUsagePresenter() {
    return PresentersModule_ProvideSensorUsagePresenterFactory.proxyProvideSensorUsagePresenter(presentersModule, new SensorUsagePresenterImpl());
  }

  /**
   * This is built per call from the previous sensor serial preference, so it sees the serial
   * stored at the moment it is requested.
   */
  private AllowJoiningPreviouslyStartedSensorPredicate getAllowJoiningPreviouslyStartedSensorPredicate() {
    return SensorModule_ProvideAllowJoiningPreviouslyStartedSensorPredicateFactory.proxyProvideAllowJoiningPreviouslyStartedSensorPredicate(sensorModule, providePreviousSensorSerialProvider.get());
  }

  /**
   * This uses the same previous sensor serial preference as the joining predicate above, and is
   * likewise built anew on each call.
   */
  private AllowEnablingStreamingPreviouslyStartedSensorPredicate getAllowEnablingStreamingPreviouslyStartedSensorPredicate() {
    return SensorModule_ProvideAllowEnablingStreamingPreviouslyStartedSensorPredicateFactory.proxyProvideAllowEnablingStreamingPreviouslyStartedSensorPredicate(sensorModule, providePreviousSensorSerialProvider.get());
  }

}
