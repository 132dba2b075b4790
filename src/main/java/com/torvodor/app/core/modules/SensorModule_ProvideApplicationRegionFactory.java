/*
 * Supplies the ApplicationRegion that SensorModule builds from its fixed region code, which
 * DefaultSas hands to the sensor service; it takes no providers because the module method needs no
 * inputs.
 */
package com.torvodor.app.core.modules;

import com.renrorix.flashglucose.sensorabstractionservice.ApplicationRegion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the region the app is released for, with no dependencies.
 */
public final class SensorModule_ProvideApplicationRegionFactory implements Factory<ApplicationRegion> {
  private final SensorModule module;

  public SensorModule_ProvideApplicationRegionFactory(SensorModule module) {
    this.module = module;
  }

  @Override
  public ApplicationRegion get() {
    // Nothing is cached here: every get() constructs a new ApplicationRegion, so a single shared
    // instance depends on the component applying the module method's @Singleton.
    return Preconditions.checkNotNull(module.provideApplicationRegion(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideApplicationRegionFactory create(SensorModule module) {
    return new SensorModule_ProvideApplicationRegionFactory(module);
  }

  public static ApplicationRegion proxyProvideApplicationRegion(SensorModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationRegion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
