/*
 * Presents the my-glucose tutorial as a user setting. Whether it is set comes from the injected
 * Boolean preference, its editor is MyGlucoseTutorialSettingFragment, and its value description is
 * always empty.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.prefs.SharedPreference;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MyGlucoseTutorialSetting implements UserSetting {

    @Qualifiers.SeenMyGlucoseTutorial
    @Inject
    SharedPreference<Boolean> preference;

    @Inject
    public MyGlucoseTutorialSetting() { }

    @Override
    public boolean isSet() {
        // The preference's own isSet is used, not its stored Boolean value.
        return preference.isSet();
    }

    @Override
    public Class<? extends SettingFragment> getUserInterface() {
        return MyGlucoseTutorialSettingFragment.class;
    }

    @Override
    public Observable<? extends CharSequence> getValueDescription(Context context) {
        // Emits one empty description and completes, so no value text is shown for this setting.
        return Observable.just("");
    }

    @Override
    public int getTitle() {
        return R.string.myGlucoseExplanationTitle;
    }
}
