/*
 * Converts the glucose-unit SharedPreference into an Observable<GlucoseUnit> via
 * PrefsModule.provideObservableGlucoseUnits. get() resolves the preference from unitProvider on
 * every call and forwards it, and the proxy does the same with a preference the caller passes;
 * both refuse a null Observable by throwing NullPointerException with a fixed message.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Its Observable<GlucoseUnit> output matches the type that
 * PrefsModule_ProvideObservableGlucoseFormatterFactory takes through unitsProvider.
 */
public final class PrefsModule_ProvideObservableGlucoseUnitsFactory
    implements Factory<Observable<GlucoseUnit>> {
  private final PrefsModule module;

  private final Provider<SharedPreference<GlucoseUnit>> unitProvider;

  public PrefsModule_ProvideObservableGlucoseUnitsFactory(
      PrefsModule module, Provider<SharedPreference<GlucoseUnit>> unitProvider) {
    this.module = module;
    this.unitProvider = unitProvider;
  }

  @Override
  public Observable<GlucoseUnit> get() {
    return Preconditions.checkNotNull(
        module.provideObservableGlucoseUnits(unitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments only; no preference is read until get() runs.
   */
  public static PrefsModule_ProvideObservableGlucoseUnitsFactory create(
      PrefsModule module, Provider<SharedPreference<GlucoseUnit>> unitProvider) {
    return new PrefsModule_ProvideObservableGlucoseUnitsFactory(module, unitProvider);
  }

  public static Observable<GlucoseUnit> proxyProvideObservableGlucoseUnits(
      PrefsModule instance, SharedPreference<GlucoseUnit> unit) {
    return Preconditions.checkNotNull(
        instance.provideObservableGlucoseUnits(unit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
