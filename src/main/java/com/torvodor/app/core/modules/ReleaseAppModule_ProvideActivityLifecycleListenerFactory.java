/*
 * Hands out the ActivityLifecycleListener bound by ReleaseAppModule, its NONE constant, and
 * enforces that the binding is never null.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.ui.widget.ActivityLifecycleListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseAppModule_ProvideActivityLifecycleListenerFactory implements Factory<ActivityLifecycleListener> {
  private final ReleaseAppModule module;

  public ReleaseAppModule_ProvideActivityLifecycleListenerFactory(ReleaseAppModule module) {
    this.module = module;
  }

  @Override
  public ActivityLifecycleListener get() {
    // checkNotNull returns the value unchanged or throws NullPointerException with this message,
    // so a null NONE would fail here rather than at the injection site.
    return Preconditions.checkNotNull(module.provideActivityLifecycleListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReleaseAppModule_ProvideActivityLifecycleListenerFactory create(ReleaseAppModule module) {
    return new ReleaseAppModule_ProvideActivityLifecycleListenerFactory(module);
  }

  public static ActivityLifecycleListener proxyProvideActivityLifecycleListener(ReleaseAppModule instance) {
    return Preconditions.checkNotNull(instance.provideActivityLifecycleListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
