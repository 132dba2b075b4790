/*
 * Supplies the VersionCode Integer from ReleaseAppModule.provideVersionCode, which reads it from
 * AppUtils.getFullVersionIdentifierForNewYu, and fails fast on null.
 */
package com.torvodor.app.core.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseAppModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final ReleaseAppModule module;

  public ReleaseAppModule_ProvideVersionCodeFactory(ReleaseAppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The module method takes no arguments, so get() only calls it and null-checks the Integer.
    return Preconditions.checkNotNull(module.provideVersionCode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReleaseAppModule_ProvideVersionCodeFactory create(ReleaseAppModule module) {
    return new ReleaseAppModule_ProvideVersionCodeFactory(module);
  }

  public static Integer proxyProvideVersionCode(ReleaseAppModule instance) {
    return Preconditions.checkNotNull(instance.provideVersionCode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
