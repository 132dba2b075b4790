/*
 * Fills the two injected fields of a TrendArrowTutorialSettingFragment: the analytics object
 * inherited from the base fragment and the SeenTrendArrowTutorial Boolean preference.
 * injectMembers reads both providers on every call. It assigns the inherited field first, through
 * BaseFragment_MembersInjector, then preference, through the static helper below.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendArrowTutorialSettingFragment_MembersInjector implements MembersInjector<TrendArrowTutorialSettingFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public TrendArrowTutorialSettingFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<TrendArrowTutorialSettingFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new TrendArrowTutorialSettingFragment_MembersInjector(mAnalyticsProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(TrendArrowTutorialSettingFragment instance) {
    // Base class field first, then the subclass field.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance. It is only an assignment.
   */
  public static void injectPreference(TrendArrowTutorialSettingFragment instance,
      SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }
}
