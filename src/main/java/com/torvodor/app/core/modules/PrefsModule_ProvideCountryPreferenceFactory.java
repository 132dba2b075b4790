/*
 * Supplies the stored country preference by resolving an RxSharedPreferences instance and a
 * default country code String from its two providers and passing both to
 * PrefsModule.provideCountryPreference. The static create method only wires the three dependencies
 * into a new factory. proxyProvideCountryPreference performs the same module call with values the
 * caller already holds. Both paths turn a null result into a NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideCountryPreferenceFactory implements Factory<SharedPreference<String>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * Its only type is String, so which String reaches provideCountryPreference as the default
   * depends entirely on the provider passed to the constructor.
   */
  private final Provider<String> defaultCountryCodeProvider;

  public PrefsModule_ProvideCountryPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<String> defaultCountryCodeProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.defaultCountryCodeProvider = defaultCountryCodeProvider;
  }

  @Override
  public SharedPreference<String> get() {
    // Java evaluates the arguments left to right, so the preferences are fetched before the
    // default code. Nothing is cached: each get() asks the module for a new result.
    return Preconditions.checkNotNull(module.provideCountryPreference(preferencesProvider.get(), defaultCountryCodeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideCountryPreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<String> defaultCountryCodeProvider) {
    return new PrefsModule_ProvideCountryPreferenceFactory(module, preferencesProvider, defaultCountryCodeProvider);
  }

  public static SharedPreference<String> proxyProvideCountryPreference(PrefsModule instance,
      RxSharedPreferences preferences, String defaultCountryCode) {
    return Preconditions.checkNotNull(instance.provideCountryPreference(preferences, defaultCountryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
