/*
 * Builds the injectable SharedPreference<Boolean> for the treatment-decisions sensor tutorial
 * flag. The module instance and the store provider are fixed at construction. get() then resolves
 * the store and delegates to PrefsModule each time it runs, and create and the proxy method offer
 * static entry points to the same path.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideSeenTreatmentDecisionsSensorTutorialPreferenceFactory implements Factory<SharedPreference<Boolean>> {
  /**
   * Module whose provideSeenTreatmentDecisionsSensorTutorialPreference method does the actual
   * construction; the factory holds it for its whole lifetime.
   */
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideSeenTreatmentDecisionsSensorTutorialPreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    // Throws NullPointerException with the given message if the module yields null, so callers
    // never receive a null preference.
    return Preconditions.checkNotNull(module.provideSeenTreatmentDecisionsSensorTutorialPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideSeenTreatmentDecisionsSensorTutorialPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideSeenTreatmentDecisionsSensorTutorialPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<Boolean> proxyProvideSeenTreatmentDecisionsSensorTutorialPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideSeenTreatmentDecisionsSensorTutorialPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
