/*
 * Builds the SharedPreference<GlucoseUnit> for the glucose unit by giving the RxSharedPreferences
 * from its provider to PrefsModule.provideGlucoseUnitsPreference. Its result type matches the
 * input of the GlucoseUnit factory. The static proxy runs the module call directly for callers
 * holding an RxSharedPreferences. Both paths throw NullPointerException on a null result.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideGlucoseUnitsPreferenceFactory implements Factory<SharedPreference<GlucoseUnit>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideGlucoseUnitsPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<GlucoseUnit> get() {
    // The preferences are resolved on every call, and the module builds the preference again each
    // time.
    return Preconditions.checkNotNull(module.provideGlucoseUnitsPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideGlucoseUnitsPreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideGlucoseUnitsPreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<GlucoseUnit> proxyProvideGlucoseUnitsPreference(PrefsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideGlucoseUnitsPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
