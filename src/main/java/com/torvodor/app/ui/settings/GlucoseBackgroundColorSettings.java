/*
 * Describes the glucose background color setting for a settings list: it is counted as set once
 * its boolean preference has been stored, it is edited by the glucose background fragment, and it
 * has a fixed title.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.prefs.SharedPreference;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GlucoseBackgroundColorSettings implements UserSetting {

    @Qualifiers.GlucoseBackgroundColorTutorial
    @Inject
    SharedPreference<Boolean> preference;

    @Inject
    public GlucoseBackgroundColorSettings() {

    }

    @Override
    public boolean isSet() {
        // Checks only whether a value has been stored, not whether the stored value is true or
        // false.
        return preference.isSet();
    }

    @Override
    public Class<? extends SettingFragment> getUserInterface() {
        return GlucoseBackgroundSettingsFragment.class;
    }

    @Override
    public Observable<? extends CharSequence> getValueDescription(Context context) {
        // Emits one fixed empty description and completes, so the list shows no value text for
        // this setting.
        return Observable.just("");
    }

    @Override
    public int getTitle() {
        return R.string.backgroundGlucoseColorsTitle;
    }
}
