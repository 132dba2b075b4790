package com.torvodor.app.core.modules;

import com.torvodor.app.types.ApplicationConfigurationValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNumeraDomainFactory implements Factory<String> {
  private final NetworkModule module;
  private final Provider<ApplicationConfigurationValues> appConfigProvider;

  public NetworkModule_ProvideNumeraDomainFactory(NetworkModule module,
      Provider<ApplicationConfigurationValues> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public String get() {
    // A null from provideNumeraDomain throws a NullPointerException, so the String that gets
    // injected is never null.
    return Preconditions.checkNotNull(module.provideNumeraDomain(appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideNumeraDomainFactory create(NetworkModule module,
      Provider<ApplicationConfigurationValues> appConfigProvider) {
    return new NetworkModule_ProvideNumeraDomainFactory(module, appConfigProvider);
  }

  public static String proxyProvideNumeraDomain(NetworkModule instance,
      ApplicationConfigurationValues appConfig) {
    return Preconditions.checkNotNull(instance.provideNumeraDomain(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
