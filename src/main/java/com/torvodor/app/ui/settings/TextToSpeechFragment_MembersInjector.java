/*
 * Injects a TextToSpeechFragment: analytics through the base fragment's injector, then the
 * text-to-speech preference resolved once from its provider. injectPreference sets only that one
 * field.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.TextToSpeechEnable;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextToSpeechFragment_MembersInjector implements MembersInjector<TextToSpeechFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SharedPreference<TextToSpeechEnable>> preferenceProvider;

  public TextToSpeechFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider, Provider<SharedPreference<TextToSpeechEnable>> preferenceProvider) {  
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<TextToSpeechFragment> create(Provider<Analytics> mAnalyticsProvider, Provider<SharedPreference<TextToSpeechEnable>> preferenceProvider) {  
      return new TextToSpeechFragment_MembersInjector(mAnalyticsProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(TextToSpeechFragment instance) {  
    // Sets the base-class field first, then this class's own field.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());  
    instance.preference = preferenceProvider.get();  
  }

  public static void injectPreference(TextToSpeechFragment instance, SharedPreference<TextToSpeechEnable> preference) {
    instance.preference = preference;
  }
}
