/*
 * Exposes AppModule.provideSharedPreferences as a Factory; the instance form uses the module
 * captured at construction, and the static form uses the module passed in.
 */
package com.torvodor.app.core.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app's default SharedPreferences. Each get() asks the module again.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // The null check runs on every call, because each call asks the module again instead of
    // returning a stored instance; a null result throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences proxyProvideSharedPreferences(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
