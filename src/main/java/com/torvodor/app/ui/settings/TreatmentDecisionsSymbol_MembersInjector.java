/*
 * Sets the preference field of an existing TreatmentDecisionsSymbol. injectMembers reads a Boolean
 * SharedPreference from the provider given at construction on each call. It passes the value to
 * the static injectPreference, which TreatmentDecisionsSymbol_Factory also calls directly.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatmentDecisionsSymbol_MembersInjector implements MembersInjector<TreatmentDecisionsSymbol> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public TreatmentDecisionsSymbol_MembersInjector(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<TreatmentDecisionsSymbol> create(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new TreatmentDecisionsSymbol_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(TreatmentDecisionsSymbol instance) {
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * A single assignment, used by both injectMembers and the factory, with no check on the value.
   */
  public static void injectPreference(TreatmentDecisionsSymbol instance,
      SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }
}
