/*
 * Computes the NetworkReachable Boolean by passing the Application to
 * ReleaseNetworkModule.provideNetworkReachability, which asks Reachability.isNetworkingAvailable,
 * and throws on a null result.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseNetworkModule_ProvideNetworkReachabilityFactory implements Factory<Boolean> {
  private final ReleaseNetworkModule module;

  /**
   * Resolved on every get(), since this factory does not store the reachability value.
   */
  private final Provider<Application> applicationProvider;

  public ReleaseNetworkModule_ProvideNetworkReachabilityFactory(ReleaseNetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Boolean get() {
    // Each call evaluates reachability anew, so a value injected earlier can be stale by the time
    // it is read.
    return Preconditions.checkNotNull(module.provideNetworkReachability(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReleaseNetworkModule_ProvideNetworkReachabilityFactory create(ReleaseNetworkModule module, Provider<Application> applicationProvider) {
    return new ReleaseNetworkModule_ProvideNetworkReachabilityFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the Application.
   */
  public static Boolean proxyProvideNetworkReachability(ReleaseNetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideNetworkReachability(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
