/*
 * Produces the Boolean SharedPreference for the license-check-required flag by passing the
 * resolved RxSharedPreferences into PrefsModule.provideLicenseCheckRequiredPreference. get() pulls
 * its input from preferencesProvider, while proxyProvideLicenseCheckRequiredPreference takes a
 * module instance and preferences already in hand, and both end in the same non-null check.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideLicenseCheckRequiredPreferenceFactory
    implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideLicenseCheckRequiredPreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    // The provider is consulted before the module method runs, so a failure while obtaining
    // RxSharedPreferences surfaces here rather than at construction.
    return Preconditions.checkNotNull(
        module.provideLicenseCheckRequiredPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; it stores both arguments without resolving either.
   */
  public static PrefsModule_ProvideLicenseCheckRequiredPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideLicenseCheckRequiredPreferenceFactory(
        module, preferencesProvider);
  }

  public static SharedPreference<Boolean> proxyProvideLicenseCheckRequiredPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideLicenseCheckRequiredPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
