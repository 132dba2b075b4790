/*
 * Gives out an ElapsedTimer made by AppModule.provideElapsedTimer, which needs no inputs.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.util.ElapsedTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideElapsedTimerFactory implements Factory<ElapsedTimer> {
  private final AppModule module;

  public AppModule_ProvideElapsedTimerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ElapsedTimer get() {
    // The module is called on every get(), so separate requests may receive separate timers unless
    // the holder of this factory reuses one. A null timer throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideElapsedTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideElapsedTimerFactory create(AppModule module) {
    return new AppModule_ProvideElapsedTimerFactory(module);
  }

  public static ElapsedTimer proxyProvideElapsedTimer(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideElapsedTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
