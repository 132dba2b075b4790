/*
 * Adapts SensorModule.provideSensorDatabase to a Factory, so code that asks for the Database
 * interface receives what the module builds from an AndroidSqliteDatabase. That is the type
 * SensorModule_ProvideDefaultSensorDatabaseFactory produces. Each get() resolves the concrete
 * database once and rejects a null result with NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.renrorix.flashglucose.sensorabstractionservice.database.AndroidSqliteDatabase;
import com.renrorix.flashglucose.sensorabstractionservice.database.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Database binding from the Android SQLite database.
 */
public final class SensorModule_ProvideSensorDatabaseFactory implements Factory<Database> {
  private final SensorModule module;

  private final Provider<AndroidSqliteDatabase> databaseProvider;

  public SensorModule_ProvideSensorDatabaseFactory(SensorModule module, Provider<AndroidSqliteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Database get() {
    // Whether every get() works on the same database depends on how the AndroidSqliteDatabase
    // provider is scoped.
    return Preconditions.checkNotNull(module.provideSensorDatabase(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideSensorDatabaseFactory create(SensorModule module, Provider<AndroidSqliteDatabase> databaseProvider) {
    return new SensorModule_ProvideSensorDatabaseFactory(module, databaseProvider);
  }

  /**
   * For a caller that already holds the concrete database; it applies the same null check.
   */
  public static Database proxyProvideSensorDatabase(SensorModule instance, AndroidSqliteDatabase database) {
    return Preconditions.checkNotNull(instance.provideSensorDatabase(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
