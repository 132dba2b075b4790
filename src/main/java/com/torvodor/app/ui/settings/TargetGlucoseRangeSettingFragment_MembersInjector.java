/*
 * Fills a TargetGlucoseRangeSettingFragment's injected fields through Dagger. Analytics goes
 * through the base fragment's injector, the unit is kept as a Provider for later lookups, and the
 * min and max preferences are resolved once. The static inject methods each set one field, for
 * callers that assign fields individually.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetGlucoseRangeSettingFragment_MembersInjector implements MembersInjector<TargetGlucoseRangeSettingFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<GlucoseUnit> unitPreferenceProvider;

  private final Provider<SharedPreference<Float>> minPreferenceProvider;

  private final Provider<SharedPreference<Float>> maxPreferenceProvider;

  /**
   * minPreferenceProvider and maxPreferenceProvider share a type, so the compiler cannot catch
   * them being passed in swapped order; the third argument always ends up in minPreference.
   */
  public TargetGlucoseRangeSettingFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider, Provider<GlucoseUnit> unitPreferenceProvider, Provider<SharedPreference<Float>> minPreferenceProvider, Provider<SharedPreference<Float>> maxPreferenceProvider) {  
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.unitPreferenceProvider = unitPreferenceProvider;
    this.minPreferenceProvider = minPreferenceProvider;
    this.maxPreferenceProvider = maxPreferenceProvider;
  }

  public static MembersInjector<TargetGlucoseRangeSettingFragment> create(Provider<Analytics> mAnalyticsProvider, Provider<GlucoseUnit> unitPreferenceProvider, Provider<SharedPreference<Float>> minPreferenceProvider, Provider<SharedPreference<Float>> maxPreferenceProvider) {  
      return new TargetGlucoseRangeSettingFragment_MembersInjector(mAnalyticsProvider, unitPreferenceProvider, minPreferenceProvider, maxPreferenceProvider);
  }

  @Override
  public void injectMembers(TargetGlucoseRangeSettingFragment instance) {  
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());  
    // Stores the provider itself rather than a value, so the fragment calls get() each time it
    // needs the unit.
    instance.unitPreference = unitPreferenceProvider;  
    // Both preferences are fetched from their providers once per injection, and the fragment keeps
    // those values rather than the providers.
    instance.minPreference = minPreferenceProvider.get();  
    instance.maxPreference = maxPreferenceProvider.get();  
  }

  public static void injectUnitPreference(TargetGlucoseRangeSettingFragment instance, Provider<GlucoseUnit> unitPreferenceProvider) {
    instance.unitPreference = unitPreferenceProvider;
  }

  public static void injectMinPreference(TargetGlucoseRangeSettingFragment instance, SharedPreference<Float> minPreference) {
    instance.minPreference = minPreference;
  }

  public static void injectMaxPreference(TargetGlucoseRangeSettingFragment instance, SharedPreference<Float> maxPreference) {
    instance.maxPreference = maxPreference;
  }
}
