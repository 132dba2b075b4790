/*
 * Supplies a ScanSoundSettingFragment with its analytics and its ScanSound preference, each taken
 * from its own Provider. injectMembers sets the base fragment's analytics field through
 * BaseFragment_MembersInjector, then sets the preference through the static injectPreference,
 * which assigns the fragment's package-private field directly.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanSoundSettingFragment_MembersInjector implements MembersInjector<ScanSoundSettingFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<ScanSound>> preferenceProvider;

  public ScanSoundSettingFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider, Provider<SharedPreference<ScanSound>> preferenceProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ScanSoundSettingFragment> create(Provider<Analytics> mAnalyticsProvider, Provider<SharedPreference<ScanSound>> preferenceProvider) {
    return new ScanSoundSettingFragment_MembersInjector(mAnalyticsProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(ScanSoundSettingFragment instance) {
    // The base fragment's field is filled first, then the subclass field.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectPreference(instance, this.preferenceProvider.get());
  }

  public static void injectPreference(ScanSoundSettingFragment instance,
      SharedPreference<ScanSound> preference) {
    instance.preference = preference;
  }
}
