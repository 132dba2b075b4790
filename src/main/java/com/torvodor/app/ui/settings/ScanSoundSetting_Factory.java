/*
 * Builds ScanSoundSetting instances. get constructs one with the no-argument constructor and then
 * sets its preference field from the provider through ScanSoundSetting_MembersInjector.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ScanSound;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanSoundSetting_Factory implements Factory<ScanSoundSetting> {
  private final Provider<SharedPreference<ScanSound>> preferenceProvider;

  public ScanSoundSetting_Factory(Provider<SharedPreference<ScanSound>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ScanSoundSetting get() {
    ScanSoundSetting instance = newScanSoundSetting();
    // Every get makes a new instance and asks the provider again, and nothing is cached here.
    ScanSoundSetting_MembersInjector.injectPreference(instance, preferenceProvider.get());
    return instance;
  }

  public static ScanSoundSetting_Factory create(Provider<SharedPreference<ScanSound>> preferenceProvider) {
    return new ScanSoundSetting_Factory(preferenceProvider);
  }

  public static ScanSoundSetting newScanSoundSetting() {
    return new ScanSoundSetting();
  }
}
