/*
 * Exposes the selected GlucoseUnit as a plain value. get() resolves a
 * SharedPreference<GlucoseUnit> from its provider and passes it to
 * PrefsModule.provideGlucoseUnits. The static proxy does the same with a preference the caller
 * supplies. A null unit ends in NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideGlucoseUnitsFactory implements Factory<GlucoseUnit> {
  private final PrefsModule module;

  private final Provider<SharedPreference<GlucoseUnit>> unitProvider;

  public PrefsModule_ProvideGlucoseUnitsFactory(PrefsModule module,
      Provider<SharedPreference<GlucoseUnit>> unitProvider) {
    this.module = module;
    this.unitProvider = unitProvider;
  }

  @Override
  public GlucoseUnit get() {
    // Each call reads the preference and runs provideGlucoseUnits afresh. Unit-dependent code that
    // goes through this provider, such as the glucose formatter factory, therefore gets a newly
    // computed unit on each get().
    return Preconditions.checkNotNull(module.provideGlucoseUnits(unitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideGlucoseUnitsFactory create(PrefsModule module,
      Provider<SharedPreference<GlucoseUnit>> unitProvider) {
    return new PrefsModule_ProvideGlucoseUnitsFactory(module, unitProvider);
  }

  public static GlucoseUnit proxyProvideGlucoseUnits(PrefsModule instance,
      SharedPreference<GlucoseUnit> unit) {
    return Preconditions.checkNotNull(instance.provideGlucoseUnits(unit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
