/*
 * Supplies the welcome-screen tutorial flag, a SharedPreference<Boolean>, for injection by passing
 * the RxSharedPreferences store from its provider to PrefsModule. get() serves injected use, while
 * the static proxy method lets a caller pass the module and store itself.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideSeenWelcomeScreenTutorialPreferenceFactory implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  /**
   * Resolved lazily in get(); whatever instance it returns there is what the module method
   * receives.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideSeenWelcomeScreenTutorialPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    // Fails with NullPointerException and this message if the module method returns null.
    return Preconditions.checkNotNull(module.provideSeenWelcomeScreenTutorialPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideSeenWelcomeScreenTutorialPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideSeenWelcomeScreenTutorialPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<Boolean> proxyProvideSeenWelcomeScreenTutorialPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideSeenWelcomeScreenTutorialPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
