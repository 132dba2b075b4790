package com.torvodor.app.core.modules;

import com.torvodor.app.types.ApplicationConfigurationValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideInterceptorForNewYuFactory implements Factory<Interceptor> {
  private final NetworkModule module;
  private final Provider<Integer> versionCodeProvider;
  private final Provider<String> deviceIdProvider;
  /**
   * This Provider is kept as it is and never resolved in this class; see get().
   */
  private final Provider<String> acceptLanguageHeaderProvider;
  private final Provider<ApplicationConfigurationValues> appConfigProvider;

  public NetworkModule_ProvideInterceptorForNewYuFactory(NetworkModule module,
      Provider<Integer> versionCodeProvider, Provider<String> deviceIdProvider,
      Provider<String> acceptLanguageHeaderProvider,
      Provider<ApplicationConfigurationValues> appConfigProvider) {
    this.module = module;
    this.versionCodeProvider = versionCodeProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.acceptLanguageHeaderProvider = acceptLanguageHeaderProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Interceptor get() {
    // The argument order must match provideInterceptorForNewYu: version code, device id, header
    // Provider, configuration. A null interceptor raises a NullPointerException.
    return Preconditions.checkNotNull(module.provideInterceptorForNewYu(versionCodeProvider.get(), deviceIdProvider.get(), acceptLanguageHeaderProvider, appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideInterceptorForNewYuFactory create(NetworkModule module,
      Provider<Integer> versionCodeProvider, Provider<String> deviceIdProvider,
      Provider<String> acceptLanguageHeaderProvider,
      Provider<ApplicationConfigurationValues> appConfigProvider) {
    return new NetworkModule_ProvideInterceptorForNewYuFactory(module, versionCodeProvider, deviceIdProvider, acceptLanguageHeaderProvider, appConfigProvider);
  }

  public static Interceptor proxyProvideInterceptorForNewYu(NetworkModule instance,
      Integer versionCode, String deviceId,
      Provider<String> acceptLanguageHeaderProvider,
      ApplicationConfigurationValues appConfig) {
    // Used when the caller already holds the resolved values; the header still travels as a
    // Provider.
    return Preconditions.checkNotNull(instance.provideInterceptorForNewYu(versionCode, deviceId, acceptLanguageHeaderProvider, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
