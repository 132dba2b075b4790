/*
 * Builds TreatmentDecisionsSensor objects for Dagger. get() calls the no-argument constructor,
 * then fills preference through TreatmentDecisionsSensor_MembersInjector.injectPreference with a
 * value read from the stored provider. Each get() yields a newly constructed setting.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentDecisionsSensor_Factory implements Factory<TreatmentDecisionsSensor> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public TreatmentDecisionsSensor_Factory(Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public TreatmentDecisionsSensor get() {
    TreatmentDecisionsSensor instance = new TreatmentDecisionsSensor();
    TreatmentDecisionsSensor_MembersInjector.injectPreference(instance, preferenceProvider.get());
    return instance;
  }

  public static TreatmentDecisionsSensor_Factory create(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new TreatmentDecisionsSensor_Factory(preferenceProvider);
  }

  /**
   * The returned instance has no preference yet. Its isSet would fail until the field is injected.
   */
  public static TreatmentDecisionsSensor newTreatmentDecisionsSensor() {
    return new TreatmentDecisionsSensor();
  }
}
