/*
 * Builds the SharedPreference<String> that backs the last name from an RxSharedPreferences
 * instance, calling PrefsModule.provideLastNamePreference each time get() runs. The static proxy
 * does the same for callers that already hold the RxSharedPreferences, and both paths throw
 * NullPointerException instead of returning null.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideLastNamePreferenceFactory
    implements Factory<SharedPreference<String>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideLastNamePreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<String> get() {
    // Nothing is cached here: each call resolves preferencesProvider and invokes the module method
    // again.
    return Preconditions.checkNotNull(
        module.provideLastNamePreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideLastNamePreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideLastNamePreferenceFactory(module, preferencesProvider);
  }

  /**
   * Skips the provider and uses the passed preferences directly.
   */
  public static SharedPreference<String> proxyProvideLastNamePreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideLastNamePreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
