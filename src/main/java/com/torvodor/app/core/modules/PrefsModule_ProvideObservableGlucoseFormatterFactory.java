/*
 * Supplies an ObservableGlucoseFormatter built by PrefsModule.provideObservableGlucoseFormatter
 * from an Observable<GlucoseUnit>. In get(), unitsProvider yields that stream and the module wraps
 * it, while proxyProvideObservableGlucoseFormatter accepts the stream directly; either way a null
 * formatter triggers a NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.formatters.ObservableGlucoseFormatter;
import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PrefsModule_ProvideObservableGlucoseFormatterFactory
    implements Factory<ObservableGlucoseFormatter> {
  private final PrefsModule module;

  /**
   * Provides an Observable of units, not a fixed GlucoseUnit, and matches the type that
   * PrefsModule_ProvideObservableGlucoseUnitsFactory produces.
   */
  private final Provider<Observable<GlucoseUnit>> unitsProvider;

  public PrefsModule_ProvideObservableGlucoseFormatterFactory(
      PrefsModule module, Provider<Observable<GlucoseUnit>> unitsProvider) {
    this.module = module;
    this.unitsProvider = unitsProvider;
  }

  @Override
  public ObservableGlucoseFormatter get() {
    // Each call resolves a fresh value from unitsProvider and asks the module again.
    return Preconditions.checkNotNull(
        module.provideObservableGlucoseFormatter(unitsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideObservableGlucoseFormatterFactory create(
      PrefsModule module, Provider<Observable<GlucoseUnit>> unitsProvider) {
    return new PrefsModule_ProvideObservableGlucoseFormatterFactory(module, unitsProvider);
  }

  public static ObservableGlucoseFormatter proxyProvideObservableGlucoseFormatter(
      PrefsModule instance, Observable<GlucoseUnit> units) {
    return Preconditions.checkNotNull(
        instance.provideObservableGlucoseFormatter(units),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
