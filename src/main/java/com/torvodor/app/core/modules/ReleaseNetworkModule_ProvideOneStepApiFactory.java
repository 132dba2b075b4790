/*
 * Supplies the unqualified OneStepApi by passing the RealServer-qualified one through
 * ReleaseNetworkModule.provideOneStepApi, which returns its argument, so each get() returns the
 * very object the qualified binding gave.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.network.OneStepApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseNetworkModule_ProvideOneStepApiFactory implements Factory<OneStepApi> {
  private final ReleaseNetworkModule module;

  /**
   * Provider for the RealServer-qualified OneStepApi; whether repeated gets share one instance
   * depends on that binding's scope.
   */
  private final Provider<OneStepApi> realApiProvider;

  public ReleaseNetworkModule_ProvideOneStepApiFactory(ReleaseNetworkModule module, Provider<OneStepApi> realApiProvider) {
    this.module = module;
    this.realApiProvider = realApiProvider;
  }

  @Override
  public OneStepApi get() {
    // A null from the qualified binding surfaces here as NullPointerException.
    return Preconditions.checkNotNull(module.provideOneStepApi(realApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReleaseNetworkModule_ProvideOneStepApiFactory create(ReleaseNetworkModule module, Provider<OneStepApi> realApiProvider) {
    return new ReleaseNetworkModule_ProvideOneStepApiFactory(module, realApiProvider);
  }

  public static OneStepApi proxyProvideOneStepApi(ReleaseNetworkModule instance, OneStepApi api) {
    return Preconditions.checkNotNull(instance.provideOneStepApi(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
