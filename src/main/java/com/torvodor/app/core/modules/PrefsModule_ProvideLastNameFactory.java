/*
 * Supplies the last-name String by asking preferenceProvider for a SharedPreference<String> and
 * passing it to PrefsModule.provideLastName on every get() call. Both get() and the static proxy
 * reject a null result with a NullPointerException, so callers always receive a non-null String.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideLastNameFactory implements Factory<String> {
  private final PrefsModule module;

  /**
   * Resolved again on each get(), so the scope of whatever backs this provider decides whether the
   * same preference object is reused.
   */
  private final Provider<SharedPreference<String>> preferenceProvider;

  public PrefsModule_ProvideLastNameFactory(
      PrefsModule module, Provider<SharedPreference<String>> preferenceProvider) {
    this.module = module;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideLastName(preferenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideLastNameFactory create(
      PrefsModule module, Provider<SharedPreference<String>> preferenceProvider) {
    return new PrefsModule_ProvideLastNameFactory(module, preferenceProvider);
  }

  public static String proxyProvideLastName(
      PrefsModule instance, SharedPreference<String> preference) {
    return Preconditions.checkNotNull(
        instance.provideLastName(preference),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
