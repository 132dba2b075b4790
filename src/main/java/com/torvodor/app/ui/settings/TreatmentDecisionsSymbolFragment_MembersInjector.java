/*
 * Fills the three injected fields of a TreatmentDecisionsSymbolFragment: the inherited analytics
 * object, the qualified Boolean preference and the glucose unit. injectMembers reads all three
 * providers on every call. It assigns the inherited field first, through
 * BaseFragment_MembersInjector, then the subclass fields, through this class's static helpers.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatmentDecisionsSymbolFragment_MembersInjector implements MembersInjector<TreatmentDecisionsSymbolFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  private final Provider<GlucoseUnit> uomSettingProvider;

  public TreatmentDecisionsSymbolFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<Boolean>> preferenceProvider,
      Provider<GlucoseUnit> uomSettingProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
    this.uomSettingProvider = uomSettingProvider;
  }

  public static MembersInjector<TreatmentDecisionsSymbolFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<SharedPreference<Boolean>> preferenceProvider,
      Provider<GlucoseUnit> uomSettingProvider) {
    return new TreatmentDecisionsSymbolFragment_MembersInjector(mAnalyticsProvider, preferenceProvider, uomSettingProvider);
  }

  @Override
  public void injectMembers(TreatmentDecisionsSymbolFragment instance) {
    // The base field is set first, then preference, then uomSetting. This matches the field order
    // in the fragment.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectUomSetting(instance, uomSettingProvider.get());
  }

  /**
   * Static so that each field can be set alone without an injector. It is a plain assignment.
   */
  public static void injectPreference(TreatmentDecisionsSymbolFragment instance,
      SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }

  /**
   * Stores the unit that onViewCreated later compares against MG_PER_DECILITER. A null here makes
   * the fragment show the mmol graphic.
   */
  public static void injectUomSetting(TreatmentDecisionsSymbolFragment instance,
      GlucoseUnit uomSetting) {
    instance.uomSetting = uomSetting;
  }
}
