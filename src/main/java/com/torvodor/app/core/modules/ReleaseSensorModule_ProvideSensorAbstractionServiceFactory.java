/*
 * Provides the SAS binding by fetching a SensorModule.DefaultSas and returning it through
 * ReleaseSensorModule.provideSensorAbstractionService, with a null check on the result.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.types.SAS;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseSensorModule_ProvideSensorAbstractionServiceFactory implements Factory<SAS> {
  private final ReleaseSensorModule module;

  /**
   * Source of the concrete DefaultSas that ends up bound as SAS.
   */
  private final Provider<SensorModule.DefaultSas> defaultSASProvider;

  public ReleaseSensorModule_ProvideSensorAbstractionServiceFactory(ReleaseSensorModule module, Provider<SensorModule.DefaultSas> defaultSASProvider) {
    this.module = module;
    this.defaultSASProvider = defaultSASProvider;
  }

  @Override
  public SAS get() {
    return Preconditions.checkNotNull(module.provideSensorAbstractionService(defaultSASProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReleaseSensorModule_ProvideSensorAbstractionServiceFactory create(ReleaseSensorModule module, Provider<SensorModule.DefaultSas> defaultSASProvider) {
    return new ReleaseSensorModule_ProvideSensorAbstractionServiceFactory(module, defaultSASProvider);
  }

  /**
   * Takes the argument as Object and casts it to SensorModule.DefaultSas, so passing any other
   * type raises ClassCastException before the module runs; a null passes the cast and then fails
   * the null check.
   */
  public static SAS proxyProvideSensorAbstractionService(ReleaseSensorModule instance, Object sas) {
    return Preconditions.checkNotNull(instance.provideSensorAbstractionService((SensorModule.DefaultSas) sas), "Cannot return null from a non-@Nullable @Provides method");
  }
}
