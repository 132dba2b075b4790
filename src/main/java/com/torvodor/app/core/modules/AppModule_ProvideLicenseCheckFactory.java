/*
 * Supplies an RxJava Completable for the license check from AppModule.provideLicenseCheck.
 */
package com.torvodor.app.core.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Completable;

public final class AppModule_ProvideLicenseCheckFactory implements Factory<Completable> {
  private final AppModule module;

  public AppModule_ProvideLicenseCheckFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Completable get() {
    // Each get() asks the module again, and this factory only hands the Completable over, leaving
    // subscription to the caller. A null Completable throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLicenseCheck(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideLicenseCheckFactory create(AppModule module) {
    return new AppModule_ProvideLicenseCheckFactory(module);
  }

  public static Completable proxyProvideLicenseCheck(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLicenseCheck(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
