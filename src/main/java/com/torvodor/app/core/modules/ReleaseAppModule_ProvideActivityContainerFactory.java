/*
 * Exposes ReleaseAppModule.provideActivityContainer as a factory; unlike the other factories it
 * performs no null check, because the binding is marked Nullable.
 */
package com.torvodor.app.core.modules;

import android.support.annotation.Nullable;

import com.torvodor.app.ui.widget.ActivityContainer;

import dagger.internal.Factory;

public final class ReleaseAppModule_ProvideActivityContainerFactory implements Factory<ActivityContainer> {
  private final ReleaseAppModule module;

  public ReleaseAppModule_ProvideActivityContainerFactory(ReleaseAppModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public ActivityContainer get() {
    // Returns whatever the module gives, which in ReleaseAppModule is always null.
    return module.provideActivityContainer();  }

  public static ReleaseAppModule_ProvideActivityContainerFactory create(ReleaseAppModule module) {
    return new ReleaseAppModule_ProvideActivityContainerFactory(module);
  }

  /**
   * Static path for callers that hold the module directly; it gives the same null result.
   */
  @Nullable
  public static ActivityContainer proxyProvideActivityContainer(ReleaseAppModule instance) {
    return instance.provideActivityContainer();
  }
}
