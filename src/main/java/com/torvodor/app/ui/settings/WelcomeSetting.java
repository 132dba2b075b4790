/*
 * Settings entry for the welcome screen, whose state is a Boolean preference with the
 * WelcomeTutorial qualifier. It counts as set whenever that preference reports being set, and it
 * always opens WelcomeSettingsFragment. Its description observable emits a single fixed value and
 * never changes with the preference.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.prefs.SharedPreference;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Setting entry for the welcome screen
 */
public class WelcomeSetting implements UserSetting {

    @Inject
    @Qualifiers.WelcomeTutorial
    SharedPreference<Boolean> preference;

    @Inject
    public WelcomeSetting() {}

    @Override
    public boolean isSet() {
        return preference.isSet();
    }

    @Override
    public Class<? extends SettingFragment> getUserInterface() {
        return WelcomeSettingsFragment.class;
    }

    @Override
    public Observable<? extends CharSequence> getValueDescription(Context context) {
        return Observable.just("");
    }

    @Override
    public int getTitle() {
        return R.string.welcome;
    }
}
