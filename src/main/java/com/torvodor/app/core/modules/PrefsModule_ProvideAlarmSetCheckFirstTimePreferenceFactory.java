/*
 * Dagger factory for the first-time alarm-setting flag: get() fetches RxSharedPreferences from the
 * stored provider and passes it to PrefsModule.provideAlarmSetCheckFirstTimePreference. The static
 * create builds the factory, and the static proxy calls the same module method with arguments
 * supplied by the caller.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideAlarmSetCheckFirstTimePreferenceFactory
    implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideAlarmSetCheckFirstTimePreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    // No caching happens here, so every get() builds a fresh wrapper over the same key; a null
    // from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNull(module.provideAlarmSetCheckFirstTimePreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideAlarmSetCheckFirstTimePreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideAlarmSetCheckFirstTimePreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<Boolean>
      proxyProvideAlarmSetCheckFirstTimePreference(
          PrefsModule instance, RxSharedPreferences prefs) {
    // Applies the same non-null check without going through a Provider.
    return Preconditions.checkNotNull(instance.provideAlarmSetCheckFirstTimePreference(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
