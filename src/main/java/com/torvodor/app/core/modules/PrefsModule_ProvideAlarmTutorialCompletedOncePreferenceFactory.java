/*
 * Dagger factory for the alarm-tutorial-completed flag: it holds the module and a provider of
 * RxSharedPreferences, and get() combines them by calling
 * PrefsModule.provideAlarmTutorialCompletedOncePreference. create and the static proxy give the
 * same result, the proxy taking a module instance and prefs directly.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideAlarmTutorialCompletedOncePreferenceFactory
    implements Factory<SharedPreference<Boolean>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideAlarmTutorialCompletedOncePreferenceFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<Boolean> get() {
    // The provider is consulted on every call and the module method re-run each time, with a null
    // result rejected through Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideAlarmTutorialCompletedOncePreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideAlarmTutorialCompletedOncePreferenceFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideAlarmTutorialCompletedOncePreferenceFactory(module, preferencesProvider);
  }

  public static SharedPreference<Boolean>
      proxyProvideAlarmTutorialCompletedOncePreference(PrefsModule instance, RxSharedPreferences prefs) {
    // Same null check as get(), with the prefs given by the caller.
    return
        Preconditions.checkNotNull(instance.provideAlarmTutorialCompletedOncePreference(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
