/*
 * Resolves the Boolean that ReleaseAppModule marks with OverrideNetworkTimeCheck by passing the
 * Application to provideNetworkTimeEnabled, which asks AppUtils.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseAppModule_ProvideNetworkTimeEnabledFactory implements Factory<Boolean> {
  private final ReleaseAppModule module;

  private final Provider<Application> appProvider;

  public ReleaseAppModule_ProvideNetworkTimeEnabledFactory(ReleaseAppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Boolean get() {
    // The boxed result is null-checked, so a null would throw here; nothing is cached, so each
    // call queries AppUtils again.
    return Preconditions.checkNotNull(module.provideNetworkTimeEnabled(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReleaseAppModule_ProvideNetworkTimeEnabledFactory create(ReleaseAppModule module, Provider<Application> appProvider) {
    return new ReleaseAppModule_ProvideNetworkTimeEnabledFactory(module, appProvider);
  }

  /**
   * Same lookup for callers that supply the Application directly.
   */
  public static Boolean proxyProvideNetworkTimeEnabled(ReleaseAppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideNetworkTimeEnabled(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
