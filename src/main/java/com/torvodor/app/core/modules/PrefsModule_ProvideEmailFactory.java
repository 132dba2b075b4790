/*
 * Exposes the email as a plain String. get() takes a SharedPreference<String> from its provider
 * and passes it to PrefsModule.provideEmail. The static proxy does the same for a preference the
 * caller supplies. A null result from the module ends in NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideEmailFactory implements Factory<String> {
  private final PrefsModule module;

  private final Provider<SharedPreference<String>> emailProvider;

  public PrefsModule_ProvideEmailFactory(PrefsModule module,
      Provider<SharedPreference<String>> emailProvider) {
    this.module = module;
    this.emailProvider = emailProvider;
  }

  @Override
  public String get() {
    // Nothing is stored between calls: every get() fetches the preference and calls provideEmail
    // again.
    return Preconditions.checkNotNull(module.provideEmail(emailProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideEmailFactory create(PrefsModule module,
      Provider<SharedPreference<String>> emailProvider) {
    return new PrefsModule_ProvideEmailFactory(module, emailProvider);
  }

  public static String proxyProvideEmail(PrefsModule instance, SharedPreference<String> email) {
    return Preconditions.checkNotNull(instance.provideEmail(email), "Cannot return null from a non-@Nullable @Provides method");
  }
}
