/*
 * Adapts SensorModule.provideTimeSinceLastScan to a Factory. Each get() takes an ElapsedTimer from
 * its provider, passes it through the module and returns the module's ElapsedTimer. A null result
 * throws NullPointerException.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.util.ElapsedTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the timer of the last scan from an ElapsedTimer resolved on each get().
 */
public final class SensorModule_ProvideTimeSinceLastScanFactory implements Factory<ElapsedTimer> {
  private final SensorModule module;

  private final Provider<ElapsedTimer> timerProvider;

  public SensorModule_ProvideTimeSinceLastScanFactory(SensorModule module, Provider<ElapsedTimer> timerProvider) {
    this.module = module;
    this.timerProvider = timerProvider;
  }

  @Override
  public ElapsedTimer get() {
    // The provider's scoping decides whether repeated get() calls hand the module the same timer.
    return Preconditions.checkNotNull(module.provideTimeSinceLastScan(timerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorModule_ProvideTimeSinceLastScanFactory create(SensorModule module, Provider<ElapsedTimer> timerProvider) {
    return new SensorModule_ProvideTimeSinceLastScanFactory(module, timerProvider);
  }

  /**
   * The same module call and null check as get(), for a caller that supplies the timer itself.
   */
  public static ElapsedTimer proxyProvideTimeSinceLastScan(SensorModule instance, ElapsedTimer timer) {
    return Preconditions.checkNotNull(instance.provideTimeSinceLastScan(timer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
