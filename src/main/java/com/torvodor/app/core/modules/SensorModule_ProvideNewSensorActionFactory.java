/*
 * Adapts SensorModule.provideNewSensorAction to a Factory that needs nothing but the module. Each
 * get() calls the module again and rejects a null result with a NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.util.NewSensorAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the NewSensorAction, with no dependencies.
 */
public final class SensorModule_ProvideNewSensorActionFactory implements Factory<NewSensorAction> {
  private final SensorModule module;

  public SensorModule_ProvideNewSensorActionFactory(SensorModule module) {
    this.module = module;
  }

  @Override
  public NewSensorAction get() {
    return Preconditions.checkNotNull(module.provideNewSensorAction(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideNewSensorActionFactory create(SensorModule module) {
    return new SensorModule_ProvideNewSensorActionFactory(module);
  }

  /**
   * The static form for a caller that holds the module; it applies the same null check as get().
   */
  public static NewSensorAction proxyProvideNewSensorAction(SensorModule instance) {
    return Preconditions.checkNotNull(instance.provideNewSensorAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
