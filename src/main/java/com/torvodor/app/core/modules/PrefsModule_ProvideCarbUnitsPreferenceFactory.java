/*
 * Dagger factory that builds the carb-unit SharedPreference by passing the provider's
 * RxSharedPreferences to PrefsModule.provideCarbUnitsPreference. Its get() output is what the
 * carb-unit value and Observable bindings read from, and the static proxy offers the same
 * construction for arguments supplied directly.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideCarbUnitsPreferenceFactory
    implements Factory<SharedPreference<CarbohydrateUnit>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideCarbUnitsPreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<CarbohydrateUnit> get() {
    // Builds a new wrapper per call, since this factory stores nothing, and rejects a null result
    // with NullPointerException.
    return
        Preconditions.checkNotNull(module.provideCarbUnitsPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideCarbUnitsPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideCarbUnitsPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<CarbohydrateUnit>
      proxyProvideCarbUnitsPreference(PrefsModule instance, RxSharedPreferences prefs) {
    // Same non-null check, without a Provider.
    return Preconditions.checkNotNull(instance.provideCarbUnitsPreference(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
