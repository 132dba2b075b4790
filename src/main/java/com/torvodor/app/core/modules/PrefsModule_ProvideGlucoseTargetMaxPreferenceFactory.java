/*
 * Builds the SharedPreference<Float> holding the upper glucose target by passing the
 * RxSharedPreferences from its provider to PrefsModule.provideGlucoseTargetMaxPreference. Its
 * result type matches the max argument of the glucose target range factory. The static proxy runs
 * the same module call for callers with an RxSharedPreferences in hand. Both paths reject null.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideGlucoseTargetMaxPreferenceFactory implements Factory<SharedPreference<Float>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideGlucoseTargetMaxPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Float> get() {
    // Each call resolves the preferences and asks the module again; nothing is kept between calls.
    return Preconditions.checkNotNull(module.provideGlucoseTargetMaxPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideGlucoseTargetMaxPreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideGlucoseTargetMaxPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<Float> proxyProvideGlucoseTargetMaxPreference(PrefsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideGlucoseTargetMaxPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
