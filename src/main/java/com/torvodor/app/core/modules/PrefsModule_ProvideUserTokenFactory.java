/*
 * Supplies a SharedPreference<String> for the user token by handing the RxSharedPreferences store
 * from its provider to PrefsModule.provideUserToken. Only the preference object passes through
 * here; reading or writing the token string happens wherever the preference is used.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideUserTokenFactory implements Factory<SharedPreference<String>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideUserTokenFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<String> get() {
    // The preference object itself must be non-null or NullPointerException is thrown; the token
    // value it holds is not checked here.
    return Preconditions.checkNotNull(module.provideUserToken(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideUserTokenFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideUserTokenFactory(module, preferencesProvider);
  }

  public static SharedPreference<String> proxyProvideUserToken(PrefsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideUserToken(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
