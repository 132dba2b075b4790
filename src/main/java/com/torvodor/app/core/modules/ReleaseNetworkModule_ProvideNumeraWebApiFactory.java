/*
 * Yields the NumeraWebApi binding by passing an injected Retrofit to
 * ReleaseNetworkModule.provideNumeraWebApi, where Retrofit.create builds the interface
 * implementation, then rejects null.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.network.NumeraWebApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReleaseNetworkModule_ProvideNumeraWebApiFactory implements Factory<NumeraWebApi> {
  private final ReleaseNetworkModule module;

  /**
   * The Retrofit instance decides base URL, client and converters for every call made through the
   * created API.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ReleaseNetworkModule_ProvideNumeraWebApiFactory(ReleaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NumeraWebApi get() {
    // Retrofit is fetched first; the factory keeps no result, so each get() asks Retrofit to
    // create another API object.
    return Preconditions.checkNotNull(module.provideNumeraWebApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReleaseNetworkModule_ProvideNumeraWebApiFactory create(ReleaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ReleaseNetworkModule_ProvideNumeraWebApiFactory(module, retrofitProvider);
  }

  public static NumeraWebApi proxyProvideNumeraWebApi(ReleaseNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideNumeraWebApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
