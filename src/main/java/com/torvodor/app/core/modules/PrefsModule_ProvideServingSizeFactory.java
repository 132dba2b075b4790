/*
 * Reads the serving size as a Float for injection. get() obtains a SharedPreference<Float> from
 * its provider and lets PrefsModule.provideServingSize turn it into a value. Unlike the preference
 * factories, its input is a preference object rather than the raw store.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideServingSizeFactory implements Factory<Float> {
  private final PrefsModule module;

  private final Provider<SharedPreference<Float>> preferenceProvider;

  public PrefsModule_ProvideServingSizeFactory(PrefsModule module,
      Provider<SharedPreference<Float>> preferenceProvider) {
    this.module = module;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public Float get() {
    // A null Float from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(module.provideServingSize(preferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideServingSizeFactory create(PrefsModule module,
      Provider<SharedPreference<Float>> preferenceProvider) {
    return new PrefsModule_ProvideServingSizeFactory(module, preferenceProvider);
  }

  public static Float proxyProvideServingSize(PrefsModule instance,
      SharedPreference<Float> preference) {
    return Preconditions.checkNotNull(instance.provideServingSize(preference), "Cannot return null from a non-@Nullable @Provides method");
  }
}
