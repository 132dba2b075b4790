/*
 * Builds the SharedPreference<Boolean> for the version-check-required flag from the
 * RxSharedPreferences store supplied by preferencesProvider, via
 * PrefsModule.provideVersionCheckRequiredPreference. Its output type matches the input the Boolean
 * version-check factory asks for. get() serves injection, while create and the static proxy are
 * alternative entry points.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideVersionCheckRequiredPreferenceFactory implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideVersionCheckRequiredPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    // Fetches the store at call time, and throws NullPointerException with this message if the
    // module returns no preference.
    return Preconditions.checkNotNull(module.provideVersionCheckRequiredPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideVersionCheckRequiredPreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideVersionCheckRequiredPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<Boolean> proxyProvideVersionCheckRequiredPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideVersionCheckRequiredPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
