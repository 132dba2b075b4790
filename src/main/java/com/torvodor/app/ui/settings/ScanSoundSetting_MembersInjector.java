/*
 * Assigns a shared preference holding a ScanSound value to a ScanSoundSetting through Dagger's
 * MembersInjector contract. create wraps a provider, and injectMembers asks that provider for one
 * preference on each call and passes it to injectPreference. Other code can also call
 * injectPreference directly with a preference it already holds.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ScanSound;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanSoundSetting_MembersInjector implements MembersInjector<ScanSoundSetting> {
  private final Provider<SharedPreference<ScanSound>> preferenceProvider;

  public ScanSoundSetting_MembersInjector(Provider<SharedPreference<ScanSound>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ScanSoundSetting> create(
      Provider<SharedPreference<ScanSound>> preferenceProvider) {
    return new ScanSoundSetting_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(ScanSoundSetting instance) {
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPreference(
      ScanSoundSetting instance, SharedPreference<ScanSound> preference) {
    instance.preference = preference;
  }
}
