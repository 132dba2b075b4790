/*
 * Fills the dependency fields of a UniversalUploadFactory from six providers, in Dagger's
 * MembersInjector form. The constructor, or create, only holds the providers. injectMembers then
 * writes each field through a public static inject method, and each of those methods can also be
 * called alone to set a single field. Time functions, device id and application are resolved by
 * get() once, at injection time. The glucose unit, carbohydrate unit and glucose target fields
 * receive the Provider itself, so the factory has to call get() on each read and sees whatever
 * value the provider gives at that moment.
 */
package com.torvodor.app.services;

import android.app.Application;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.apache.commons.lang3.Range;

public final class UniversalUploadFactory_MembersInjector implements MembersInjector<UniversalUploadFactory> {
  /**
   * Providers are only held here; the constructor makes no get() calls, so nothing is resolved
   * until injectMembers runs.
   */
  private final Provider<TimeOsFunctions> timeFunctionsProvider;
  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;
  private final Provider<CarbohydrateUnit> mCarbohydrateUnitsSettingProvider;

  private final Provider<String> deviceIdProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<Range<Float>> glucoseTargetProvider;

  public UniversalUploadFactory_MembersInjector(
      Provider<TimeOsFunctions> timeFunctionsProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider,
      Provider<CarbohydrateUnit> mCarbohydrateUnitsSettingProvider,
      Provider<String> deviceIdProvider,
      Provider<Application> applicationProvider,
      Provider<Range<Float>> glucoseTargetProvider) {
    this.timeFunctionsProvider = timeFunctionsProvider;
    this.mGlucoseUnitSettingProvider = mGlucoseUnitSettingProvider;
    this.mCarbohydrateUnitsSettingProvider = mCarbohydrateUnitsSettingProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.applicationProvider = applicationProvider;
    this.glucoseTargetProvider = glucoseTargetProvider;
  }

  public static MembersInjector<UniversalUploadFactory> create(
      Provider<TimeOsFunctions> timeFunctionsProvider,
      Provider<GlucoseUnit> mGlucoseUnitSetting,
      Provider<CarbohydrateUnit> mCarbohydrateUnitsSetting,
      Provider<String> deviceIdProvider,
      Provider<Application> applicationProvider,
      Provider<Range<Float>> glucoseTargetProvider) {
    return new UniversalUploadFactory_MembersInjector(
        timeFunctionsProvider,
        mGlucoseUnitSetting,
        mCarbohydrateUnitsSetting,
        deviceIdProvider,
        applicationProvider,
        glucoseTargetProvider);
  }

  @Override
  public void injectMembers(UniversalUploadFactory instance) {
    // Resolved now, so an already injected factory does not see a later change in what this
    // provider, the device id provider or the application provider returns.
    injectTimeFunctions(instance, timeFunctionsProvider.get());
    // Passes the provider rather than a value, so the unit setting is read fresh on each later
    // get().
    injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    injectMCarbohydrateUnitsSetting(instance, mCarbohydrateUnitsSettingProvider);
    injectDeviceId(instance, deviceIdProvider.get());
    injectApplication(instance, applicationProvider.get());
    // Like the units, the target range stays a provider, so an edit to the target can reach the
    // factory after injection.
    injectGlucoseTarget(instance, glucoseTargetProvider);
  }

  public static void injectTimeFunctions(
      UniversalUploadFactory instance, TimeOsFunctions timeFunctions) {
    instance.timeFunctions = timeFunctions;
  }

  public static void injectMGlucoseUnitSetting(
      UniversalUploadFactory instance, Provider<GlucoseUnit> mGlucoseUnitSetting) {
    instance.mGlucoseUnitSetting = mGlucoseUnitSetting;
  }

  public static void injectMCarbohydrateUnitsSetting(
      UniversalUploadFactory instance,
      Provider<CarbohydrateUnit> mCarbohydrateUnitsSetting) {
    instance.mCarbohydrateUnitsSetting = mCarbohydrateUnitsSetting;
  }

  public static void injectDeviceId(UniversalUploadFactory instance, String deviceId) {
    instance.deviceId = deviceId;
  }

  public static void injectApplication(UniversalUploadFactory instance, Application application) {
    instance.application = application;
  }

  public static void injectGlucoseTarget(UniversalUploadFactory instance,
      Provider<Range<Float>> glucoseTarget) {
    instance.glucoseTarget = glucoseTarget;
  }
}
