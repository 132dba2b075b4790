package com.torvodor.app.core.modules;

import com.torvodor.app.network.LabelingServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideLabelingServerApiFactory implements Factory<LabelingServerApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideLabelingServerApiFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public LabelingServerApi get() {
    // The client is resolved only when get() runs, and a null API instance raises a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideLabelingServerApi(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideLabelingServerApiFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideLabelingServerApiFactory(module, clientProvider);
  }

  public static LabelingServerApi proxyProvideLabelingServerApi(NetworkModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideLabelingServerApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
