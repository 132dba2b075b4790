/*
 * Creates the SharedPreference<String> for the email by passing the RxSharedPreferences from its
 * provider to PrefsModule.provideEmailPreference. Its output type matches the input of the email
 * String factory. create only wires the module and provider into a new factory.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideEmailPreferenceFactory implements Factory<SharedPreference<String>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideEmailPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<String> get() {
    // The provider is resolved on each call, so each get() hands the module whichever
    // RxSharedPreferences the provider returns at that moment.
    return Preconditions.checkNotNull(module.provideEmailPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideEmailPreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideEmailPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<String> proxyProvideEmailPreference(PrefsModule instance,
      RxSharedPreferences preferences) {
    // This path skips the provider and takes the RxSharedPreferences as an argument, but it
    // applies the same null rule as get().
    return Preconditions.checkNotNull(instance.provideEmailPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
