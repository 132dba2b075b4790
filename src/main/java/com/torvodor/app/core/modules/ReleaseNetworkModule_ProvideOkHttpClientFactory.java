/*
 * Turns an OkHttpClient.Builder into a client through ReleaseNetworkModule.provideOkHttpClient.
 * The builder comes from a separate binding, so any configuration that binding applies is already
 * on the builder when the module receives it; the static proxy does the same with a builder passed
 * in directly.
 */
package com.torvodor.app.core.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() fetches a builder and builds a client from it; caching is up to the component.
 */
public final class ReleaseNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ReleaseNetworkModule module;

  /**
   * Kept as a Provider so the builder is not resolved until a client is requested.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  public ReleaseNetworkModule_ProvideOkHttpClientFactory(ReleaseNetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder provider is queried inside get(), not at construction, so each call receives
    // whatever builder that provider yields at that moment; a null client from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideOkHttpClient(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReleaseNetworkModule_ProvideOkHttpClientFactory create(ReleaseNetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ReleaseNetworkModule_ProvideOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(ReleaseNetworkModule instance, OkHttpClient.Builder builder) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
