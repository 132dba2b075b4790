/*
 * Builds the SharedPreference<Long> for the last agreement check time by passing the
 * RxSharedPreferences from its provider to PrefsModule.provideLastAgreementCheckTimePreference.
 * create wires the module and provider into a new factory. The static proxy performs the same
 * module call with a resolved RxSharedPreferences. A null preference is rejected with
 * NullPointerException on either path.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideLastAgreementCheckTimePreferenceFactory implements Factory<SharedPreference<Long>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideLastAgreementCheckTimePreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Long> get() {
    // Nothing is cached here: each get() fetches the preferences and asks the module again. The
    // module alone decides which Long value the preference holds.
    return Preconditions.checkNotNull(module.provideLastAgreementCheckTimePreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideLastAgreementCheckTimePreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideLastAgreementCheckTimePreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<Long> proxyProvideLastAgreementCheckTimePreference(PrefsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideLastAgreementCheckTimePreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
