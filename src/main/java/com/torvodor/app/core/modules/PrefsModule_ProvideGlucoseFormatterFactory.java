/*
 * Produces the GlucoseFormatter. Unlike the other factories here, it passes the GlucoseUnit
 * provider itself to PrefsModule.provideGlucoseFormatter instead of a resolved unit. The module
 * therefore decides when, and how often, to fetch a unit. The static proxy takes the provider as
 * an argument too. A null formatter causes NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideGlucoseFormatterFactory implements Factory<GlucoseFormatter> {
  private final PrefsModule module;

  private final Provider<GlucoseUnit> unitPreferenceProvider;

  public PrefsModule_ProvideGlucoseFormatterFactory(PrefsModule module,
      Provider<GlucoseUnit> unitPreferenceProvider) {
    this.module = module;
    this.unitPreferenceProvider = unitPreferenceProvider;
  }

  @Override
  public GlucoseFormatter get() {
    // Note that no .get() is called on unitPreferenceProvider here. Resolving it at this point
    // would fix a single GlucoseUnit at creation time instead of letting the formatter fetch one
    // later.
    return Preconditions.checkNotNull(module.provideGlucoseFormatter(unitPreferenceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideGlucoseFormatterFactory create(PrefsModule module,
      Provider<GlucoseUnit> unitPreferenceProvider) {
    return new PrefsModule_ProvideGlucoseFormatterFactory(module, unitPreferenceProvider);
  }

  public static GlucoseFormatter proxyProvideGlucoseFormatter(PrefsModule instance,
      Provider<GlucoseUnit> unitPreference) {
    return Preconditions.checkNotNull(instance.provideGlucoseFormatter(unitPreference), "Cannot return null from a non-@Nullable @Provides method");
  }
}
