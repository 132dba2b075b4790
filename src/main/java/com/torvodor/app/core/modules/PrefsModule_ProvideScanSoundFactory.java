/*
 * Returns the current ScanSound by passing the SharedPreference<ScanSound> from soundProvider to
 * PrefsModule.provideScanSound. Unlike the other factories here, neither get() nor the static
 * proxy checks the result, so a null ScanSound passes straight through to the caller.
 */
package com.torvodor.app.core.modules;

import android.support.annotation.Nullable;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ScanSound;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsModule_ProvideScanSoundFactory implements Factory<ScanSound> {
  private final PrefsModule module;

  private final Provider<SharedPreference<ScanSound>> soundProvider;

  public PrefsModule_ProvideScanSoundFactory(
      PrefsModule module, Provider<SharedPreference<ScanSound>> soundProvider) {
    this.module = module;
    this.soundProvider = soundProvider;
  }

  @Override
  @Nullable
  public ScanSound get() {
    // There is no Preconditions check: the @Nullable result lets null reach whoever requests a
    // ScanSound, so consumers must handle it.
    return module.provideScanSound(soundProvider.get());
  }

  public static PrefsModule_ProvideScanSoundFactory create(
      PrefsModule module, Provider<SharedPreference<ScanSound>> soundProvider) {
    return new PrefsModule_ProvideScanSoundFactory(module, soundProvider);
  }

  @Nullable
  public static ScanSound proxyProvideScanSound(
      PrefsModule instance, SharedPreference<ScanSound> sound) {
    return instance.provideScanSound(sound);
  }
}
