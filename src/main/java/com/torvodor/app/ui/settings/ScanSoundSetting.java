/*
 * Exposes the scan sound choice as a user setting. Its editor is ScanSoundSettingFragment, and its
 * description follows the stored ScanSound value.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;
import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.ScanSound;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ScanSoundSetting implements UserSetting {

  @Inject SharedPreference<ScanSound> preference;

  @Inject
  public ScanSoundSetting() {}

  @Override
  public boolean isSet() {
    return preference.isSet();
  }

  @Override
  public Class<? extends SettingFragment> getUserInterface() {
    return ScanSoundSettingFragment.class;
  }

  @Override
  public Observable<? extends CharSequence> getValueDescription(Context context) {
    // Each value the preference observable emits is turned into text by looking up its label
    // string resource through the given context.
    return preference.asObservable().map(pref -> context.getString(pref.getLabel()));
  }

  @Override
  @StringRes
  public int getTitle() {
    return R.string.scanSoundsTitle;
  }
}
