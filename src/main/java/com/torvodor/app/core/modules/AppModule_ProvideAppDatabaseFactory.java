/*
 * Supplies the app's AppDatabase to Dagger's object graph by asking AppModule to build it from a
 * TimeOsFunctions instance. The TimeOsFunctions provider is read only when get() runs, not when
 * the factory is built. Both get() and the static proxy turn a null database into a
 * NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<TimeOsFunctions> timeOsFunctionsProvider;

  public AppModule_ProvideAppDatabaseFactory(
      AppModule module, Provider<TimeOsFunctions> timeOsFunctionsProvider) {
    this.module = module;
    this.timeOsFunctionsProvider = timeOsFunctionsProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call resolves the TimeOsFunctions provider anew and calls the module again. No database
    // is cached here, so reuse across callers is up to whatever holds this factory.
    return Preconditions.checkNotNull(
        module.provideAppDatabase(timeOsFunctionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAppDatabaseFactory create(
      AppModule module, Provider<TimeOsFunctions> timeOsFunctionsProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, timeOsFunctionsProvider);
  }

  /**
   * Lets a caller that already holds a TimeOsFunctions build the database without a provider, with
   * the same null check as get().
   */
  public static AppDatabase proxyProvideAppDatabase(
      AppModule instance, TimeOsFunctions timeOsFunctions) {
    return Preconditions.checkNotNull(
        instance.provideAppDatabase(timeOsFunctions),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
