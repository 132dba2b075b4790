/*
 * Builds the DataManager from an SAS value and the AppDatabase, asking
 * AppModule.provideDataManager to combine them. Both inputs come from providers read at get()
 * time, so the AppDatabase provider runs as part of each DataManager request. A null DataManager
 * is rejected with a NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.types.SAS;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module, Provider<SAS> sasProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.sasProvider = sasProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DataManager get() {
    // SAS is resolved first, then AppDatabase, following Java's left-to-right argument order. A
    // failure in either stops before the module is called.
    return Preconditions.checkNotNull(
        module.provideDataManager(sasProvider.get(), appDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDataManagerFactory create(
      AppModule module, Provider<SAS> sasProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideDataManagerFactory(module, sasProvider, appDatabaseProvider);
  }

  /**
   * Static form for callers that already hold both values, with the same null check.
   */
  public static DataManager proxyProvideDataManager(
      AppModule instance, SAS sas, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        instance.provideDataManager(sas, appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
