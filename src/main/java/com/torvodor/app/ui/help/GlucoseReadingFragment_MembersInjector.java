/*
 * Holds the two providers a GlucoseReadingFragment needs and fetches one value from each per
 * injectMembers call.
 */
package com.torvodor.app.ui.help;

import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the Analytics field declared on BaseFragment, then the unit of measure the pages use.
 */
public final class GlucoseReadingFragment_MembersInjector implements MembersInjector<GlucoseReadingFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<GlucoseUnit> uomSettingProvider;

  /**
   * Stores the two providers in argument order; nothing is fetched until injectMembers runs.
   */
  public GlucoseReadingFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider, 
      Provider<GlucoseUnit> uomSettingProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.uomSettingProvider = uomSettingProvider;
  }

  public static MembersInjector<GlucoseReadingFragment> create(
      Provider<Analytics> mAnalyticsProvider, 
      Provider<GlucoseUnit> uomSettingProvider) {
    return new GlucoseReadingFragment_MembersInjector(mAnalyticsProvider, uomSettingProvider);
  }

  @Override
  public void injectMembers(GlucoseReadingFragment instance) {
    // The BaseFragment member is filled before the fragment's own.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // getPageText formats the unit name and the sensor minimum and maximum from this fetched
    // value.
    injectUomSetting(instance, uomSettingProvider.get());
  }

  /**
   * Writes the package-private field directly; a null argument leaves uomSetting null.
   */
  public static void injectUomSetting(GlucoseReadingFragment instance, GlucoseUnit uomSetting) {
    instance.uomSetting = uomSetting;
  }
}
