/*
 * Fills the injectable fields of a NumeraNetworkService that already exists, drawing each value
 * from one of twenty-nine providers held by this injector. The providers are passed once to create
 * or the constructor and kept in final fields. injectMembers then walks them in a fixed order,
 * calling get() on twenty-six of them and handing the other three to the service as providers.
 * Each value reaches the service through a static inject method that only assigns one field, so
 * those fields must be visible from this package. The static methods can also be called on their
 * own to set a single field without building the injector.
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

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import org.apache.commons.lang3.Range;
import org.joda.time.LocalDate;

/**
 * One instance can inject any number of services: it keeps no per-service state, and each
 * injectMembers call asks the providers again rather than reusing values from an earlier call.
 */
public final class NumeraNetworkService_MembersInjector implements MembersInjector<NumeraNetworkService> {
  /**
   * Nine providers in this class have the type Provider<SharedPreference<String>>, so the compiler
   * cannot catch two of them passed in swapped order; only their position in the constructor call
   * keeps them apart.
   */
  private final Provider<SharedPreference<String>> savedTokenProvider;

  private final Provider<SharedPreference<String>> activeSensorToUploadProvider;

  private final Provider<SharedPreference<String>> previousSensorProvider;

  /**
   * domainProvider, gatewayProvider, appLocaleProvider and deviceLocaleProvider all have the type
   * Provider<String>, so here too only argument position tells them apart.
   */
  private final Provider<String> domainProvider;

  private final Provider<String> gatewayProvider;

  private final Provider<NumeraWebApi> numeraProvider;

  private final Provider<SharedPreference<GlucoseUnit>> glucoseUnitSharedPreferenceProvider;

  /**
   * Unlike most providers here, this one is handed to the service itself rather than one value
   * from it. The service can call get() whenever it needs the range and receives whatever the
   * provider returns at that moment, not a range fixed at injection time.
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

  /**
   * servingSizePreferenceProvider, minPreferenceProvider and maxPreferenceProvider share the type
   * Provider<SharedPreference<Float>>, another group that only parameter order keeps apart.
   */
  private final Provider<SharedPreference<Float>> servingSizePreferenceProvider;

  private final Provider<SharedPreference<Float>> minPreferenceProvider;

  private final Provider<SharedPreference<Float>> maxPreferenceProvider;

  private final Provider<SharedPreference<CarbohydrateUnit>> carbUnitPreferenceProvider;

  private final Provider<SharedPreference<ScanSound>> scanSoundSharedPreferenceProvider;

  private final Provider<List<LicenseAgreement>> licenseAgreementsProvider;

  /**
   * Like targetRangeProvider, this provider and deviceLocaleProvider are stored in the service as
   * providers. Each later get() by the service reaches the provider again instead of reading a
   * locale captured during injection.
   */
  private final Provider<String> appLocaleProvider;

  private final Provider<String> deviceLocaleProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<TimeOsFunctions> timeFunctionsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SAS> sasProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs. The arguments must come in exactly this order, because each one is
   * assigned to the field of the same position.
   */
  public NumeraNetworkService_MembersInjector(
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
   * Static factory with the same parameter list as the constructor. It adds nothing beyond the new
   * call, so its parameter order and the argument order on the next return line must stay in step
   * with the constructor's.
   */
  public static MembersInjector<NumeraNetworkService> create(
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
    return new NumeraNetworkService_MembersInjector(savedTokenProvider, activeSensorToUploadProvider, previousSensorProvider, domainProvider, gatewayProvider, numeraProvider, glucoseUnitSharedPreferenceProvider, targetRangeProvider, applicationIdPreferenceProvider, accountIdPreferenceProvider, firstNamePreferenceProvider, lastNamePreferenceProvider, emailPreferenceProvider, dateOfBirthPreferenceProvider, countryPreferenceProvider, versionCheckRequiredProvider, servingSizePreferenceProvider, minPreferenceProvider, maxPreferenceProvider, carbUnitPreferenceProvider, scanSoundSharedPreferenceProvider, licenseAgreementsProvider, appLocaleProvider, deviceLocaleProvider, mGsonProvider, timeFunctionsProvider, applicationProvider, appDatabaseProvider, sasProvider);
  }

  @Override
  public void injectMembers(NumeraNetworkService instance) {
    // Each get() in this method runs once per injectMembers call. Whether two calls yield the same
    // object depends on the provider, not on this class. A null from any provider is stored as it
    // is, since none of the inject methods checks its argument.
    injectSavedToken(instance, savedTokenProvider.get());
    injectActiveSensorToUpload(instance, activeSensorToUploadProvider.get());
    injectPreviousSensor(instance, previousSensorProvider.get());
    injectDomain(instance, domainProvider.get());
    injectGateway(instance, gatewayProvider.get());
    injectNumera(instance, numeraProvider.get());
    injectGlucoseUnitSharedPreference(instance, glucoseUnitSharedPreferenceProvider.get());
    // Passes targetRangeProvider itself, not its get() result, which matches the
    // Provider<Range<Float>> parameter of injectTargetRange. Nothing is fetched here, so building
    // the range is put off until the service asks for it.
    injectTargetRange(instance, targetRangeProvider);
    injectApplicationIdPreference(instance, applicationIdPreferenceProvider.get());
    injectAccountIdPreference(instance, accountIdPreferenceProvider.get());
    injectFirstNamePreference(instance, firstNamePreferenceProvider.get());
    injectLastNamePreference(instance, lastNamePreferenceProvider.get());
    injectEmailPreference(instance, emailPreferenceProvider.get());
    injectDateOfBirthPreference(instance, dateOfBirthPreferenceProvider.get());
    injectCountryPreference(instance, countryPreferenceProvider.get());
    injectVersionCheckRequired(instance, versionCheckRequiredProvider.get());
    injectServingSizePreference(instance, servingSizePreferenceProvider.get());
    injectMinPreference(instance, minPreferenceProvider.get());
    injectMaxPreference(instance, maxPreferenceProvider.get());
    injectCarbUnitPreference(instance, carbUnitPreferenceProvider.get());
    injectScanSoundSharedPreference(instance, scanSoundSharedPreferenceProvider.get());
    injectLicenseAgreements(instance, licenseAgreementsProvider.get());
    // appLocale and deviceLocale are likewise passed as providers. The service's fields for them
    // hold Provider<String> and must call get() to read a locale string.
    injectAppLocale(instance, appLocaleProvider);
    injectDeviceLocale(instance, deviceLocaleProvider);
    injectMGson(instance, mGsonProvider.get());
    injectTimeFunctions(instance, timeFunctionsProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectSas(instance, sasProvider.get());
  }

  /**
   * Each static inject method assigns exactly one field and returns nothing, and injectMembers is
   * only a sequence of calls to them. Adding a field to the service therefore means a new provider
   * field, a constructor and create parameter in matching position, a line in injectMembers and a
   * method like this one.
   */
  public static void injectSavedToken(NumeraNetworkService instance,
      SharedPreference<String> savedToken) {
    instance.savedToken = savedToken;
  }

  public static void injectActiveSensorToUpload(NumeraNetworkService instance,
      SharedPreference<String> activeSensorToUpload) {
    instance.activeSensorToUpload = activeSensorToUpload;
  }

  public static void injectPreviousSensor(NumeraNetworkService instance,
      SharedPreference<String> previousSensor) {
    instance.previousSensor = previousSensor;
  }

  /**
   * Overwrites whatever the field held before. Calling it after injectMembers replaces only the
   * domain, while gateway and every other field keep their injected values.
   */
  public static void injectDomain(NumeraNetworkService instance, String domain) {
    instance.domain = domain;
  }

  public static void injectGateway(NumeraNetworkService instance, String gateway) {
    instance.gateway = gateway;
  }

  public static void injectNumera(NumeraNetworkService instance, NumeraWebApi numera) {
    instance.numera = numera;
  }

  public static void injectGlucoseUnitSharedPreference(NumeraNetworkService instance,
      SharedPreference<GlucoseUnit> glucoseUnitSharedPreference) {
    instance.glucoseUnitSharedPreference = glucoseUnitSharedPreference;
  }

  /**
   * Takes a Provider rather than a Range, because the service field holds the provider and
   * resolves the range itself on each use.
   */
  public static void injectTargetRange(NumeraNetworkService instance,
      Provider<Range<Float>> targetRange) {
    instance.targetRange = targetRange;
  }

  public static void injectApplicationIdPreference(NumeraNetworkService instance,
      SharedPreference<String> applicationIdPreference) {
    instance.applicationIdPreference = applicationIdPreference;
  }

  public static void injectAccountIdPreference(NumeraNetworkService instance,
      SharedPreference<String> accountIdPreference) {
    instance.accountIdPreference = accountIdPreference;
  }

  public static void injectFirstNamePreference(NumeraNetworkService instance,
      SharedPreference<String> firstNamePreference) {
    instance.firstNamePreference = firstNamePreference;
  }

  public static void injectLastNamePreference(NumeraNetworkService instance,
      SharedPreference<String> lastNamePreference) {
    instance.lastNamePreference = lastNamePreference;
  }

  public static void injectEmailPreference(NumeraNetworkService instance,
      SharedPreference<String> emailPreference) {
    instance.emailPreference = emailPreference;
  }

  public static void injectDateOfBirthPreference(NumeraNetworkService instance,
      SharedPreference<LocalDate> dateOfBirthPreference) {
    instance.dateOfBirthPreference = dateOfBirthPreference;
  }

  public static void injectCountryPreference(NumeraNetworkService instance,
      SharedPreference<String> countryPreference) {
    instance.countryPreference = countryPreference;
  }

  public static void injectVersionCheckRequired(NumeraNetworkService instance,
      SharedPreference<Boolean> versionCheckRequired) {
    instance.versionCheckRequired = versionCheckRequired;
  }

  public static void injectServingSizePreference(NumeraNetworkService instance,
      SharedPreference<Float> servingSizePreference) {
    instance.servingSizePreference = servingSizePreference;
  }

  public static void injectMinPreference(NumeraNetworkService instance,
      SharedPreference<Float> minPreference) {
    instance.minPreference = minPreference;
  }

  public static void injectMaxPreference(NumeraNetworkService instance,
      SharedPreference<Float> maxPreference) {
    instance.maxPreference = maxPreference;
  }

  public static void injectCarbUnitPreference(NumeraNetworkService instance,
      SharedPreference<CarbohydrateUnit> carbUnitPreference) {
    instance.carbUnitPreference = carbUnitPreference;
  }

  public static void injectScanSoundSharedPreference(NumeraNetworkService instance,
      SharedPreference<ScanSound> scanSoundSharedPreference) {
    instance.scanSoundSharedPreference = scanSoundSharedPreference;
  }

  /**
   * Stores the list reference exactly as given and makes no copy. Any later change to that list
   * object is therefore seen through the service's field.
   */
  public static void injectLicenseAgreements(NumeraNetworkService instance,
      List<LicenseAgreement> licenseAgreements) {
    instance.licenseAgreements = licenseAgreements;
  }

  /**
   * Accepts the provider, so tests or other callers can supply any Provider<String> whose get()
   * yields the locale the service should see.
   */
  public static void injectAppLocale(NumeraNetworkService instance, Provider<String> appLocale) {
    instance.appLocale = appLocale;
  }

  public static void injectDeviceLocale(NumeraNetworkService instance,
      Provider<String> deviceLocale) {
    instance.deviceLocale = deviceLocale;
  }

  /**
   * mGson is fetched once per injection and kept in the service until replaced, unlike the three
   * fields that hold providers.
   */
  public static void injectMGson(NumeraNetworkService instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectTimeFunctions(NumeraNetworkService instance,
      TimeOsFunctions timeFunctions) {
    instance.timeFunctions = timeFunctions;
  }

  public static void injectApplication(NumeraNetworkService instance, Application application) {
    instance.application = application;
  }

  public static void injectAppDatabase(NumeraNetworkService instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  /**
   * Last in the order used by injectMembers. If any earlier get() throws, injectMembers stops at
   * that point: the fields before it are already assigned, while this one and the others after the
   * failing step stay unset.
   */
  public static void injectSas(NumeraNetworkService instance, SAS sas) {
    instance.sas = sas;
  }
}
