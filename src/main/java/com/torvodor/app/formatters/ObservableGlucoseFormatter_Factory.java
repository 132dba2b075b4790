/*
 * Dagger factory for ObservableGlucoseFormatter. Unlike the GlucoseFormatter factory, it resolves
 * the unit stream at construction: each get() call takes one Observable from the provider and
 * passes it to a new formatter. The unit then updates through the stream's emissions, not through
 * repeated provider lookups.
 */
package com.torvodor.app.formatters;

import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ObservableGlucoseFormatter_Factory implements Factory<ObservableGlucoseFormatter> {
  private final Provider<Observable<GlucoseUnit>> unitsProvider;

  public ObservableGlucoseFormatter_Factory(Provider<Observable<GlucoseUnit>> unitsProvider) {  
    this.unitsProvider = unitsProvider;
  }

  @Override
  public ObservableGlucoseFormatter get() {  
    return new ObservableGlucoseFormatter(unitsProvider.get());
  }

  public static ObservableGlucoseFormatter_Factory create(Provider<Observable<GlucoseUnit>> unitsProvider) {  
    return new ObservableGlucoseFormatter_Factory(unitsProvider);
  }
}
