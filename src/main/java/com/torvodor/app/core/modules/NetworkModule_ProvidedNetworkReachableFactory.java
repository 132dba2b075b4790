package com.torvodor.app.core.modules;

import com.torvodor.app.types.NetworkStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidedNetworkReachableFactory implements Factory<NetworkStatus> {
  private final NetworkModule module;
  private final Provider<Boolean> isReachableProvider;

  public NetworkModule_ProvidedNetworkReachableFactory(NetworkModule module,
      Provider<Boolean> isReachableProvider) {
    this.module = module;
    this.isReachableProvider = isReachableProvider;
  }

  @Override
  public NetworkStatus get() {
    // A null NetworkStatus from the module raises a NullPointerException.
    return Preconditions.checkNotNull(module.providedNetworkReachable(isReachableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidedNetworkReachableFactory create(NetworkModule module,
      Provider<Boolean> isReachableProvider) {
    return new NetworkModule_ProvidedNetworkReachableFactory(module, isReachableProvider);
  }

  /**
   * Takes the Boolean directly, for callers that have already resolved the flag.
   */
  public static NetworkStatus proxyProvidedNetworkReachable(NetworkModule instance,
      Boolean isReachable) {
    return Preconditions.checkNotNull(instance.providedNetworkReachable(isReachable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
