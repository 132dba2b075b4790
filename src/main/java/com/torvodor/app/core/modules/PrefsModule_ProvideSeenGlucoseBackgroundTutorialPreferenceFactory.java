/*
 * Supplies the glucose-background tutorial flag, a SharedPreference<Boolean>, to the dependency
 * graph. get() takes an RxSharedPreferences store from its provider and hands it to PrefsModule,
 * which builds the preference. The static create method builds the factory from the module and the
 * provider. The static proxy method calls the same module method with a store the caller already
 * holds.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideSeenGlucoseBackgroundTutorialPreferenceFactory implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideSeenGlucoseBackgroundTutorialPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    // A null result throws NullPointerException carrying this message, so a module method that
    // returns null fails here rather than at the injection site.
    return Preconditions.checkNotNull(module.provideSeenGlucoseBackgroundTutorialPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideSeenGlucoseBackgroundTutorialPreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideSeenGlucoseBackgroundTutorialPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<Boolean> proxyProvideSeenGlucoseBackgroundTutorialPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideSeenGlucoseBackgroundTutorialPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
