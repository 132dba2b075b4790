/*
 * Builds the app's Gson from an injected GsonBuilder by delegating to
 * ReleaseAppModule.provideGson, rejecting a null result.
 */
package com.torvodor.app.core.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseAppModule_ProvideGsonFactory implements Factory<Gson> {
  private final ReleaseAppModule module;

  /**
   * Supplies the builder whose settings determine the Gson's configuration; it is resolved on each
   * get().
   */
  private final Provider<GsonBuilder> builderProvider;

  public ReleaseAppModule_ProvideGsonFactory(ReleaseAppModule module, Provider<GsonBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Gson get() {
    // The builder is fetched before provideGson runs; builder.create() inside it produces the Gson
    // that is then null-checked.
    return Preconditions.checkNotNull(module.provideGson(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReleaseAppModule_ProvideGsonFactory create(ReleaseAppModule module, Provider<GsonBuilder> builderProvider) {
    return new ReleaseAppModule_ProvideGsonFactory(module, builderProvider);
  }

  public static Gson proxyProvideGson(ReleaseAppModule instance, GsonBuilder builder) {
    return Preconditions.checkNotNull(instance.provideGson(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
