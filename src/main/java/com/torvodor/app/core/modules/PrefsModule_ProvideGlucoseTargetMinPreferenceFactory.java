/*
 * Builds the SharedPreference<Float> holding the lower glucose target by passing the
 * RxSharedPreferences from its provider to PrefsModule.provideGlucoseTargetMinPreference. Its
 * result type matches the min argument of the glucose target range factory. The static proxy does
 * the same module call with an RxSharedPreferences passed in. A null preference raises
 * NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideGlucoseTargetMinPreferenceFactory implements Factory<SharedPreference<Float>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideGlucoseTargetMinPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Float> get() {
    // The provider lookup and the module call both repeat on every get(), with the same null rule
    // as the proxy below.
    return Preconditions.checkNotNull(module.provideGlucoseTargetMinPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideGlucoseTargetMinPreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideGlucoseTargetMinPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<Float> proxyProvideGlucoseTargetMinPreference(PrefsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideGlucoseTargetMinPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
