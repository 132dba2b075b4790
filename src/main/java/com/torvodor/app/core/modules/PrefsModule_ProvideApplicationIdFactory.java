/*
 * Dagger factory that supplies the application-id SharedPreference by passing the provider's
 * RxSharedPreferences to PrefsModule.provideApplicationId. get() is the path used through the
 * provider graph; the static proxy takes a module instance and prefs directly and applies the same
 * non-null rule.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideApplicationIdFactory
    implements Factory<SharedPreference<String>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideApplicationIdFactory(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<String> get() {
    // Re-runs the module method on every call rather than keeping a value, and throws
    // NullPointerException if it ever returns null.
    return
        Preconditions.checkNotNull(module.provideApplicationId(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideApplicationIdFactory create(
      PrefsModule module, Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideApplicationIdFactory(module, preferencesProvider);
  }

  public static SharedPreference<String> proxyProvideApplicationId(
      PrefsModule instance, RxSharedPreferences prefs) {
    return Preconditions.checkNotNull(instance.provideApplicationId(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
