/*
 * Answers whether the OS vibrates when a tag is detected in vibrate ringer mode. It gives
 * AppModule the Application plus two SharedPreference objects for the vibration check result and
 * version. All three are resolved on each get(). The result is a Boolean with no null check, while
 * the static proxy returns a primitive boolean instead.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import com.torvodor.app.prefs.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideOsVibratesWhenTagDetectedWhileInVibrationRingerModeFactory
    implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  /**
   * The preference object is handed to the module as is; reading or writing its stored value is
   * left to the module.
   */
  private final Provider<SharedPreference<Boolean>> vibrationCheckResultProvider;

  private final Provider<SharedPreference<String>> vibrationCheckVersionProvider;

  public AppModule_ProvideOsVibratesWhenTagDetectedWhileInVibrationRingerModeFactory(
      AppModule module,
      Provider<Application> contextProvider,
      Provider<SharedPreference<Boolean>> vibrationCheckResultProvider,
      Provider<SharedPreference<String>> vibrationCheckVersionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.vibrationCheckResultProvider = vibrationCheckResultProvider;
    this.vibrationCheckVersionProvider = vibrationCheckVersionProvider;
  }

  @Override
  public Boolean get() {
    // Unlike the factories that call Preconditions, this one applies no check; the module's answer
    // is passed out as a Boolean.
    return module.provideOsVibratesWhenTagDetectedWhileInVibrationRingerMode(
        contextProvider.get(),
        vibrationCheckResultProvider.get(),
        vibrationCheckVersionProvider.get());
  }

  public static AppModule_ProvideOsVibratesWhenTagDetectedWhileInVibrationRingerModeFactory create(
      AppModule module,
      Provider<Application> contextProvider,
      Provider<SharedPreference<Boolean>> vibrationCheckResultProvider,
      Provider<SharedPreference<String>> vibrationCheckVersionProvider) {
    return new AppModule_ProvideOsVibratesWhenTagDetectedWhileInVibrationRingerModeFactory(
        module, contextProvider, vibrationCheckResultProvider, vibrationCheckVersionProvider);
  }

  /**
   * Declared to return boolean, so the value leaves as a primitive and callers on this path never
   * receive null.
   */
  public static boolean proxyProvideOsVibratesWhenTagDetectedWhileInVibrationRingerMode(
      AppModule instance,
      Application context,
      SharedPreference<Boolean> vibrationCheckResult,
      SharedPreference<String> vibrationCheckVersion) {
    return instance.provideOsVibratesWhenTagDetectedWhileInVibrationRingerMode(
        context, vibrationCheckResult, vibrationCheckVersion);
  }
}
