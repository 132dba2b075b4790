package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDeviceIdFactory implements Factory<String> {
  private final NetworkModule module;
  private final Provider<SharedPreference<String>> applicationIdProvider;

  public NetworkModule_ProvideDeviceIdFactory(NetworkModule module,
      Provider<SharedPreference<String>> applicationIdProvider) {
    this.module = module;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public String get() {
    // A null id is rejected with a NullPointerException, and no fallback value exists in this
    // class.
    return Preconditions.checkNotNull(module.provideDeviceId(applicationIdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideDeviceIdFactory create(NetworkModule module,
      Provider<SharedPreference<String>> applicationIdProvider) {
    return new NetworkModule_ProvideDeviceIdFactory(module, applicationIdProvider);
  }

  /**
   * Does the same work as get() for a preference the caller has already resolved.
   */
  public static String proxyProvideDeviceId(NetworkModule instance,
      SharedPreference<String> applicationId) {
    return Preconditions.checkNotNull(instance.provideDeviceId(applicationId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
