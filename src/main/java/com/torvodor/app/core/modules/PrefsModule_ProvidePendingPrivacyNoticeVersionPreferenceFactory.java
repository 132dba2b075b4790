/*
 * Supplies the Integer SharedPreference that records a pending privacy-notice version, created by
 * PrefsModule.providePendingPrivacyNoticeVersionPreference from RxSharedPreferences. get() draws
 * that input from preferencesProvider each time, and
 * proxyProvidePendingPrivacyNoticeVersionPreference accepts it as an argument; both verify that
 * the module result is non-null before returning it.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The stored value type is Integer, unlike the Boolean and String preferences that other factories
 * here build from the same RxSharedPreferences input.
 */
public final class PrefsModule_ProvidePendingPrivacyNoticeVersionPreferenceFactory
    implements Factory<SharedPreference<Integer>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvidePendingPrivacyNoticeVersionPreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Integer> get() {
    // Repeated calls repeat the module call, because nothing is cached in this class.
    return Preconditions.checkNotNull(
        module.providePendingPrivacyNoticeVersionPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvidePendingPrivacyNoticeVersionPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvidePendingPrivacyNoticeVersionPreferenceFactory(
        module, preferencesProvider);
  }

  public static SharedPreference<Integer>
      proxyProvidePendingPrivacyNoticeVersionPreference(PrefsModule instance,
          RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.providePendingPrivacyNoticeVersionPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
