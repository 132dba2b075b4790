/*
 * Supplies WelcomeSetting instances: get() constructs a new one and sets its preference through
 * WelcomeSetting_MembersInjector, asking the provider for a value on each call.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeSetting_Factory implements Factory<WelcomeSetting> {
  private final Provider<SharedPreference<Boolean>> preferenceProvider;

  public WelcomeSetting_Factory(
      Provider<SharedPreference<Boolean>> preferenceProvider) {  
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public WelcomeSetting get() {  
    WelcomeSetting instance = new WelcomeSetting();
    WelcomeSetting_MembersInjector.injectPreference(instance, preferenceProvider.get());
    return instance;
  }

  public static WelcomeSetting_Factory create(
      Provider<SharedPreference<Boolean>> preferenceProvider) {
    return new WelcomeSetting_Factory(preferenceProvider);
  }

  /**
   * Returns a setting whose preference is still null, so isSet throws NullPointerException until
   * it is injected.
   */
  public static WelcomeSetting newWelcomeSetting() {
    return new WelcomeSetting();
  }
}
