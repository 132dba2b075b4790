/*
 * Fills the preference field of an already constructed TextToSpeechSetting. injectMembers reads a
 * value from the provider given at construction and passes it to the static injectPreference.
 * TextToSpeechSetting_Factory also calls that static method directly, which is why the field write
 * lives in one shared place.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.TextToSpeechEnable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextToSpeechSetting_MembersInjector implements MembersInjector<TextToSpeechSetting> {
  private final Provider<SharedPreference<TextToSpeechEnable>> preferenceProvider;

  public TextToSpeechSetting_MembersInjector(
      Provider<SharedPreference<TextToSpeechEnable>> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<TextToSpeechSetting> create(
      Provider<SharedPreference<TextToSpeechEnable>> preferenceProvider) {
    return new TextToSpeechSetting_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(TextToSpeechSetting instance) {
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * Static so that the factory can reuse it without building an injector. It is a single
   * assignment with no check on the value passed in.
   */
  public static void injectPreference(TextToSpeechSetting instance,
      SharedPreference<TextToSpeechEnable> preference) {
    instance.preference = preference;
  }
}
