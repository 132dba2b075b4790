/*
 * Fills the Boolean preference field of a TrendArrowTutorialSetting. The constructor or create
 * keeps a provider, and injectMembers asks it for a value on each call. That value goes to the
 * static injectPreference, which callers holding a preference can also use directly.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendArrowTutorialSetting_MembersInjector implements MembersInjector<TrendArrowTutorialSetting> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public TrendArrowTutorialSetting_MembersInjector(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<TrendArrowTutorialSetting> create(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new TrendArrowTutorialSetting_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(TrendArrowTutorialSetting instance) {
    // Each injected instance gets whatever the provider returns at that moment, not a value cached
    // by this injector.
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPreference(TrendArrowTutorialSetting instance,
      SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }
}
