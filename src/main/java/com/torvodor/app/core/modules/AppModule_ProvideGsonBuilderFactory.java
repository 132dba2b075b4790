/*
 * Supplies a GsonBuilder by calling AppModule.provideGsonBuilder; the factory has no dependencies
 * of its own.
 */
package com.torvodor.app.core.modules;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGsonBuilderFactory implements Factory<GsonBuilder> {
  private final AppModule module;

  public AppModule_ProvideGsonBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    // Returns whatever builder the module hands back on each call, without copying it. A null
    // builder throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGsonBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGsonBuilderFactory create(AppModule module) {
    return new AppModule_ProvideGsonBuilderFactory(module);
  }

  public static GsonBuilder proxyProvideGsonBuilder(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGsonBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
