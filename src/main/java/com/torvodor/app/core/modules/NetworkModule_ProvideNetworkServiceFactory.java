package com.torvodor.app.core.modules;

import com.torvodor.app.network.NetworkService;
import com.torvodor.app.network.NumeraNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  private final NetworkModule module;
  private final Provider<NumeraNetworkService> serviceProvider;

  public NetworkModule_ProvideNetworkServiceFactory(NetworkModule module,
      Provider<NumeraNetworkService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NetworkService get() {
    // The service is fetched from the provider on every call and nothing is cached here. A null
    // return raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideNetworkService(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideNetworkServiceFactory create(NetworkModule module,
      Provider<NumeraNetworkService> serviceProvider) {
    return new NetworkModule_ProvideNetworkServiceFactory(module, serviceProvider);
  }

  /**
   * Static counterpart for a caller that already holds the service, with the same null check.
   */
  public static NetworkService proxyProvideNetworkService(NetworkModule instance,
      NumeraNetworkService service) {
    return Preconditions.checkNotNull(instance.provideNetworkService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
