/*
 * Dagger factory that yields the account-id SharedPreference by calling
 * PrefsModule.provideAccountId with the RxSharedPreferences from the injected provider. get()
 * serves the provider graph, while proxyProvideAccountId does the same work for a module instance
 * and prefs passed in directly.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideAccountIdFactory implements Factory<SharedPreference<String>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideAccountIdFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<String> get() {
    // Each call asks the provider again and re-runs the module method, since the factory keeps no
    // value; a null result throws NullPointerException with the message given.
    return Preconditions.checkNotNull(module.provideAccountId(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideAccountIdFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideAccountIdFactory(module, preferencesProvider);
  }

  public static SharedPreference<String> proxyProvideAccountId(
      PrefsModule instance, RxSharedPreferences prefs) {
    return Preconditions.checkNotNull(instance.provideAccountId(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
