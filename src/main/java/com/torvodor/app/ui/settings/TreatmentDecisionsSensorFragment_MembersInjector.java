/*
 * Fills the injected fields of a TreatmentDecisionsSensorFragment from two providers. One supplies
 * the analytics object declared on the base fragment, the other the qualified Boolean preference.
 * injectMembers reads both providers on every call.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatmentDecisionsSensorFragment_MembersInjector implements MembersInjector<TreatmentDecisionsSensorFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public TreatmentDecisionsSensorFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<TreatmentDecisionsSensorFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new TreatmentDecisionsSensorFragment_MembersInjector(mAnalyticsProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(TreatmentDecisionsSensorFragment instance) {
    // The inherited field is filled first through BaseFragment_MembersInjector, then the
    // subclass's own field.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance. It is a single assignment with no
   * check on the value.
   */
  public static void injectPreference(TreatmentDecisionsSensorFragment instance,
      SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }
}
