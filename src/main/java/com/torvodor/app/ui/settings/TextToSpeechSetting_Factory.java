/*
 * Builds TextToSpeechSetting objects for Dagger. get() creates a bare instance with the
 * no-argument constructor. It then passes the instance to
 * TextToSpeechSetting_MembersInjector.injectPreference, with a
 * SharedPreference<TextToSpeechEnable> read from the stored provider. Each call to get()
 * constructs a new setting and asks the provider again.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.TextToSpeechEnable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextToSpeechSetting_Factory implements Factory<TextToSpeechSetting> {
  private final Provider<SharedPreference<TextToSpeechEnable>> preferenceProvider;

  public TextToSpeechSetting_Factory(
      Provider<SharedPreference<TextToSpeechEnable>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public TextToSpeechSetting get() {
    TextToSpeechSetting instance = new TextToSpeechSetting();
    TextToSpeechSetting_MembersInjector.injectPreference(instance, preferenceProvider.get());
    return instance;
  }

  public static TextToSpeechSetting_Factory create(
      Provider<SharedPreference<TextToSpeechEnable>> preferenceProvider) {
    return new TextToSpeechSetting_Factory(preferenceProvider);
  }

  /**
   * Returns an instance whose preference field has not been filled. The caller must inject it
   * before calling anything that reads the preference.
   */
  public static TextToSpeechSetting newTextToSpeechSetting() {
    return new TextToSpeechSetting();
  }
}
