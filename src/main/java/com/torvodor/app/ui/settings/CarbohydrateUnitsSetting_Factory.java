/*
 * Builds a carbohydrate units setting by calling its constructor and then filling its unit and
 * serving size preferences from the two providers. Field filling reuses the static methods of the
 * members injector, so both paths set the fields the same way.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarbohydrateUnitsSetting_Factory implements Factory<CarbohydrateUnitsSetting> {
  private final Provider<SharedPreference<CarbohydrateUnit>> preferenceProvider;

  private final Provider<SharedPreference<Float>> servingSizePreferenceProvider;

  public CarbohydrateUnitsSetting_Factory(
      Provider<SharedPreference<CarbohydrateUnit>> preferenceProvider,
      Provider<SharedPreference<Float>> servingSizePreferenceProvider) {
    this.preferenceProvider = preferenceProvider;
    this.servingSizePreferenceProvider = servingSizePreferenceProvider;
  }

  @Override
  public CarbohydrateUnitsSetting get() {
    // The constructor does nothing, so the fields stay null until the two calls below fill them.
    CarbohydrateUnitsSetting instance = newCarbohydrateUnitsSetting();
    CarbohydrateUnitsSetting_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // Each get() asks the providers again, so every new setting receives whatever preference
    // instances they return at that moment.
    CarbohydrateUnitsSetting_MembersInjector.injectServingSizePreference(instance, servingSizePreferenceProvider.get());
    return instance;
  }

  public static CarbohydrateUnitsSetting_Factory create(
      Provider<SharedPreference<CarbohydrateUnit>> preferenceProvider,
      Provider<SharedPreference<Float>> servingSizePreferenceProvider) {
    return new CarbohydrateUnitsSetting_Factory(preferenceProvider, servingSizePreferenceProvider);
  }

  /**
   * Creates a bare instance with both preference fields still null.
   */
  public static CarbohydrateUnitsSetting newCarbohydrateUnitsSetting() {
    return new CarbohydrateUnitsSetting();
  }
}
