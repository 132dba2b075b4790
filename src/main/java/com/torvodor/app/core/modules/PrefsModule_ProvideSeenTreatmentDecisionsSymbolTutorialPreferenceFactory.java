/*
 * Hands the treatment-decisions symbol tutorial flag, a SharedPreference<Boolean>, to whatever
 * injects it. get() pulls the RxSharedPreferences store from its provider at call time, not at
 * construction, and passes it to the PrefsModule method. create wraps the constructor, and the
 * static proxy runs the module method on arguments the caller supplies.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideSeenTreatmentDecisionsSymbolTutorialPreferenceFactory implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  /**
   * Queried only inside get(), so constructing this factory does not touch the preference store.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideSeenTreatmentDecisionsSymbolTutorialPreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    return Preconditions.checkNotNull(module.provideSeenTreatmentDecisionsSymbolTutorialPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideSeenTreatmentDecisionsSymbolTutorialPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideSeenTreatmentDecisionsSymbolTutorialPreferenceFactory(module, preferencesProvider);
  }

  /**
   * Mirrors the null check in get(): a null return from the module throws NullPointerException
   * rather than being passed on.
   */
  public static SharedPreference<Boolean> proxyProvideSeenTreatmentDecisionsSymbolTutorialPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideSeenTreatmentDecisionsSymbolTutorialPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
