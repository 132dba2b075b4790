package com.torvodor.app.core.modules;

import com.torvodor.app.types.ApplicationConfigurationValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitForNewyuFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<ApplicationConfigurationValues> appConfigProvider;
  /**
   * A Builder is mutable, so if this provider hands back a shared instance, any changes made to it
   * in provideRetrofitForNewyu would be visible to its other holders.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;
  private final Provider<Interceptor> interceptorProvider;

  public NetworkModule_ProvideRetrofitForNewyuFactory(NetworkModule module,
      Provider<ApplicationConfigurationValues> appConfigProvider,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are resolved at call time, in argument order: configuration, builder,
    // interceptor. A null Retrofit raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideRetrofitForNewyu(appConfigProvider.get(), builderProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideRetrofitForNewyuFactory create(NetworkModule module,
      Provider<ApplicationConfigurationValues> appConfigProvider,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvideRetrofitForNewyuFactory(module, appConfigProvider, builderProvider, interceptorProvider);
  }

  /**
   * Same null check as get(), but the caller supplies the configuration, builder and interceptor
   * directly.
   */
  public static Retrofit proxyProvideRetrofitForNewyu(NetworkModule instance,
      ApplicationConfigurationValues appConfig, OkHttpClient.Builder builder,
      Interceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideRetrofitForNewyu(appConfig, builder, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
