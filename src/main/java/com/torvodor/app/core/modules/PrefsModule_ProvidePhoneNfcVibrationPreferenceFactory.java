/*
 * Builds the Boolean SharedPreference for phone NFC vibration by feeding the RxSharedPreferences
 * from preferencesProvider into PrefsModule.providePhoneNfcVibrationPreference. Nothing is
 * resolved at construction; each get() performs the lookup and module call anew and throws
 * NullPointerException if the module yields null.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvidePhoneNfcVibrationPreferenceFactory
    implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  /**
   * The other RxSharedPreferences-based factories here share this input type, and each passes it
   * to a different module method.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvidePhoneNfcVibrationPreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    return Preconditions.checkNotNull(
        module.providePhoneNfcVibrationPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvidePhoneNfcVibrationPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvidePhoneNfcVibrationPreferenceFactory(
        module, preferencesProvider);
  }

  /**
   * Same null rule as get(), but the caller supplies preferences directly.
   */
  public static SharedPreference<Boolean> proxyProvidePhoneNfcVibrationPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.providePhoneNfcVibrationPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
