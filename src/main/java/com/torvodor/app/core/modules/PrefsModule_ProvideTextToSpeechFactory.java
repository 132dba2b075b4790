/*
 * Yields the current TextToSpeechEnable value for injection. It asks
 * PrefsModule.provideTextToSpeech to derive that value from a SharedPreference<TextToSpeechEnable>
 * obtained from textToSpeechProvider, taking the preference object rather than the store.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.TextToSpeechEnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideTextToSpeechFactory implements Factory<TextToSpeechEnable> {
  private final PrefsModule module;

  private final Provider<SharedPreference<TextToSpeechEnable>> textToSpeechProvider;

  public PrefsModule_ProvideTextToSpeechFactory(PrefsModule module,
      Provider<SharedPreference<TextToSpeechEnable>> textToSpeechProvider) {
    this.module = module;
    this.textToSpeechProvider = textToSpeechProvider;
  }

  @Override
  public TextToSpeechEnable get() {
    // Rejects a null value with NullPointerException and this message, so injected code always
    // gets a TextToSpeechEnable.
    return Preconditions.checkNotNull(module.provideTextToSpeech(textToSpeechProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideTextToSpeechFactory create(PrefsModule module,
      Provider<SharedPreference<TextToSpeechEnable>> textToSpeechProvider) {
    return new PrefsModule_ProvideTextToSpeechFactory(module, textToSpeechProvider);
  }

  /**
   * Calls the module directly with a preference the caller supplies, applying the same null check.
   */
  public static TextToSpeechEnable proxyProvideTextToSpeech(PrefsModule instance,
      SharedPreference<TextToSpeechEnable> textToSpeech) {
    return Preconditions.checkNotNull(instance.provideTextToSpeech(textToSpeech), "Cannot return null from a non-@Nullable @Provides method");
  }
}
