package com.torvodor.app.core.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAcceptLanguageHeaderFactory implements Factory<String> {
  private final NetworkModule module;
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideAcceptLanguageHeaderFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // A null header from the module raises a NullPointerException with the message below, so
    // anything injected with this String never receives null.
    return Preconditions.checkNotNull(module.provideAcceptLanguageHeader(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAcceptLanguageHeaderFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideAcceptLanguageHeaderFactory(module, applicationProvider);
  }

  public static String proxyProvideAcceptLanguageHeader(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideAcceptLanguageHeader(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
