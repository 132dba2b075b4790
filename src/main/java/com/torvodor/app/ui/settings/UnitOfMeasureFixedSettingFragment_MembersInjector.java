/*
 * Populates the injected fields of a UnitOfMeasureFixedSettingFragment from five providers.
 * injectMembers first sets the inherited analytics field through BaseFragment_MembersInjector. It
 * then sets the preference, the setup provider, the default unit and the country name, each
 * through a static method that assigns one field. Four providers are asked for a value at
 * injection time, while the setup provider is handed over as is.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitOfMeasureFixedSettingFragment_MembersInjector implements MembersInjector<UnitOfMeasureFixedSettingFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<GlucoseUnit>> preferenceProvider;

  private final Provider<Boolean> setupCompleteProvider;

  private final Provider<GlucoseUnit> defaultUnitOfMeasureProvider;

  private final Provider<String> countryNameProvider;

  public UnitOfMeasureFixedSettingFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<GlucoseUnit>> preferenceProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<GlucoseUnit> defaultUnitOfMeasureProvider,
      Provider<String> countryNameProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
    this.setupCompleteProvider = setupCompleteProvider;
    this.defaultUnitOfMeasureProvider = defaultUnitOfMeasureProvider;
    this.countryNameProvider = countryNameProvider;
  }

  public static MembersInjector<UnitOfMeasureFixedSettingFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<GlucoseUnit>> preferenceProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<GlucoseUnit> defaultUnitOfMeasureProvider,
      Provider<String> countryNameProvider) {
    return new UnitOfMeasureFixedSettingFragment_MembersInjector(mAnalyticsProvider, preferenceProvider, setupCompleteProvider, defaultUnitOfMeasureProvider, countryNameProvider);
  }

  @Override
  public void injectMembers(UnitOfMeasureFixedSettingFragment instance) {
    // Analytics is a BaseFragment field, so its assignment goes through the base class's injector
    // before the fragment's own fields are filled.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectPreference(instance, preferenceProvider.get());
    // Passes the Provider itself rather than its value, so each saveSetting call sees the current
    // setup state instead of the one at injection.
    injectSetupComplete(instance, setupCompleteProvider);
    injectDefaultUnitOfMeasure(instance, defaultUnitOfMeasureProvider.get());
    injectCountryName(instance, countryNameProvider.get());
  }

  /**
   * Each static method assigns exactly one field and needs no injector instance, so other code can
   * set a single field on its own.
   */
  public static void injectPreference(UnitOfMeasureFixedSettingFragment instance,
      SharedPreference<GlucoseUnit> preference) {
    instance.preference = preference;
  }

  public static void injectSetupComplete(UnitOfMeasureFixedSettingFragment instance,
      Provider<Boolean> setupComplete) {
    instance.setupComplete = setupComplete;
  }

  public static void injectDefaultUnitOfMeasure(UnitOfMeasureFixedSettingFragment instance,
      GlucoseUnit defaultUnitOfMeasure) {
    instance.defaultUnitOfMeasure = defaultUnitOfMeasure;
  }

  public static void injectCountryName(UnitOfMeasureFixedSettingFragment instance,
      String countryName) {
    instance.countryName = countryName;
  }
}
