/*
 * Adapts SensorModule.provideNfcRfModule to a Factory, so a request for the NfcRfModule interface
 * is answered with whatever the module makes of the DefaultNfcRfModule from the provider. Each
 * get() resolves that provider once and passes the instance to the module. A null result throws
 * NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.renrorix.flashglucose.sensorabstractionservice.rf.DefaultNfcRfModule;
import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcRfModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the NfcRfModule binding from the DefaultNfcRfModule.
 */
public final class SensorModule_ProvideNfcRfModuleFactory implements Factory<NfcRfModule> {
  private final SensorModule module;

  private final Provider<DefaultNfcRfModule> defaultNfcRfModuleProvider;

  public SensorModule_ProvideNfcRfModuleFactory(SensorModule module, Provider<DefaultNfcRfModule> defaultNfcRfModuleProvider) {
    this.module = module;
    this.defaultNfcRfModuleProvider = defaultNfcRfModuleProvider;
  }

  @Override
  public NfcRfModule get() {
    // The concrete module comes from its own provider, so that provider's scoping decides whether
    // every get() wraps the same DefaultNfcRfModule.
    return Preconditions.checkNotNull(module.provideNfcRfModule(defaultNfcRfModuleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideNfcRfModuleFactory create(SensorModule module, Provider<DefaultNfcRfModule> defaultNfcRfModuleProvider) {
    return new SensorModule_ProvideNfcRfModuleFactory(module, defaultNfcRfModuleProvider);
  }

  /**
   * For a caller that already holds the concrete module; it skips the provider but keeps the null
   * check.
   */
  public static NfcRfModule proxyProvideNfcRfModule(SensorModule instance, DefaultNfcRfModule defaultNfcRfModule) {
    return Preconditions.checkNotNull(instance.provideNfcRfModule(defaultNfcRfModule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
