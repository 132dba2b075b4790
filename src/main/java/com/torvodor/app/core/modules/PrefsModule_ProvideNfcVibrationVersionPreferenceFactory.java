/*
 * Hands out the String SharedPreference for the NFC vibration version, built by
 * PrefsModule.provideNfcVibrationVersionPreference from the RxSharedPreferences that
 * preferencesProvider yields. Construction and create() only store the module and provider, so
 * nothing is read until get() is called, and every get() repeats the provider lookup and the
 * module call.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideNfcVibrationVersionPreferenceFactory
    implements Factory<SharedPreference<String>> {
  private final PrefsModule module;

  /**
   * Its get() supplies the argument for every module call made through this factory.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideNfcVibrationVersionPreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<String> get() {
    return Preconditions.checkNotNull(
        module.provideNfcVibrationVersionPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideNfcVibrationVersionPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideNfcVibrationVersionPreferenceFactory(
        module, preferencesProvider);
  }

  public static SharedPreference<String> proxyProvideNfcVibrationVersionPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    // A null from the module method becomes a NullPointerException carrying the message below, the
    // same rule get() enforces.
    return Preconditions.checkNotNull(
        instance.provideNfcVibrationVersionPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
