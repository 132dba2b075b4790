/*
 * Edits the text-to-speech on/off setting with two radio buttons. The constructor hands the base
 * enum fragment a deserializer. onViewCreated maps each button id to its enum value, labels the
 * buttons, hands over the preference and checks the button that matches the stored value.
 */
package com.torvodor.app.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.TextToSpeechEnable;

import javax.inject.Inject;

public class TextToSpeechFragment extends BaseEnumSettingFragment <TextToSpeechEnable> {
  @BindView(R.id.on) RadioButton onButton;
  @BindView(R.id.off) RadioButton offButton;

  public TextToSpeechFragment() {
    // The deserializer reaches the base class at construction, before any field injection happens.
    super(TextToSpeechEnable::deserializeValue);
  }

  @Inject SharedPreference <TextToSpeechEnable> preference;

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectTextToSpeechFragment(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_settings_text_to_speech, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setViewId(R.id.on, TextToSpeechEnable.ON);
    setViewId(R.id.off, TextToSpeechEnable.OFF);
    onButton.setText(TextToSpeechEnable.ON.getLabel());
    offButton.setText(TextToSpeechEnable.OFF.getLabel());

    // The preference is handed over after both ids are mapped and before a button is checked.
    setPreference(preference);

    updateUIBasedOnCurrentPreference();
  }

  private void updateUIBasedOnCurrentPreference() {
    // Any stored value other than ON selects the off button. RadioButton.toggle only checks an
    // unchecked button and never unchecks one.
    if(preference.get().equals(TextToSpeechEnable.ON)) {
      onButton.toggle();
    } else {
      offButton.toggle();
    }
  }

  @Override
  protected int getTopText() {
    return R.string.textToSpeechTopText;
  }

  @Override
  protected int getTopTextForSetup() {
    return R.string.textToSpeechTopText;
  }
}
