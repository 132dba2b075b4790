/*
 * Provides the trend-arrow tutorial flag as an injectable SharedPreference<Boolean>, built by
 * PrefsModule from the RxSharedPreferences store that preferencesProvider returns. The instance
 * path through get() and the static proxy path both call the same module method, and both reject a
 * null result.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideSeenTrendArrowTutorialPreferenceFactory implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideSeenTrendArrowTutorialPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    // The store is fetched inside this call, so each get() delegates to the module again instead
    // of reusing an earlier result.
    return Preconditions.checkNotNull(module.provideSeenTrendArrowTutorialPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder that only forwards both arguments to the constructor; it does no checking of
   * them.
   */
  public static PrefsModule_ProvideSeenTrendArrowTutorialPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideSeenTrendArrowTutorialPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<Boolean> proxyProvideSeenTrendArrowTutorialPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideSeenTrendArrowTutorialPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
