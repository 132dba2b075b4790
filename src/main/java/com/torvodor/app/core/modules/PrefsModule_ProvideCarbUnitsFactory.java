/*
 * Dagger factory for the plain carbohydrate unit: get() takes the carb-unit SharedPreference from
 * its provider and returns the value PrefsModule.provideCarbUnits reads from it. The static proxy
 * does the same read for a preference handed in directly.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideCarbUnitsFactory implements Factory<CarbohydrateUnit> {
  private final PrefsModule module;

  private final Provider<SharedPreference<CarbohydrateUnit>> unitProvider;

  public PrefsModule_ProvideCarbUnitsFactory(
      PrefsModule module, Provider<SharedPreference<CarbohydrateUnit>> unitProvider) {
    this.module = module;
    this.unitProvider = unitProvider;
  }

  @Override
  public CarbohydrateUnit get() {
    // Each call reads the preference again, so the unit returned reflects what is stored at that
    // moment; a null unit throws NullPointerException.
    return
        Preconditions.checkNotNull(module.provideCarbUnits(unitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideCarbUnitsFactory create(
      PrefsModule module, Provider<SharedPreference<CarbohydrateUnit>> unitProvider) {
    return new PrefsModule_ProvideCarbUnitsFactory(module, unitProvider);
  }

  public static CarbohydrateUnit proxyProvideCarbUnits(
      PrefsModule instance, SharedPreference<CarbohydrateUnit> pref) {
    return Preconditions.checkNotNull(instance.provideCarbUnits(pref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
