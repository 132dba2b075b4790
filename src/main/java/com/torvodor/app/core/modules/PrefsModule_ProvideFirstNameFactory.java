/*
 * Turns a SharedPreference<String> into the first name as a plain String. get() resolves the
 * preference from its provider and passes it to PrefsModule.provideFirstName. The static proxy
 * does the same with a preference supplied directly. A null name from the module causes
 * NullPointerException rather than being returned.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideFirstNameFactory implements Factory<String> {
  private final PrefsModule module;

  private final Provider<SharedPreference<String>> preferenceProvider;

  public PrefsModule_ProvideFirstNameFactory(PrefsModule module,
      Provider<SharedPreference<String>> preferenceProvider) {
    this.module = module;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public String get() {
    // Both the provider lookup and the module call repeat on every get(), so the String reflects
    // what the module derives at the time of the call.
    return Preconditions.checkNotNull(module.provideFirstName(preferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideFirstNameFactory create(PrefsModule module,
      Provider<SharedPreference<String>> preferenceProvider) {
    return new PrefsModule_ProvideFirstNameFactory(module, preferenceProvider);
  }

  public static String proxyProvideFirstName(PrefsModule instance,
      SharedPreference<String> preference) {
    return Preconditions.checkNotNull(instance.provideFirstName(preference), "Cannot return null from a non-@Nullable @Provides method");
  }
}
