/*
 * Sets the preference field of an existing TreatmentDecisionsSensor. injectMembers reads a Boolean
 * SharedPreference from the provider given at construction on each call. It hands that value to
 * the static injectPreference, which TreatmentDecisionsSensor_Factory also calls directly.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatmentDecisionsSensor_MembersInjector implements MembersInjector<TreatmentDecisionsSensor> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public TreatmentDecisionsSensor_MembersInjector(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<TreatmentDecisionsSensor> create(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new TreatmentDecisionsSensor_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(TreatmentDecisionsSensor instance) {
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * A single field assignment, shared by injectMembers and the factory, with no check on the
   * value.
   */
  public static void injectPreference(TreatmentDecisionsSensor instance,
      SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }
}
