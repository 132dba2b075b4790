/*
 * Builds UnitOfMeasureSetting instances: get() uses the no-argument constructor, then fills three
 * fields through the static methods of UnitOfMeasureSetting_MembersInjector. The preference and
 * default unit are fetched from their providers on every get(). The setup provider is stored as
 * is, so the setting reads it whenever getUserInterface runs.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitOfMeasureSetting_Factory implements Factory<UnitOfMeasureSetting> {
  private final Provider<SharedPreference<GlucoseUnit>> preferenceProvider;

  private final Provider<Boolean> setupCompleteProvider;

  private final Provider<GlucoseUnit> defaultUnitOfMeasureProvider;

  public UnitOfMeasureSetting_Factory(
      Provider<SharedPreference<GlucoseUnit>> preferenceProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<GlucoseUnit> defaultUnitOfMeasureProvider) {
    this.preferenceProvider = preferenceProvider;
    this.setupCompleteProvider = setupCompleteProvider;
    this.defaultUnitOfMeasureProvider = defaultUnitOfMeasureProvider;
  }

  @Override
  public UnitOfMeasureSetting get() {
    // Each get() returns a new instance; this factory caches nothing.
    UnitOfMeasureSetting instance = new UnitOfMeasureSetting();
    UnitOfMeasureSetting_MembersInjector.injectPreference(instance, preferenceProvider.get());
    UnitOfMeasureSetting_MembersInjector.injectSetupComplete(instance, setupCompleteProvider);
    UnitOfMeasureSetting_MembersInjector.injectDefaultUnitOfMeasure(instance, defaultUnitOfMeasureProvider.get());
    return instance;
  }

  public static UnitOfMeasureSetting_Factory create(
      Provider<SharedPreference<GlucoseUnit>> preferenceProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<GlucoseUnit> defaultUnitOfMeasureProvider) {
    return new UnitOfMeasureSetting_Factory(preferenceProvider, setupCompleteProvider, defaultUnitOfMeasureProvider);
  }

  /**
   * Returns a setting with no fields set; isSet or getUserInterface would throw
   * NullPointerException until they are injected.
   */
  public static UnitOfMeasureSetting newUnitOfMeasureSetting() {
    return new UnitOfMeasureSetting();
  }
}
