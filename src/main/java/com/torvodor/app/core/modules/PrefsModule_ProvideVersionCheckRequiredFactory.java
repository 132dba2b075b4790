/*
 * Turns the version-check-required preference into a plain Boolean for injection. get() fetches a
 * SharedPreference<Boolean> from preferenceProvider, and PrefsModule.provideVersionCheckRequired
 * derives the value from it. Its input is a preference object, not the raw store.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideVersionCheckRequiredFactory implements Factory<Boolean> {
  private final PrefsModule module;

  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public PrefsModule_ProvideVersionCheckRequiredFactory(PrefsModule module,
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.module = module;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public Boolean get() {
    // A null Boolean from the module throws NullPointerException, so injected code never sees null
    // in place of true or false.
    return Preconditions.checkNotNull(module.provideVersionCheckRequired(preferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideVersionCheckRequiredFactory create(PrefsModule module,
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new PrefsModule_ProvideVersionCheckRequiredFactory(module, preferenceProvider);
  }

  public static Boolean proxyProvideVersionCheckRequired(PrefsModule instance,
      SharedPreference<Boolean> preference) {
    return Preconditions.checkNotNull(instance.provideVersionCheckRequired(preference), "Cannot return null from a non-@Nullable @Provides method");
  }
}
