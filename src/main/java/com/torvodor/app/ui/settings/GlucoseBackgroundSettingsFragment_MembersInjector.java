/*
 * Supplies a GlucoseBackgroundSettingsFragment with three dependencies, each taken from its own
 * Provider. injectMembers first sets the analytics field through BaseFragment_MembersInjector. It
 * then sets the tutorial preference and the glucose unit through this class's static setters,
 * which assign the fragment's package-private fields directly. The static setters also work on
 * their own for callers that already hold the values.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlucoseBackgroundSettingsFragment_MembersInjector implements MembersInjector<GlucoseBackgroundSettingsFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  private final Provider<GlucoseUnit> unitOfMeasureProvider;

  public GlucoseBackgroundSettingsFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider, Provider<SharedPreference<Boolean>> preferenceProvider, Provider<GlucoseUnit> unitOfMeasureProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
    this.unitOfMeasureProvider = unitOfMeasureProvider;
  }

  public static MembersInjector<GlucoseBackgroundSettingsFragment> create(Provider<Analytics> mAnalyticsProvider, Provider<SharedPreference<Boolean>> preferenceProvider, Provider<GlucoseUnit> unitOfMeasureProvider) {
    return new GlucoseBackgroundSettingsFragment_MembersInjector(mAnalyticsProvider, preferenceProvider, unitOfMeasureProvider);
  }

  @Override
  public void injectMembers(GlucoseBackgroundSettingsFragment instance) {
    // The base fragment's field is filled before this fragment's own fields.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectPreference(instance, this.preferenceProvider.get());
    // The fragment keeps the unit it received at injection time. A fragment injected earlier does
    // not see a later value unless it is injected again.
    injectUnitOfMeasure(instance, this.unitOfMeasureProvider.get());
  }

  public static void injectPreference(GlucoseBackgroundSettingsFragment instance, SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }

  public static void injectUnitOfMeasure(GlucoseBackgroundSettingsFragment instance, GlucoseUnit unitOfMeasure) {
    instance.unitOfMeasure = unitOfMeasure;
  }
}
