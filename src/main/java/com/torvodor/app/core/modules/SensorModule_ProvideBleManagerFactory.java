/*
 * Hands SensorModule.provideBleManager a concrete SAS and AlarmsManager, so obtaining a BleManager
 * forces both to exist first. This differs from the AlarmsManager binding, which only holds a
 * provider for the SAS. Because the AlarmsManager does not need a resolved SAS to be constructed,
 * requiring both here creates no cycle.
 */
package com.torvodor.app.core.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.BleManager;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.types.SAS;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the BleManager. All five dependencies are resolved on each get(), in argument order.
 */
public final class SensorModule_ProvideBleManagerFactory implements Factory<BleManager> {
  private final SensorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AlarmsManager> alarmsManagerProvider;

  private final Provider<TimeOsFunctions> timeOsFunctionsProvider;

  public SensorModule_ProvideBleManagerFactory(SensorModule module, Provider<Application> applicationProvider, Provider<SAS> sasProvider, Provider<SharedPreferences> preferencesProvider, Provider<AlarmsManager> alarmsManagerProvider, Provider<TimeOsFunctions> timeOsFunctionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sasProvider = sasProvider;
    this.preferencesProvider = preferencesProvider;
    this.alarmsManagerProvider = alarmsManagerProvider;
    this.timeOsFunctionsProvider = timeOsFunctionsProvider;
  }

  @Override
  public BleManager get() {
    // The SAS is resolved before the AlarmsManager; since the alarms factory never calls its SAS
    // provider, this order does not recurse. If any provider throws, no BleManager is built, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideBleManager(applicationProvider.get(), sasProvider.get(), preferencesProvider.get(), alarmsManagerProvider.get(), timeOsFunctionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideBleManagerFactory create(SensorModule module, Provider<Application> applicationProvider, Provider<SAS> sasProvider, Provider<SharedPreferences> preferencesProvider, Provider<AlarmsManager> alarmsManagerProvider, Provider<TimeOsFunctions> timeOsFunctionsProvider) {
    return new SensorModule_ProvideBleManagerFactory(module, applicationProvider, sasProvider, preferencesProvider, alarmsManagerProvider, timeOsFunctionsProvider);
  }

  /**
   * For callers that already hold every dependency; it skips the providers and calls the module
   * method directly.
   */
  public static BleManager proxyProvideBleManager(SensorModule instance, Application application, SAS sas, SharedPreferences preferences, AlarmsManager alarmsManager, TimeOsFunctions timeOsFunctions) {
    return Preconditions.checkNotNull(instance.provideBleManager(application, sas, preferences, alarmsManager, timeOsFunctions), "Cannot return null from a non-@Nullable @Provides method");
  }
}
