/*
 * Connects SensorModule.provideAlarmsManager to a component. Application, SharedPreferences and
 * NotificationManager are resolved on each get() and passed as values, while the SAS and
 * GlucoseUnit providers go through uncalled into the AlarmsManager constructor. The module method
 * carries @Singleton, but this factory stores nothing: every get() builds a new AlarmsManager, so
 * sharing one depends on how the component holds the factory.
 */
package com.torvodor.app.core.modules;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AlarmsManager. The SAS and the glucose unit reach the module unresolved, so the
 * manager reads them when it needs them.
 */
public final class SensorModule_ProvideAlarmsManagerFactory implements Factory<AlarmsManager> {
  private final SensorModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Never called here, so creating an AlarmsManager does not force the SAS to be built at that
   * moment; the BleManager binding, which needs both, relies on this.
   */
  private final Provider<SAS> sasProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Passed on uncalled, like sasProvider, so the manager decides when the unit is resolved instead
   * of receiving one fixed at construction.
   */
  private final Provider<GlucoseUnit> glucoseUnitProvider;

  public SensorModule_ProvideAlarmsManagerFactory(SensorModule module, Provider<Application> applicationProvider, Provider<SAS> sasProvider, Provider<SharedPreferences> preferencesProvider, Provider<NotificationManager> notificationManagerProvider, Provider<GlucoseUnit> glucoseUnitProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sasProvider = sasProvider;
    this.preferencesProvider = preferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.glucoseUnitProvider = glucoseUnitProvider;
  }

  @Override
  public AlarmsManager get() {
    // Arguments are resolved left to right; if any of the three eager providers throws, no
    // AlarmsManager is built, and a null return throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAlarmsManager(applicationProvider.get(), sasProvider, preferencesProvider.get(), notificationManagerProvider.get(), glucoseUnitProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideAlarmsManagerFactory create(SensorModule module, Provider<Application> applicationProvider, Provider<SAS> sasProvider, Provider<SharedPreferences> preferencesProvider, Provider<NotificationManager> notificationManagerProvider, Provider<GlucoseUnit> glucoseUnitProvider) {
    return new SensorModule_ProvideAlarmsManagerFactory(module, applicationProvider, sasProvider, preferencesProvider, notificationManagerProvider, glucoseUnitProvider);
  }

  /**
   * For callers that already hold resolved values; the SAS and glucose unit must still be passed
   * as providers to match the module method's signature.
   */
  public static AlarmsManager proxyProvideAlarmsManager(SensorModule instance, Application application, Provider<SAS> sasProvider, SharedPreferences preferences, NotificationManager notificationManager, Provider<GlucoseUnit> glucoseUnitProvider) {
    return Preconditions.checkNotNull(instance.provideAlarmsManager(application, sasProvider, preferences, notificationManager, glucoseUnitProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
