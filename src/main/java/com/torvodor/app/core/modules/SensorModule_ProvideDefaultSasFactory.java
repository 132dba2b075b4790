/*
 * Wraps SensorModule.provideDefaultSas in a Factory so a dependency graph can build the DefaultSas
 * on demand. Each get() takes one instance from each of the six providers, in the order
 * application, database, NFC RF module, time functions, region and analytics, and passes them to
 * the module. Whether those instances are fresh or shared depends on the providers it was given.
 * The result goes through a null check, so if the module returns null, get() throws
 * NullPointerException instead of passing null on. The static proxy method applies the same check
 * for callers that already hold all six values.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import com.renrorix.flashglucose.sensorabstractionservice.ApplicationRegion;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcRfModule;
import com.torvodor.app.types.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the sensor abstraction service from six dependencies, all resolved on each get().
 */
public final class SensorModule_ProvideDefaultSasFactory implements Factory<SensorModule.DefaultSas> {
  /**
   * The module whose provideDefaultSas method does the actual building; it is kept for the
   * factory's lifetime and called again on every get().
   */
  private final SensorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<NfcRfModule> nfcRfModuleProvider;

  private final Provider<TimeOsFunctions> timeOsFunctionsProvider;

  private final Provider<ApplicationRegion> regionProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The constructor only stores the providers and resolves nothing, so creating the factory does
   * not touch the database, NFC or analytics until the first get().
   */
  public SensorModule_ProvideDefaultSasFactory(SensorModule module, Provider<Application> applicationProvider, Provider<Database> databaseProvider, Provider<NfcRfModule> nfcRfModuleProvider, Provider<TimeOsFunctions> timeOsFunctionsProvider, Provider<ApplicationRegion> regionProvider, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
    this.nfcRfModuleProvider = nfcRfModuleProvider;
    this.timeOsFunctionsProvider = timeOsFunctionsProvider;
    this.regionProvider = regionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SensorModule.DefaultSas get() {
    return Preconditions.checkNotNull(module.provideDefaultSas(applicationProvider.get(), databaseProvider.get(), nfcRfModuleProvider.get(), timeOsFunctionsProvider.get(), regionProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static entry point that does exactly what the constructor does.
   */
  public static SensorModule_ProvideDefaultSasFactory create(SensorModule module, Provider<Application> applicationProvider, Provider<Database> databaseProvider, Provider<NfcRfModule> nfcRfModuleProvider, Provider<TimeOsFunctions> timeOsFunctionsProvider, Provider<ApplicationRegion> regionProvider, Provider<Analytics> analyticsProvider) {
    return new SensorModule_ProvideDefaultSasFactory(module, applicationProvider, databaseProvider, nfcRfModuleProvider, timeOsFunctionsProvider, regionProvider, analyticsProvider);
  }

  /**
   * Skips the providers for callers that already hold the values, but keeps the same null check as
   * get(), so a null from the module still throws.
   */
  public static SensorModule.DefaultSas proxyProvideDefaultSas(SensorModule instance, Application application, Database database, NfcRfModule nfcRfModule, TimeOsFunctions timeOsFunctions, ApplicationRegion region, Analytics analytics) {
    return Preconditions.checkNotNull(instance.provideDefaultSas(application, database, nfcRfModule, timeOsFunctions, region, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
