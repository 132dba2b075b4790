/*
 * Wraps the text-to-speech SharedPreference in an Observable<TextToSpeechEnable> by calling
 * PrefsModule.provideObservableTextToSpeechEnable with whatever textToSpeechProvider yields. The
 * constructor and create() only record their arguments, and get() does the lookup and module call
 * each time. The static proxy runs the module call with a preference the caller already holds, and
 * both paths end in a non-null check.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.TextToSpeechEnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PrefsModule_ProvideObservableTextToSpeechEnableFactory
    implements Factory<Observable<TextToSpeechEnable>> {
  private final PrefsModule module;

  /**
   * Source of the SharedPreference<TextToSpeechEnable> argument, resolved afresh on every get().
   */
  private final Provider<SharedPreference<TextToSpeechEnable>> textToSpeechProvider;

  public PrefsModule_ProvideObservableTextToSpeechEnableFactory(
      PrefsModule module,
      Provider<SharedPreference<TextToSpeechEnable>> textToSpeechProvider) {
    this.module = module;
    this.textToSpeechProvider = textToSpeechProvider;
  }

  @Override
  public Observable<TextToSpeechEnable> get() {
    // A null Observable from the module fails here with NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.provideObservableTextToSpeechEnable(textToSpeechProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideObservableTextToSpeechEnableFactory create(
      PrefsModule module,
      Provider<SharedPreference<TextToSpeechEnable>> textToSpeechProvider) {
    return new PrefsModule_ProvideObservableTextToSpeechEnableFactory(
        module, textToSpeechProvider);
  }

  public static Observable<TextToSpeechEnable> proxyProvideObservableTextToSpeechEnable(
      PrefsModule instance, SharedPreference<TextToSpeechEnable> textToSpeech) {
    return Preconditions.checkNotNull(
        instance.provideObservableTextToSpeechEnable(textToSpeech),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
