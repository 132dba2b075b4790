/*
 * Produces the Integer SharedPreference for a pending terms-of-use version through
 * PrefsModule.providePendingTermsOfUseVersionPreference. Data flows from preferencesProvider into
 * the module method and out through a null check, so get() never returns null; the static proxy
 * applies the same flow to an RxSharedPreferences passed in directly.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvidePendingTermsOfUseVersionPreferenceFactory
    implements Factory<SharedPreference<Integer>> {
  private final PrefsModule module;

  /**
   * Consulted on each get(), so the factory itself keeps no preference instance.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvidePendingTermsOfUseVersionPreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Integer> get() {
    return Preconditions.checkNotNull(
        module.providePendingTermsOfUseVersionPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only records the module and provider; call get() to obtain the preference.
   */
  public static PrefsModule_ProvidePendingTermsOfUseVersionPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvidePendingTermsOfUseVersionPreferenceFactory(
        module, preferencesProvider);
  }

  public static SharedPreference<Integer> proxyProvidePendingTermsOfUseVersionPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.providePendingTermsOfUseVersionPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
