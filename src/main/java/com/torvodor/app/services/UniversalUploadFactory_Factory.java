/*
 * Dagger-style factory that builds a UniversalUploadFactory and fills its injected members from
 * six providers. Every call to get() creates a fresh instance. The time functions, device id and
 * application are resolved once at that moment, while the glucose unit, carbohydrate unit and
 * glucose target are handed over as providers, so their current values are read each time device
 * settings are built.
 */
package com.torvodor.app.services;

import android.app.Application;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.commons.lang3.Range;

public final class UniversalUploadFactory_Factory implements Factory<UniversalUploadFactory> {
  /**
   * Only stores the providers; none of them is called until get().
   */
  private final Provider<TimeOsFunctions> timeFunctionsProvider;
  private final Provider<GlucoseUnit> mGlucoseUnitSettingProvider;
  private final Provider<CarbohydrateUnit> mCarbohydrateUnitsSettingProvider;
  private final Provider<String> deviceIdProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<Range<Float>> glucoseTargetProvider;

  public UniversalUploadFactory_Factory(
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

  /**
   * Constructs through the empty constructor before injecting, so the fields are unset until the
   * injector calls below finish.
   */
  @Override
  public UniversalUploadFactory get() {
    UniversalUploadFactory instance = newUniversalUploadFactory();
    UniversalUploadFactory_MembersInjector.injectTimeFunctions(instance, timeFunctionsProvider.get());
    UniversalUploadFactory_MembersInjector.injectMGlucoseUnitSetting(instance, mGlucoseUnitSettingProvider);
    UniversalUploadFactory_MembersInjector.injectMCarbohydrateUnitsSetting(instance, mCarbohydrateUnitsSettingProvider);
    UniversalUploadFactory_MembersInjector.injectDeviceId(instance, deviceIdProvider.get());
    UniversalUploadFactory_MembersInjector.injectApplication(instance, applicationProvider.get());
    UniversalUploadFactory_MembersInjector.injectGlucoseTarget(instance, glucoseTargetProvider);
    return instance;
  }

  /**
   * Static creator that takes the same six providers, in the same order, as the constructor.
   */
  public static UniversalUploadFactory_Factory create(
      Provider<TimeOsFunctions> timeFunctionsProvider,
      Provider<GlucoseUnit> mGlucoseUnitSettingProvider,
      Provider<CarbohydrateUnit> mCarbohydrateUnitsSettingProvider,
      Provider<String> deviceIdProvider,
      Provider<Application> applicationProvider,
      Provider<Range<Float>> glucoseTargetProvider) {
    return new UniversalUploadFactory_Factory(
        timeFunctionsProvider,
        mGlucoseUnitSettingProvider,
        mCarbohydrateUnitsSettingProvider,
        deviceIdProvider,
        applicationProvider,
        glucoseTargetProvider);
  }

  /**
   * Builds the instance without injecting anything, so callers of this method must set the members
   * themselves.
   */
  public static UniversalUploadFactory newUniversalUploadFactory() {
    return new UniversalUploadFactory();
  }
}
