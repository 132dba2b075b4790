/*
 * Creates the SharedPreference<ScanSound> from RxSharedPreferences via
 * PrefsModule.provideScanSoundPreference. This preference is the input type that
 * PrefsModule_ProvideScanSoundFactory and PrefsModule_ProvideObservableScanSoundFactory take
 * through their soundProvider fields, while get() here and the static proxy both reject a null
 * result with NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ScanSound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideScanSoundPreferenceFactory
    implements Factory<SharedPreference<ScanSound>> {
  private final PrefsModule module;

  /**
   * Resolved within every get(), so one factory instance can serve repeated requests without
   * holding the preference itself.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideScanSoundPreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<ScanSound> get() {
    return Preconditions.checkNotNull(
        module.provideScanSoundPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideScanSoundPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideScanSoundPreferenceFactory(module, preferencesProvider);
  }

  /**
   * Skips the provider; the caller passes preferences already obtained.
   */
  public static SharedPreference<ScanSound> proxyProvideScanSoundPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideScanSoundPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
