/*
 * Supplies the default GlucoseUnit from AppModule.provideDefaultUnitOfMeasure and, unlike most
 * factories in this package, allows it to be null.
 */
package com.torvodor.app.core.modules;

import android.support.annotation.Nullable;

import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;

public final class AppModule_ProvideDefaultUnitOfMeasureFactory implements Factory<GlucoseUnit> {
  private final AppModule module;

  public AppModule_ProvideDefaultUnitOfMeasureFactory(AppModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public GlucoseUnit get() {
    // There is no null check because the method is @Nullable. A null unit reaches callers
    // unchanged, so they must handle having no default.
    return module.provideDefaultUnitOfMeasure();
  }

  public static AppModule_ProvideDefaultUnitOfMeasureFactory create(AppModule module) {
    return new AppModule_ProvideDefaultUnitOfMeasureFactory(module);
  }

  @Nullable
  public static GlucoseUnit proxyProvideDefaultUnitOfMeasure(AppModule instance) {
    return instance.provideDefaultUnitOfMeasure();
  }
}
