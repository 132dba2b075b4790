/*
 * Settings entry for the glucose unit, backed by a stored GlucoseUnit preference that counts as
 * set once it holds a value. The description follows the preference: each emitted unit is
 * formatted to a string resource ID and resolved with the given Context. getUserInterface returns
 * the editable fragment only during setup with no default unit, and the read-only fragment
 * otherwise.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

public class UnitOfMeasureSetting implements UserSetting {

    @Inject
    SharedPreference<GlucoseUnit> preference;

    @Inject
    @Qualifiers.SetupWizard
    Provider<Boolean> setupComplete;

    @Inject
    @Qualifiers.DefaultUnitOfMeasure
    @Nullable
    GlucoseUnit defaultUnitOfMeasure;

    @Inject
    UnitOfMeasureSetting() {}

    @Override
    public boolean isSet() {
        return preference.isSet();
    }

    @Override
    public Class<? extends SettingFragment> getUserInterface() {
        // Both conditions must hold; for example, once setup is complete, or when a default unit
        // exists, the fixed fragment is returned.
        if (!setupComplete.get() && defaultUnitOfMeasure == null) {
            return UnitOfMeasureSettingFragment.class;
        }

        return UnitOfMeasureFixedSettingFragment.class;
    }

    @Override
    public Observable<? extends CharSequence> getValueDescription(Context context) {
        return preference.asObservable()
                .map(GlucoseFormatter::format)
                .map(context::getString);
    }

    @Override
    @StringRes
    public int getTitle() {
        return R.string.unitOfMeasurementTitle;
    }
}
