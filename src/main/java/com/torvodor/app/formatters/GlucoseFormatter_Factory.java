/*
 * Dagger factory that builds a GlucoseFormatter for injection. It hands over the unit Provider
 * itself rather than a resolved unit, so each formatter it creates keeps reading the current unit
 * on every call.
 */
package com.torvodor.app.formatters;

import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlucoseFormatter_Factory implements Factory<GlucoseFormatter> {
  private final Provider<GlucoseUnit> unitsProvider;

  public GlucoseFormatter_Factory(Provider<GlucoseUnit> unitsProvider) {  
    this.unitsProvider = unitsProvider;
  }

  @Override
  public GlucoseFormatter get() {  
    return new GlucoseFormatter(unitsProvider);
  }

  public static GlucoseFormatter_Factory create(Provider<GlucoseUnit> unitsProvider) {  
    return new GlucoseFormatter_Factory(unitsProvider);
  }
}
