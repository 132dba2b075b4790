/*
 * Supplies the country name String by passing the provider's Application to
 * AppModule.provideCountryName on each get(). No value is cached here, and a null from the module
 * raises a NullPointerException.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCountryNameFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideCountryNameFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // The Application is looked up only now, so constructing the factory does not require it to be
    // available yet.
    return Preconditions.checkNotNull(
        module.provideCountryName(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideCountryNameFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideCountryNameFactory(module, applicationProvider);
  }

  /**
   * Same call for a caller that already holds the Application, with the same non-null rule.
   */
  public static String proxyProvideCountryName(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideCountryName(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
