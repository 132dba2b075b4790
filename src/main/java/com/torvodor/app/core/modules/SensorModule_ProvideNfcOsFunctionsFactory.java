/*
 * Adapts SensorModule.provideNfcOsFunctions to a Factory that depends only on the module. Each
 * get() asks the module again, and a null result throws NullPointerException instead of being
 * returned.
 */
package com.torvodor.app.core.modules;

import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcOsFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the NFC OS functions, with no dependencies.
 */
public final class SensorModule_ProvideNfcOsFunctionsFactory implements Factory<NfcOsFunctions> {
  private final SensorModule module;

  public SensorModule_ProvideNfcOsFunctionsFactory(SensorModule module) {
    this.module = module;
  }

  @Override
  public NfcOsFunctions get() {
    return Preconditions.checkNotNull(module.provideNfcOsFunctions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideNfcOsFunctionsFactory create(SensorModule module) {
    return new SensorModule_ProvideNfcOsFunctionsFactory(module);
  }

  /**
   * The same module call and null check as get(), for callers that hold the module themselves.
   */
  public static NfcOsFunctions proxyProvideNfcOsFunctions(SensorModule instance) {
    return Preconditions.checkNotNull(instance.provideNfcOsFunctions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
