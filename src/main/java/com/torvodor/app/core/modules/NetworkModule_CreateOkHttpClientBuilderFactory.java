/*
 * Supplies an OkHttpClient.Builder to Dagger by passing the Application from the held provider to
 * the static NetworkModule.createOkHttpClientBuilder. No module instance is stored because the
 * target method is static. Both get() and the static proxy reject a null result.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_CreateOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<Application> appProvider;

  public NetworkModule_CreateOkHttpClientBuilderFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The Application is resolved again on every call and the module is asked for a builder each
    // time, because this class caches nothing.
    return Preconditions.checkNotNull(NetworkModule.createOkHttpClientBuilder(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_CreateOkHttpClientBuilderFactory create(Provider<Application> appProvider) {
    return new NetworkModule_CreateOkHttpClientBuilderFactory(appProvider);
  }

  public static OkHttpClient.Builder proxyCreateOkHttpClientBuilder(Application app) {
    return Preconditions.checkNotNull(NetworkModule.createOkHttpClientBuilder(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
