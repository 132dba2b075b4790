/*
 * Fills a carbohydrate units fragment with analytics, the unit preference and the serving size
 * preference, in that order, each taken from its own provider. The static inject methods set one
 * field each and can be called without an injector instance. The unit preference lands in the
 * fragment's own preference field, not the base class field; the fragment passes it on to the base
 * class through setPreference once its view is created.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarbohydrateUnitsSettingFragment_MembersInjector
    implements MembersInjector<CarbohydrateUnitsSettingFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<CarbohydrateUnit>> preferenceProvider;

  private final Provider<SharedPreference<Float>> servingSizePreferenceProvider;

  public CarbohydrateUnitsSettingFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<CarbohydrateUnit>> preferenceProvider,
      Provider<SharedPreference<Float>> servingSizePreferenceProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
    this.servingSizePreferenceProvider = servingSizePreferenceProvider;
  }

  public static MembersInjector<CarbohydrateUnitsSettingFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<CarbohydrateUnit>> preferenceProvider,
      Provider<SharedPreference<Float>> servingSizePreferenceProvider) {
    return new CarbohydrateUnitsSettingFragment_MembersInjector(
        mAnalyticsProvider, preferenceProvider, servingSizePreferenceProvider);
  }

  @Override
  public void injectMembers(CarbohydrateUnitsSettingFragment instance) {
    // Analytics goes through the base fragment injector because that field belongs to the base
    // fragment class.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectServingSizePreference(instance, servingSizePreferenceProvider.get());
  }

  public static void injectPreference(
      CarbohydrateUnitsSettingFragment instance, SharedPreference<CarbohydrateUnit> preference) {
    // Sets the subclass field, which hides the base class field of the same name.
    instance.preference = preference;
  }

  public static void injectServingSizePreference(
      CarbohydrateUnitsSettingFragment instance, SharedPreference<Float> servingSizePreference) {
    instance.servingSizePreference = servingSizePreference;
  }
}
