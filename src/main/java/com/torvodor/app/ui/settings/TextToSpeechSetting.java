/*
 * Exposes the text-to-speech preference as a user setting: it is set when stored, edited in
 * TextToSpeechFragment and described by the stored value's label string.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;

import com.torvodor.app.R;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.TextToSpeechEnable;

import io.reactivex.Observable;

import javax.inject.Inject;

public class TextToSpeechSetting implements UserSetting {

  @Inject SharedPreference <TextToSpeechEnable> preference;
  
  @Inject
  public TextToSpeechSetting() {
  }

  @Override
  public boolean isSet() {
    return preference.isSet();
  }

  @Override
  public Observable<? extends CharSequence> getValueDescription(Context context) {
    // Emits a new label each time the preference observable emits.
    return preference.asObservable().map(value -> context.getString(value.getLabel()));
  }

  @Override
  public Class<? extends SettingFragment> getUserInterface() {
    return TextToSpeechFragment.class;
  }

  @Override
  public int getTitle() {
    return R.string.textToSpeechTitle;
  }
}
