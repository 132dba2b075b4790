/*
 * Fills the two injected fields of a UnitOfMeasureSettingFragment. The analytics field inherited
 * from BaseFragment goes through BaseFragment_MembersInjector, and the GlucoseUnit preference goes
 * through the static injectPreference. Both providers are asked for a value each time
 * injectMembers runs.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitOfMeasureSettingFragment_MembersInjector implements MembersInjector<UnitOfMeasureSettingFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<GlucoseUnit>> preferenceProvider;

  public UnitOfMeasureSettingFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<GlucoseUnit>> preferenceProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<UnitOfMeasureSettingFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<GlucoseUnit>> preferenceProvider) {
    return new UnitOfMeasureSettingFragment_MembersInjector(mAnalyticsProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(UnitOfMeasureSettingFragment instance) {
    // The inherited field is filled first, the same order the other fragment injectors in this
    // package use.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * Static, so a caller already holding a preference can assign it without building an injector.
   */
  public static void injectPreference(UnitOfMeasureSettingFragment instance,
      SharedPreference<GlucoseUnit> preference) {
    instance.preference = preference;
  }
}
