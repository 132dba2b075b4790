/*
 * Builds the SharedPreference<String> for the first name by giving the RxSharedPreferences from
 * its provider to PrefsModule.provideFirstNamePreference. Its result type fits the first-name
 * String factory's provider. The static proxy runs the module call directly for callers holding an
 * RxSharedPreferences.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideFirstNamePreferenceFactory implements Factory<SharedPreference<String>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideFirstNamePreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<String> get() {
    // The null check guarantees that a caller of get() either receives a preference object or sees
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideFirstNamePreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideFirstNamePreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideFirstNamePreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<String> proxyProvideFirstNamePreference(PrefsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideFirstNamePreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
