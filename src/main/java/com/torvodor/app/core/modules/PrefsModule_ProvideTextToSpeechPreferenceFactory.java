/*
 * Creates a SharedPreference<TextToSpeechEnable>, the type the text-to-speech value factory
 * consumes, by passing the RxSharedPreferences store from preferencesProvider to
 * PrefsModule.provideTextToSpeechPreference. The constructor only stores its arguments; all the
 * work happens in get() or in the static proxy.
 */
package com.torvodor.app.core.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.TextToSpeechEnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideTextToSpeechPreferenceFactory implements Factory<SharedPreference<TextToSpeechEnable>> {
  private final PrefsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrefsModule_ProvideTextToSpeechPreferenceFactory(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreference<TextToSpeechEnable> get() {
    // The store is resolved here at call time; a null preference from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTextToSpeechPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideTextToSpeechPreferenceFactory create(PrefsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideTextToSpeechPreferenceFactory(module, preferencesProvider);
  }

  /**
   * Static path for callers that already hold the module and the store; it does not use a factory
   * instance.
   */
  public static SharedPreference<TextToSpeechEnable> proxyProvideTextToSpeechPreference(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideTextToSpeechPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
