/*
 * Builds TreatmentDecisionsSymbol objects for Dagger. get() uses the no-argument constructor, then
 * fills preference through TreatmentDecisionsSymbol_MembersInjector.injectPreference with a value
 * read from the stored provider. Every get() creates a new setting.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentDecisionsSymbol_Factory implements Factory<TreatmentDecisionsSymbol> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public TreatmentDecisionsSymbol_Factory(Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public TreatmentDecisionsSymbol get() {
    TreatmentDecisionsSymbol instance = new TreatmentDecisionsSymbol();
    TreatmentDecisionsSymbol_MembersInjector.injectPreference(instance, preferenceProvider.get());
    return instance;
  }

  public static TreatmentDecisionsSymbol_Factory create(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new TreatmentDecisionsSymbol_Factory(preferenceProvider);
  }

  /**
   * The returned object lacks its preference, so calling isSet on it would fail until the field is
   * injected.
   */
  public static TreatmentDecisionsSymbol newTreatmentDecisionsSymbol() {
    return new TreatmentDecisionsSymbol();
  }
}
