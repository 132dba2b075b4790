package com.torvodor.app.core.modules;

import com.torvodor.app.network.OneStepApi;
import com.torvodor.app.types.ApplicationConfigurationValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOneStepApiFactory implements Factory<OneStepApi> {
  private final NetworkModule module;
  private final Provider<ApplicationConfigurationValues> appConfigProvider;
  /**
   * This provider yields a finished client, not an OkHttpClient.Builder as the Retrofit factory
   * uses.
   */
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideOneStepApiFactory(NetworkModule module,
      Provider<ApplicationConfigurationValues> appConfigProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public OneStepApi get() {
    // A null OneStepApi raises a NullPointerException. Each call asks the module again rather than
    // reusing an earlier API instance.
    return Preconditions.checkNotNull(module.provideOneStepApi(appConfigProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideOneStepApiFactory create(NetworkModule module,
      Provider<ApplicationConfigurationValues> appConfigProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideOneStepApiFactory(module, appConfigProvider, clientProvider);
  }

  public static OneStepApi proxyProvideOneStepApi(NetworkModule instance,
      ApplicationConfigurationValues appConfig, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideOneStepApi(appConfig, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
