/*
 * Returns the country code String from AppModule.provideCountryCode, which takes no inputs, so
 * this factory carries only the module.
 */
package com.torvodor.app.core.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCountryCodeFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideCountryCodeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Throws NullPointerException with the @Provides message if the module returns null. Otherwise
    // each get() returns whatever the module computes on that call.
    return Preconditions.checkNotNull(
        module.provideCountryCode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideCountryCodeFactory create(AppModule module) {
    return new AppModule_ProvideCountryCodeFactory(module);
  }

  public static String proxyProvideCountryCode(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCountryCode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
