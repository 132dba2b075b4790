/*
 * Fills an existing carbohydrate units setting with its unit preference and its serving size
 * preference, each taken from its own provider. The static inject methods set one field each and
 * are also what the factory calls after constructing a setting. Both fields must be filled before
 * isSet or getValueDescription is called, since both read them.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarbohydrateUnitsSetting_MembersInjector
    implements MembersInjector<CarbohydrateUnitsSetting> {
  private final Provider<SharedPreference<CarbohydrateUnit>> preferenceProvider;

  private final Provider<SharedPreference<Float>> servingSizePreferenceProvider;

  public CarbohydrateUnitsSetting_MembersInjector(
      Provider<SharedPreference<CarbohydrateUnit>> preferenceProvider,
      Provider<SharedPreference<Float>> servingSizePreferenceProvider) {
    this.preferenceProvider = preferenceProvider;
    this.servingSizePreferenceProvider = servingSizePreferenceProvider;
  }

  public static MembersInjector<CarbohydrateUnitsSetting> create(
      Provider<SharedPreference<CarbohydrateUnit>> preferenceProvider,
      Provider<SharedPreference<Float>> servingSizePreferenceProvider) {
    return new CarbohydrateUnitsSetting_MembersInjector(
        preferenceProvider, servingSizePreferenceProvider);
  }

  @Override
  public void injectMembers(CarbohydrateUnitsSetting instance) {
    // Each call asks the providers afresh, so injecting the same setting twice may replace its
    // preference instances.
    injectPreference(instance, preferenceProvider.get());
    injectServingSizePreference(instance, servingSizePreferenceProvider.get());
  }

  /**
   * Writes the field directly, with no check for null.
   */
  public static void injectPreference(
      CarbohydrateUnitsSetting instance, SharedPreference<CarbohydrateUnit> preference) {
    instance.preference = preference;
  }

  public static void injectServingSizePreference(
      CarbohydrateUnitsSetting instance, SharedPreference<Float> servingSizePreference) {
    instance.servingSizePreference = servingSizePreference;
  }
}
