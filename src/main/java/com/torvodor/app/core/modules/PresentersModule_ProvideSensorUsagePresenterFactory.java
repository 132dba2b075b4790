/*
 * Supplies SensorUsagePresenter instances on demand: get() pulls a SensorUsagePresenterImpl from
 * the injected provider, passes it through PresentersModule.provideSensorUsagePresenter and
 * rejects a null result. The static create and proxy methods offer the same path with or without a
 * factory instance.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.presenters.SensorUsagePresenter;
import com.torvodor.app.presenters.implementation.SensorUsagePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideSensorUsagePresenterFactory implements Factory<SensorUsagePresenter> {
  private final PresentersModule module;

  private final Provider<SensorUsagePresenterImpl> implProvider;

  public PresentersModule_ProvideSensorUsagePresenterFactory(PresentersModule module, Provider<SensorUsagePresenterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SensorUsagePresenter get() {
    // The impl is fetched again on each call, so whether callers share one presenter depends on
    // that provider's own scoping; a null from the module throws NullPointerException here with
    // the given message.
    return Preconditions.checkNotNull(module.provideSensorUsagePresenter(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresentersModule_ProvideSensorUsagePresenterFactory create(PresentersModule module, Provider<SensorUsagePresenterImpl> implProvider) {
    return new PresentersModule_ProvideSensorUsagePresenterFactory(module, implProvider);
  }

  public static SensorUsagePresenter proxyProvideSensorUsagePresenter(PresentersModule instance, SensorUsagePresenterImpl impl) {
    return Preconditions.checkNotNull(instance.provideSensorUsagePresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
