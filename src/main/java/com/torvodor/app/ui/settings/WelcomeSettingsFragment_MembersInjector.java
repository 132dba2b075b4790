/*
 * Fills in the injected fields of WelcomeSettingsFragment using Dagger's MembersInjector contract.
 * It keeps two providers, and each time injectMembers runs it pulls one value from each. The
 * analytics value is handed to the base fragment's injector, and the preference is assigned
 * directly.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeSettingsFragment_MembersInjector implements MembersInjector<WelcomeSettingsFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public WelcomeSettingsFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider, Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<WelcomeSettingsFragment> create(Provider<Analytics> mAnalyticsProvider, Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new WelcomeSettingsFragment_MembersInjector(mAnalyticsProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(WelcomeSettingsFragment instance) {
    // The base-class field is filled first, then the subclass field; each get() is called once per
    // injection, so the fragment keeps those instances.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this type lives in the fragment's
   * package.
   */
  public static void injectPreference(WelcomeSettingsFragment instance, SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }
}
