/*
 * Lets the user pick one of two ScanSound options with radio buttons. The base enum fragment
 * receives ScanSound::deserializeValue when the fragment is constructed. onViewCreated ties each
 * button id to its option and labels the buttons from those options, and only then hands over the
 * injected preference. injectWith must have filled preference before onViewCreated runs, because
 * it is passed on unchecked.
 */
package com.torvodor.app.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ScanSound;

import javax.inject.Inject;

public class ScanSoundSettingFragment extends BaseEnumSettingFragment<ScanSound> {

  @BindView(R.id.osDefault) RadioButton osDefaultButton;
  @BindView(R.id.vibeOnly) RadioButton vibeOnlyButton;
  @BindView(R.id.bottomText) TextView bottomTextView;

  @Inject SharedPreference<ScanSound> preference;

  public ScanSoundSettingFragment() {
    // The deserializer is fixed at construction, before any injection or view exists.
    super(ScanSound::deserializeValue);
  }

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectScanSoundSettingFragment(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_settings_scan_sound, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Each radio id maps to exactly one enum constant, and both mappings are registered before
    // setPreference below.
    setViewId(R.id.osDefault, ScanSound.OS_DEFAULT);
    setViewId(R.id.vibeOnly, ScanSound.VIBE_ONLY);

    osDefaultButton.setText(ScanSound.OS_DEFAULT.getLabel());
    vibeOnlyButton.setText(ScanSound.VIBE_ONLY.getLabel());

    setPreference(preference);
    // The note text is the same whichever option is selected.
    bottomTextView.setText(getResources().getString(R.string.scan_sounds_note));
  }

  @Override
  @StringRes
  protected int getTopText() {
    return R.string.scanSoundsTopText;
  }

  @Override
  @StringRes
  protected int getTopTextForSetup() {
    return R.string.scanSoundsTopTextForSetup;
  }

}
