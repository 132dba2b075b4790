/*
 * Hands out the app language String by passing the Application from its provider to
 * AppModule.provideAppLanguage. The Application is resolved on every get(), not at construction. A
 * null result from the module raises a NullPointerException instead of reaching the code that
 * injects the String.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppLanguageFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppLanguageFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // Calls the module afresh on every get(); no result is cached in this factory.
    return Preconditions.checkNotNull(
        module.provideAppLanguage(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAppLanguageFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppLanguageFactory(module, applicationProvider);
  }

  /**
   * Static shortcut taking an Application the caller has already resolved, with the same rule that
   * null is rejected.
   */
  public static String proxyProvideAppLanguage(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideAppLanguage(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
