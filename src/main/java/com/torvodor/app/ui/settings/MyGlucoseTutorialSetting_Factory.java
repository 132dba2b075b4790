/*
 * Builds MyGlucoseTutorialSetting instances. get constructs one with the no-argument constructor,
 * then sets its preference field from the provider through
 * MyGlucoseTutorialSetting_MembersInjector, so every instance it returns has its preference set.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyGlucoseTutorialSetting_Factory implements Factory<MyGlucoseTutorialSetting> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public MyGlucoseTutorialSetting_Factory(Provider<SharedPreference<Boolean>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public MyGlucoseTutorialSetting get() {
    MyGlucoseTutorialSetting instance = newMyGlucoseTutorialSetting();
    // A preference is requested from the provider on each get, and the factory caches nothing.
    MyGlucoseTutorialSetting_MembersInjector.injectPreference(instance, preferenceProvider.get());
    return instance;
  }

  public static MyGlucoseTutorialSetting_Factory create(Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new MyGlucoseTutorialSetting_Factory(preferenceProvider);
  }

  public static MyGlucoseTutorialSetting newMyGlucoseTutorialSetting() {
    return new MyGlucoseTutorialSetting();
  }
}
