/*
 * Fills the preference field of a MyGlucoseTutorialSetting with a Boolean SharedPreference from a
 * Provider. MyGlucoseTutorialSetting_Factory calls the static injectPreference directly after
 * constructing an instance, while injectMembers serves an instance that already exists.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGlucoseTutorialSetting_MembersInjector implements MembersInjector<MyGlucoseTutorialSetting> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public MyGlucoseTutorialSetting_MembersInjector(Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<MyGlucoseTutorialSetting> create(Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new MyGlucoseTutorialSetting_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(MyGlucoseTutorialSetting instance) {
    // The provider is asked on each call, so every injection may receive a different object.
    injectPreference(instance, this.preferenceProvider.get());
  }

  public static void injectPreference(MyGlucoseTutorialSetting instance,
      SharedPreference<Boolean> preference) {
    instance.preference = preference;
  }
}
