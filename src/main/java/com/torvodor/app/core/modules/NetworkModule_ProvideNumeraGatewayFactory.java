package com.torvodor.app.core.modules;

import com.torvodor.app.types.ApplicationConfigurationValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNumeraGatewayFactory implements Factory<String> {
  private final NetworkModule module;
  private final Provider<ApplicationConfigurationValues> appConfigProvider;

  public NetworkModule_ProvideNumeraGatewayFactory(NetworkModule module,
      Provider<ApplicationConfigurationValues> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public String get() {
    // The configuration is read again on each call, and a null gateway value raises a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideNumeraGateway(appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideNumeraGatewayFactory create(NetworkModule module,
      Provider<ApplicationConfigurationValues> appConfigProvider) {
    return new NetworkModule_ProvideNumeraGatewayFactory(module, appConfigProvider);
  }

  public static String proxyProvideNumeraGateway(NetworkModule instance,
      ApplicationConfigurationValues appConfig) {
    return Preconditions.checkNotNull(instance.provideNumeraGateway(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
