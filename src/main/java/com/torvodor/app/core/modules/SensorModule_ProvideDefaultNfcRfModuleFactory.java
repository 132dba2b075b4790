/*
 * Builds the RF module through SensorModule.provideDefaultNfcRfModule. The NFC OS functions it
 * receives come already wrapped by SensorModule with logging, wrong-length checking and a fixed
 * transceive timeout. The module method adds its fixed dummy-command count and retry count when
 * constructing the DefaultNfcRfModule.
 */
package com.torvodor.app.core.modules;

import com.renrorix.flashglucose.sensorabstractionservice.rf.DefaultNfcRfModule;
import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcOsFunctions;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.util.ElapsedTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the NFC RF module over the NFC OS functions.
 */
public final class SensorModule_ProvideDefaultNfcRfModuleFactory implements Factory<DefaultNfcRfModule> {
  private final SensorModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ElapsedTimer> elapsedTimerProvider;

  /**
   * In SensorModule this binding is a decorator chain: logging around wrong-length errors around a
   * 1000 ms transceive timeout over the platform NFC calls.
   */
  private final Provider<NfcOsFunctions> nfcOsFunctionsProvider;

  public SensorModule_ProvideDefaultNfcRfModuleFactory(SensorModule module, Provider<Analytics> analyticsProvider, Provider<ElapsedTimer> elapsedTimerProvider, Provider<NfcOsFunctions> nfcOsFunctionsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.elapsedTimerProvider = elapsedTimerProvider;
    this.nfcOsFunctionsProvider = nfcOsFunctionsProvider;
  }

  @Override
  public DefaultNfcRfModule get() {
    // All three providers are called in argument order before the module method runs, so a failure
    // in any of them prevents the RF module from being built. The module method is @Singleton, yet
    // this factory creates a new RF module on every call.
    return Preconditions.checkNotNull(module.provideDefaultNfcRfModule(analyticsProvider.get(), elapsedTimerProvider.get(), nfcOsFunctionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideDefaultNfcRfModuleFactory create(SensorModule module, Provider<Analytics> analyticsProvider, Provider<ElapsedTimer> elapsedTimerProvider, Provider<NfcOsFunctions> nfcOsFunctionsProvider) {
    return new SensorModule_ProvideDefaultNfcRfModuleFactory(module, analyticsProvider, elapsedTimerProvider, nfcOsFunctionsProvider);
  }

  /**
   * For callers that already hold all three values; it calls the module method directly with them.
   */
  public static DefaultNfcRfModule proxyProvideDefaultNfcRfModule(SensorModule instance, Analytics analytics, ElapsedTimer elapsedTimer, NfcOsFunctions nfcOsFunctions) {
    return Preconditions.checkNotNull(instance.provideDefaultNfcRfModule(analytics, elapsedTimer, nfcOsFunctions), "Cannot return null from a non-@Nullable @Provides method");
  }
}
