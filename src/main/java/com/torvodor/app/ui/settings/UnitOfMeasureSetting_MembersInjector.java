/*
 * Assigns the three injected fields of an existing UnitOfMeasureSetting. injectMembers draws the
 * preference and default unit from their providers at call time, but passes the setup provider
 * itself. That way getUserInterface checks the setup state whenever it runs.
 * UnitOfMeasureSetting_Factory calls the same static inject methods on instances it constructs, so
 * both paths fill the fields identically.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitOfMeasureSetting_MembersInjector implements MembersInjector<UnitOfMeasureSetting> {
  private final Provider<SharedPreference<GlucoseUnit>> preferenceProvider;

  private final Provider<Boolean> setupCompleteProvider;

  private final Provider<GlucoseUnit> defaultUnitOfMeasureProvider;

  public UnitOfMeasureSetting_MembersInjector(
      Provider<SharedPreference<GlucoseUnit>> preferenceProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<GlucoseUnit> defaultUnitOfMeasureProvider) {
    this.preferenceProvider = preferenceProvider;
    this.setupCompleteProvider = setupCompleteProvider;
    this.defaultUnitOfMeasureProvider = defaultUnitOfMeasureProvider;
  }

  public static MembersInjector<UnitOfMeasureSetting> create(
      Provider<SharedPreference<GlucoseUnit>> preferenceProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<GlucoseUnit> defaultUnitOfMeasureProvider) {
    return new UnitOfMeasureSetting_MembersInjector(preferenceProvider, setupCompleteProvider, defaultUnitOfMeasureProvider);
  }

  @Override
  public void injectMembers(UnitOfMeasureSetting instance) {
    injectPreference(instance, preferenceProvider.get());
    // The setting keeps the Provider, so setup finishing after injection still switches
    // getUserInterface to the fixed fragment.
    injectSetupComplete(instance, setupCompleteProvider);
    injectDefaultUnitOfMeasure(instance, defaultUnitOfMeasureProvider.get());
  }

  public static void injectPreference(UnitOfMeasureSetting instance,
      SharedPreference<GlucoseUnit> preference) {
    instance.preference = preference;
  }

  public static void injectSetupComplete(UnitOfMeasureSetting instance,
      Provider<Boolean> setupComplete) {
    instance.setupComplete = setupComplete;
  }

  /**
   * No null check: a null default is stored as null, which getUserInterface treats as having no
   * default unit.
   */
  public static void injectDefaultUnitOfMeasure(UnitOfMeasureSetting instance,
      GlucoseUnit defaultUnitOfMeasure) {
    instance.defaultUnitOfMeasure = defaultUnitOfMeasure;
  }
}
