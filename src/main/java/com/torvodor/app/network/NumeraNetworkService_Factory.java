/*
 * Builds network service objects for Dagger by creating each one with its no-argument constructor
 * and then filling its members one at a time through the companion members injector. The
 * constructor only stores 29 providers and calls none of them. get() resolves the providers when a
 * service is built and hands the results over in a fixed order. Three dependencies (target range,
 * app locale and device locale) are handed over as providers rather than values, so the service
 * resolves those itself later. create() is the static entry point that mirrors the constructor,
 * and newNumeraNetworkService() returns an instance with no members set.
 */
package com.torvodor.app.network;

import android.app.Application;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.google.gson.Gson;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.ScanSound;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import org.apache.commons.lang3.Range;
import org.joda.time.LocalDate;

/**
 * Nothing in this class caches a built service, so every call to get() returns a distinct instance
 * with its own freshly resolved dependencies.
 */
public final class NumeraNetworkService_Factory implements Factory<NumeraNetworkService> {
  /**
   * Preference-backed members are injected as the preference holder objects, not as values read
   * from them, so the service reads the stored value when it uses the holder.
   */
  private final Provider<SharedPreference<String>> savedTokenProvider;

  private final Provider<SharedPreference<String>> activeSensorToUploadProvider;

  private final Provider<SharedPreference<String>> previousSensorProvider;

  /**
   * Plain String dependencies are resolved once in get(), so each service keeps the value the
   * binding returned when that service was built.
   */
  private final Provider<String> domainProvider;

  private final Provider<String> gatewayProvider;

  private final Provider<NumeraWebApi> numeraProvider;

  private final Provider<SharedPreference<GlucoseUnit>> glucoseUnitSharedPreferenceProvider;

  /**
   * This provider is passed to the service as is and is never called here, so the range is looked
   * up only when the service asks for it.
   */
  private final Provider<Range<Float>> targetRangeProvider;

  private final Provider<SharedPreference<String>> applicationIdPreferenceProvider;

  private final Provider<SharedPreference<String>> accountIdPreferenceProvider;

  private final Provider<SharedPreference<String>> firstNamePreferenceProvider;

  private final Provider<SharedPreference<String>> lastNamePreferenceProvider;

  private final Provider<SharedPreference<String>> emailPreferenceProvider;

  private final Provider<SharedPreference<LocalDate>> dateOfBirthPreferenceProvider;

  private final Provider<SharedPreference<String>> countryPreferenceProvider;

  private final Provider<SharedPreference<Boolean>> versionCheckRequiredProvider;

  private final Provider<SharedPreference<Float>> servingSizePreferenceProvider;

  /**
   * The minimum and maximum come from separate holders, and nothing here checks that the minimum
   * is at or below the maximum.
   */
  private final Provider<SharedPreference<Float>> minPreferenceProvider;

  private final Provider<SharedPreference<Float>> maxPreferenceProvider;

  private final Provider<SharedPreference<CarbohydrateUnit>> carbUnitPreferenceProvider;

  private final Provider<SharedPreference<ScanSound>> scanSoundSharedPreferenceProvider;

  /**
   * The whole list is fetched in a single get() call and injected as that list.
   */
  private final Provider<List<LicenseAgreement>> licenseAgreementsProvider;

  /**
   * Like the target range, both locale providers go to the service unresolved, so the string is
   * taken whenever the service calls get() on them.
   */
  private final Provider<String> appLocaleProvider;

  private final Provider<String> deviceLocaleProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<TimeOsFunctions> timeFunctionsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SAS> sasProvider;

  /**
   * Only stores references, with no null checks and no provider calls, so the factory can be built
   * before any of its dependencies can actually be produced.
   */
  public NumeraNetworkService_Factory(
      Provider<SharedPreference<String>> savedTokenProvider,
      Provider<SharedPreference<String>> activeSensorToUploadProvider,
      Provider<SharedPreference<String>> previousSensorProvider,
      Provider<String> domainProvider,
      Provider<String> gatewayProvider,
      Provider<NumeraWebApi> numeraProvider,
      Provider<SharedPreference<GlucoseUnit>> glucoseUnitSharedPreferenceProvider,
      Provider<Range<Float>> targetRangeProvider,
      Provider<SharedPreference<String>> applicationIdPreferenceProvider,
      Provider<SharedPreference<String>> accountIdPreferenceProvider,
      Provider<SharedPreference<String>> firstNamePreferenceProvider,
      Provider<SharedPreference<String>> lastNamePreferenceProvider,
      Provider<SharedPreference<String>> emailPreferenceProvider,
      Provider<SharedPreference<LocalDate>> dateOfBirthPreferenceProvider,
      Provider<SharedPreference<String>> countryPreferenceProvider,
      Provider<SharedPreference<Boolean>> versionCheckRequiredProvider,
      Provider<SharedPreference<Float>> servingSizePreferenceProvider,
      Provider<SharedPreference<Float>> minPreferenceProvider,
      Provider<SharedPreference<Float>> maxPreferenceProvider,
      Provider<SharedPreference<CarbohydrateUnit>> carbUnitPreferenceProvider,
      Provider<SharedPreference<ScanSound>> scanSoundSharedPreferenceProvider,
      Provider<List<LicenseAgreement>> licenseAgreementsProvider,
      Provider<String> appLocaleProvider,
      Provider<String> deviceLocaleProvider,
      Provider<Gson> mGsonProvider,
      Provider<TimeOsFunctions> timeFunctionsProvider,
      Provider<Application> applicationProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SAS> sasProvider) {
    // Each assignment only copies a reference, so the order of these lines has no effect. The
    // parameter order does matter, because create() passes its arguments by position.
    this.savedTokenProvider = savedTokenProvider;
    this.activeSensorToUploadProvider = activeSensorToUploadProvider;
    this.previousSensorProvider = previousSensorProvider;
    this.domainProvider = domainProvider;
    this.gatewayProvider = gatewayProvider;
    this.numeraProvider = numeraProvider;
    this.glucoseUnitSharedPreferenceProvider = glucoseUnitSharedPreferenceProvider;
    this.targetRangeProvider = targetRangeProvider;
    this.applicationIdPreferenceProvider = applicationIdPreferenceProvider;
    this.accountIdPreferenceProvider = accountIdPreferenceProvider;
    this.firstNamePreferenceProvider = firstNamePreferenceProvider;
    this.lastNamePreferenceProvider = lastNamePreferenceProvider;
    this.emailPreferenceProvider = emailPreferenceProvider;
    this.dateOfBirthPreferenceProvider = dateOfBirthPreferenceProvider;
    this.countryPreferenceProvider = countryPreferenceProvider;
    this.versionCheckRequiredProvider = versionCheckRequiredProvider;
    this.servingSizePreferenceProvider = servingSizePreferenceProvider;
    this.minPreferenceProvider = minPreferenceProvider;
    this.maxPreferenceProvider = maxPreferenceProvider;
    this.carbUnitPreferenceProvider = carbUnitPreferenceProvider;
    this.scanSoundSharedPreferenceProvider = scanSoundSharedPreferenceProvider;
    this.licenseAgreementsProvider = licenseAgreementsProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.deviceLocaleProvider = deviceLocaleProvider;
    this.mGsonProvider = mGsonProvider;
    this.timeFunctionsProvider = timeFunctionsProvider;
    this.applicationProvider = applicationProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.sasProvider = sasProvider;
  }

  /**
   * Each call builds a new service. If any provider throws during injection, the exception
   * propagates and the half-filled instance is discarded, along with any members already set on
   * it.
   */
  @Override
  public NumeraNetworkService get() {
    // The constructor takes no arguments, so every injected member is still unset while it runs.
    // Code in the service's constructor therefore cannot rely on any of them.
    NumeraNetworkService instance = new NumeraNetworkService();
    // Each value-style provider is called exactly once per get(), so a binding that creates new
    // objects gives every service its own copy.
    NumeraNetworkService_MembersInjector.injectSavedToken(instance, savedTokenProvider.get());
    NumeraNetworkService_MembersInjector.injectActiveSensorToUpload(instance, activeSensorToUploadProvider.get());
    NumeraNetworkService_MembersInjector.injectPreviousSensor(instance, previousSensorProvider.get());
    NumeraNetworkService_MembersInjector.injectDomain(instance, domainProvider.get());
    NumeraNetworkService_MembersInjector.injectGateway(instance, gatewayProvider.get());
    NumeraNetworkService_MembersInjector.injectNumera(instance, numeraProvider.get());
    NumeraNetworkService_MembersInjector.injectGlucoseUnitSharedPreference(instance, glucoseUnitSharedPreferenceProvider.get());
    // Passing the provider itself means the service sees whatever the binding returns at the
    // moment it asks, not a value fixed here at build time.
    NumeraNetworkService_MembersInjector.injectTargetRange(instance, targetRangeProvider);
    NumeraNetworkService_MembersInjector.injectApplicationIdPreference(instance, applicationIdPreferenceProvider.get());
    NumeraNetworkService_MembersInjector.injectAccountIdPreference(instance, accountIdPreferenceProvider.get());
    NumeraNetworkService_MembersInjector.injectFirstNamePreference(instance, firstNamePreferenceProvider.get());
    NumeraNetworkService_MembersInjector.injectLastNamePreference(instance, lastNamePreferenceProvider.get());
    NumeraNetworkService_MembersInjector.injectEmailPreference(instance, emailPreferenceProvider.get());
    // The date-of-birth holder is typed for LocalDate, so it is injected as a holder of that type
    // rather than as text.
    NumeraNetworkService_MembersInjector.injectDateOfBirthPreference(instance, dateOfBirthPreferenceProvider.get());
    NumeraNetworkService_MembersInjector.injectCountryPreference(instance, countryPreferenceProvider.get());
    NumeraNetworkService_MembersInjector.injectVersionCheckRequired(instance, versionCheckRequiredProvider.get());
    NumeraNetworkService_MembersInjector.injectServingSizePreference(instance, servingSizePreferenceProvider.get());
    // The minimum and maximum holders are injected independently. Swapping these two providers
    // would still compile, because both are SharedPreference<Float>.
    NumeraNetworkService_MembersInjector.injectMinPreference(instance, minPreferenceProvider.get());
    NumeraNetworkService_MembersInjector.injectMaxPreference(instance, maxPreferenceProvider.get());
    NumeraNetworkService_MembersInjector.injectCarbUnitPreference(instance, carbUnitPreferenceProvider.get());
    NumeraNetworkService_MembersInjector.injectScanSoundSharedPreference(instance, scanSoundSharedPreferenceProvider.get());
    // The list reference is handed over as fetched. Whether the service gets its own copy depends
    // on what the binding returns.
    NumeraNetworkService_MembersInjector.injectLicenseAgreements(instance, licenseAgreementsProvider.get());
    // The app locale and device locale go in as providers, in the same unresolved way as the
    // target range.
    NumeraNetworkService_MembersInjector.injectAppLocale(instance, appLocaleProvider);
    NumeraNetworkService_MembersInjector.injectDeviceLocale(instance, deviceLocaleProvider);
    // The JSON converter, time functions, application, database and SAS values are resolved here
    // once, just like the preference holders above.
    NumeraNetworkService_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NumeraNetworkService_MembersInjector.injectTimeFunctions(instance, timeFunctionsProvider.get());
    NumeraNetworkService_MembersInjector.injectApplication(instance, applicationProvider.get());
    NumeraNetworkService_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    // This is the last member set. The instance is returned only after every injector call above
    // has finished.
    NumeraNetworkService_MembersInjector.injectSas(instance, sasProvider.get());
    // The caller receives a fully injected service. Every member set through a value-style
    // injector already holds its resolved object.
    return instance;
  }

  /**
   * Mirrors the constructor parameter for parameter. Because many parameters share a type, an
   * argument in the wrong position compiles without error yet wires the wrong holder into the
   * service. For example, firstNamePreferenceProvider and lastNamePreferenceProvider are both
   * Provider<SharedPreference<String>>.
   */
  public static NumeraNetworkService_Factory create(
      Provider<SharedPreference<String>> savedTokenProvider,
      Provider<SharedPreference<String>> activeSensorToUploadProvider,
      Provider<SharedPreference<String>> previousSensorProvider,
      Provider<String> domainProvider,
      Provider<String> gatewayProvider,
      Provider<NumeraWebApi> numeraProvider,
      Provider<SharedPreference<GlucoseUnit>> glucoseUnitSharedPreferenceProvider,
      Provider<Range<Float>> targetRangeProvider,
      Provider<SharedPreference<String>> applicationIdPreferenceProvider,
      Provider<SharedPreference<String>> accountIdPreferenceProvider,
      Provider<SharedPreference<String>> firstNamePreferenceProvider,
      Provider<SharedPreference<String>> lastNamePreferenceProvider,
      Provider<SharedPreference<String>> emailPreferenceProvider,
      Provider<SharedPreference<LocalDate>> dateOfBirthPreferenceProvider,
      Provider<SharedPreference<String>> countryPreferenceProvider,
      Provider<SharedPreference<Boolean>> versionCheckRequiredProvider,
      Provider<SharedPreference<Float>> servingSizePreferenceProvider,
      Provider<SharedPreference<Float>> minPreferenceProvider,
      Provider<SharedPreference<Float>> maxPreferenceProvider,
      Provider<SharedPreference<CarbohydrateUnit>> carbUnitPreferenceProvider,
      Provider<SharedPreference<ScanSound>> scanSoundSharedPreferenceProvider,
      Provider<List<LicenseAgreement>> licenseAgreementsProvider,
      Provider<String> appLocaleProvider,
      Provider<String> deviceLocaleProvider,
      Provider<Gson> mGsonProvider,
      Provider<TimeOsFunctions> timeFunctionsProvider,
      Provider<Application> applicationProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SAS> sasProvider) {
    // Forwards every argument in the same order as the constructor signature. Keep this list in
    // step with the constructor whenever a dependency is added or removed.
    return new NumeraNetworkService_Factory(savedTokenProvider, activeSensorToUploadProvider, previousSensorProvider, domainProvider, gatewayProvider, numeraProvider, glucoseUnitSharedPreferenceProvider, targetRangeProvider, applicationIdPreferenceProvider, accountIdPreferenceProvider, firstNamePreferenceProvider, lastNamePreferenceProvider, emailPreferenceProvider, dateOfBirthPreferenceProvider, countryPreferenceProvider, versionCheckRequiredProvider, servingSizePreferenceProvider, minPreferenceProvider, maxPreferenceProvider, carbUnitPreferenceProvider, scanSoundSharedPreferenceProvider, licenseAgreementsProvider, appLocaleProvider, deviceLocaleProvider, mGsonProvider, timeFunctionsProvider, applicationProvider, appDatabaseProvider, sasProvider);
  }

  /**
   * Returns a service with no members injected at all. A caller using it must inject every member
   * itself before the service is used.
   */
  public static NumeraNetworkService newNumeraNetworkService() {
    // Uses the same no-argument constructor as get() but skips every injector call.
    return new NumeraNetworkService();
  }
}
