/*
 * A UserSetting backed by a Boolean SharedPreference under the SeenTrendArrowTutorial qualifier.
 * It reports being set from that preference and opens TrendArrowTutorialSettingFragment as its
 * screen. It uses the trendExplanationTitle string and always describes its value as an empty
 * string.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.prefs.SharedPreference;

import io.reactivex.Observable;

import javax.inject.Inject;

public class TrendArrowTutorialSetting implements UserSetting {
    @Inject
    @Qualifiers.SeenTrendArrowTutorial
    SharedPreference<Boolean> preference;

    @Inject
    public TrendArrowTutorialSetting() {
    }

    @Override
    public boolean isSet() {
        // Delegates to the preference's isSet, so the Boolean value itself is not read here.
        return preference.isSet();
    }

    @Override
    public Class<? extends SettingFragment> getUserInterface() {
        return TrendArrowTutorialSettingFragment.class;
    }

    @Override
    public Observable<? extends CharSequence> getValueDescription(Context context) {
        return Observable.just("");
    }

    @Override
    public int getTitle() {
        return R.string.trendExplanationTitle;
    }
}
