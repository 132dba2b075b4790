/*
 * Adapts SensorModule.provideDefaultSensorDatabase to a Factory. Each get() fetches the
 * Application from its provider, hands it to the module and returns the AndroidSqliteDatabase. It
 * throws NullPointerException if the module returns null. Whether repeated get() calls see one
 * database depends on the module method and on any scoping placed around this factory.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import com.renrorix.flashglucose.sensorabstractionservice.database.AndroidSqliteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens the sensor database file of the application.
 */
public final class SensorModule_ProvideDefaultSensorDatabaseFactory implements Factory<AndroidSqliteDatabase> {
  private final SensorModule module;

  private final Provider<Application> applicationProvider;

  public SensorModule_ProvideDefaultSensorDatabaseFactory(SensorModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AndroidSqliteDatabase get() {
    // The Application is resolved first, so if its provider fails, the module method is never
    // called.
    return Preconditions.checkNotNull(module.provideDefaultSensorDatabase(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideDefaultSensorDatabaseFactory create(SensorModule module, Provider<Application> applicationProvider) {
    return new SensorModule_ProvideDefaultSensorDatabaseFactory(module, applicationProvider);
  }

  /**
   * The same call and null check as get(), for a caller that already has the Application.
   */
  public static AndroidSqliteDatabase proxyProvideDefaultSensorDatabase(SensorModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideDefaultSensorDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
