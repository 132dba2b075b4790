/*
 * Provides the Boolean SharedPreference for overriding the network time check, built by
 * PrefsModule.provideOverrideNetworkTimeCheckPreference from the RxSharedPreferences returned by
 * preferencesProvider. get() and the static proxy share one contract: call the module method once
 * per invocation and throw NullPointerException if it returns null.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideOverrideNetworkTimeCheckPreferenceFactory
    implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  /**
   * Resolved inside get(), not in the constructor, so creating the factory does not yet touch
   * preferences.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideOverrideNetworkTimeCheckPreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideOverrideNetworkTimeCheckPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideOverrideNetworkTimeCheckPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideOverrideNetworkTimeCheckPreferenceFactory(
        module, preferencesProvider);
  }

  /**
   * For callers that already have an RxSharedPreferences; the provider is bypassed.
   */
  public static SharedPreference<Boolean> proxyProvideOverrideNetworkTimeCheckPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideOverrideNetworkTimeCheckPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
