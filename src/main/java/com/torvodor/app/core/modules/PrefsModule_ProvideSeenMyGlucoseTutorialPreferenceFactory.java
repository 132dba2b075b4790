/*
 * Exposes the my-glucose tutorial flag as a SharedPreference<Boolean> for injection. Each get()
 * asks preferencesProvider for the RxSharedPreferences store again and passes it to
 * PrefsModule.provideSeenMyGlucoseTutorialPreference, so what comes back depends on how that
 * provider and module method are scoped.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideSeenMyGlucoseTutorialPreferenceFactory implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideSeenMyGlucoseTutorialPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    // Preconditions.checkNotNull returns the value unchanged when it is present, and throws
    // NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideSeenMyGlucoseTutorialPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideSeenMyGlucoseTutorialPreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideSeenMyGlucoseTutorialPreferenceFactory(module, preferencesProvider);
  }

  /**
   * Applies the same null check as get() but skips the provider, so a caller with its own store
   * can invoke the module method directly.
   */
  public static SharedPreference<Boolean> proxyProvideSeenMyGlucoseTutorialPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideSeenMyGlucoseTutorialPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
