/*
 * Assigns the Boolean preference field of an existing WelcomeSetting, taking a fresh value from
 * the provider on every injectMembers call. The static injectPreference holds the single
 * assignment. WelcomeSetting_Factory calls it after constructing a setting, so both paths set the
 * field the same way.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeSetting_MembersInjector implements MembersInjector<WelcomeSetting> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public WelcomeSetting_MembersInjector(
      Provider<SharedPreference<Boolean>> preferenceProvider) {  
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<WelcomeSetting> create(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new WelcomeSetting_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(WelcomeSetting instance) {
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPreference(WelcomeSetting instance,
      SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }
}
