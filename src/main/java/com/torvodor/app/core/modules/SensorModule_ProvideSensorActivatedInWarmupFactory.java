package com.torvodor.app.core.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the serial of the sensor joined in its warm-up. The component hands this factory itself
 * to ScanSensorFragment as a Provider<String>, so each get() reads the current value.
 */
public final class SensorModule_ProvideSensorActivatedInWarmupFactory implements Factory<String> {
  private final SensorModule module;

  public SensorModule_ProvideSensorActivatedInWarmupFactory(SensorModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideSensorActivatedInWarmup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideSensorActivatedInWarmupFactory create(SensorModule module) {
    return new SensorModule_ProvideSensorActivatedInWarmupFactory(module);
  }

  public static String proxyProvideSensorActivatedInWarmup(SensorModule instance) {
    return Preconditions.checkNotNull(instance.provideSensorActivatedInWarmup(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
