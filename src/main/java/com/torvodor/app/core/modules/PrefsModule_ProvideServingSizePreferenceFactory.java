/*
 * Builds the serving-size SharedPreference<Float> from two inputs, the RxSharedPreferences store
 * and the ApplicationConfigurationValues, which PrefsModule.provideServingSizePreference combines.
 * get() resolves both providers on each call and delegates. create and the static proxy give the
 * same construction path, without and with ready-made arguments.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ApplicationConfigurationValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideServingSizePreferenceFactory implements Factory<SharedPreference<Float>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * Second dependency, which the module method needs alongside the store; none of the other
   * preference factories here takes configuration values.
   */
  private final Provider<ApplicationConfigurationValues> appConfigProvider;

  public PrefsModule_ProvideServingSizePreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<ApplicationConfigurationValues> appConfigProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public SharedPreference<Float> get() {
    // Java evaluates arguments left to right, so the store provider is queried before the
    // configuration provider, and an exception from the first means the second is never called. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideServingSizePreference(preferencesProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideServingSizePreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<ApplicationConfigurationValues> appConfigProvider) {
    return new PrefsModule_ProvideServingSizePreferenceFactory(module, preferencesProvider, appConfigProvider);
  }

  public static SharedPreference<Float> proxyProvideServingSizePreference(PrefsModule instance,
      RxSharedPreferences preferences, ApplicationConfigurationValues appConfig) {
    return Preconditions.checkNotNull(instance.provideServingSizePreference(preferences, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
