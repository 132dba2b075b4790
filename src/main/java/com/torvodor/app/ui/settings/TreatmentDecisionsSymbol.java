/*
 * A UserSetting backed by a Boolean SharedPreference under the TreatmentDecisionsSymbol qualifier.
 * It counts as set according to that preference and opens TreatmentDecisionsSymbolFragment as its
 * screen. It shares the treatmentDecisions title string with TreatmentDecisionsSensor and always
 * describes its value as an empty string.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.prefs.SharedPreference;

import io.reactivex.Observable;

import javax.inject.Inject;

public class TreatmentDecisionsSymbol implements UserSetting {
    @Inject
    @Qualifiers.TreatmentDecisionsSymbol
    SharedPreference<Boolean> preference;

    @Inject
    public TreatmentDecisionsSymbol() {
    }

    @Override
    public boolean isSet() {
        // Delegates to the preference's isSet; the stored Boolean itself is not consulted.
        return preference.isSet();
    }

    @Override
    public Class<? extends SettingFragment> getUserInterface() {
        return TreatmentDecisionsSymbolFragment.class;
    }

    @Override
    public Observable<? extends CharSequence> getValueDescription(Context context) {
        return Observable.just("");
    }

    @Override
    public int getTitle() {
        return R.string.treatmentDecisions;
    }
}
