/*
 * Supplies a MyGlucoseTutorialSettingFragment with three dependencies, each taken from its own
 * Provider. injectMembers first sets the analytics field through BaseFragment_MembersInjector. It
 * then sets the tutorial preference and the glucose unit through this class's static setters,
 * which assign the fragment's package-private fields directly. Those setters can be called alone
 * when the values are already at hand.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGlucoseTutorialSettingFragment_MembersInjector implements MembersInjector<MyGlucoseTutorialSettingFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  private final Provider<GlucoseUnit> uomSettingProvider;

  public MyGlucoseTutorialSettingFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider, Provider<SharedPreference<Boolean>> preferenceProvider, Provider<GlucoseUnit> uomSettingProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
    this.uomSettingProvider = uomSettingProvider;
  }

  public static MembersInjector<MyGlucoseTutorialSettingFragment> create(Provider<Analytics> mAnalyticsProvider, Provider<SharedPreference<Boolean>> preferenceProvider, Provider<GlucoseUnit> uomSettingProvider) {
    return new MyGlucoseTutorialSettingFragment_MembersInjector(mAnalyticsProvider, preferenceProvider, uomSettingProvider);
  }

  @Override
  public void injectMembers(MyGlucoseTutorialSettingFragment instance) {
    // The base fragment's field is filled before this fragment's own fields.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectPreference(instance, this.preferenceProvider.get());
    // The unit is read once here. onViewCreated later compares it with mg/dL to pick the graphic,
    // and a missing unit falls through to the mmol graphic.
    injectUomSetting(instance, this.uomSettingProvider.get());
  }

  public static void injectPreference(MyGlucoseTutorialSettingFragment instance, SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }

  public static void injectUomSetting(MyGlucoseTutorialSettingFragment instance, GlucoseUnit uomSetting) {
    instance.uomSetting = uomSetting;
  }
}
