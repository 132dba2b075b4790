/*
 * Turns the carbohydrate-unit SharedPreference into an Observable<CarbohydrateUnit> through
 * PrefsModule.provideObservableCarbUnits. Control flows from get() to unitProvider for the
 * preference, then into the module, and the resulting Observable is checked for null before it is
 * returned.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PrefsModule_ProvideObservableCarbUnitsFactory
    implements Factory<Observable<CarbohydrateUnit>> {
  private final PrefsModule module;

  /**
   * Depends on another preference binding rather than on RxSharedPreferences directly, so a
   * SharedPreference<CarbohydrateUnit> must be obtainable before this factory can produce
   * anything.
   */
  private final Provider<SharedPreference<CarbohydrateUnit>> unitProvider;

  public PrefsModule_ProvideObservableCarbUnitsFactory(
      PrefsModule module, Provider<SharedPreference<CarbohydrateUnit>> unitProvider) {
    this.module = module;
    this.unitProvider = unitProvider;
  }

  @Override
  public Observable<CarbohydrateUnit> get() {
    return Preconditions.checkNotNull(
        module.provideObservableCarbUnits(unitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideObservableCarbUnitsFactory create(
      PrefsModule module, Provider<SharedPreference<CarbohydrateUnit>> unitProvider) {
    return new PrefsModule_ProvideObservableCarbUnitsFactory(module, unitProvider);
  }

  /**
   * Same contract as get(), but the caller supplies the preference instead of the provider.
   */
  public static Observable<CarbohydrateUnit> proxyProvideObservableCarbUnits(
      PrefsModule instance, SharedPreference<CarbohydrateUnit> unit) {
    return Preconditions.checkNotNull(
        instance.provideObservableCarbUnits(unit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
