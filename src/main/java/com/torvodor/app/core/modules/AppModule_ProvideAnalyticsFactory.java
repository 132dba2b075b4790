/*
 * Wraps AppModule.provideAnalytics in Dagger's Factory interface so a component can request
 * Analytics; the instance and the static proxy share the same null check on the module's result.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.types.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Analytics service from AppModule, with no dependencies.
 */
public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  public AppModule_ProvideAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Analytics get() {
    // Nothing is stored here: each call goes back to the module, so whether callers share one
    // Analytics depends on the module method or on how the component holds this factory.
    return Preconditions.checkNotNull(module.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module) {
    return new AppModule_ProvideAnalyticsFactory(module);
  }

  public static Analytics proxyProvideAnalytics(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
