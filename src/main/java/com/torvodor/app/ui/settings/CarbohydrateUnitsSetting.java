/*
 * Describes the carbohydrate unit setting for a settings list: whether a unit has been stored,
 * which fragment edits it, its title, and a live text description. The description combines the
 * unit and serving-size preferences, so it is rebuilt whenever either one changes.
 */
package com.torvodor.app.ui.settings;

import android.content.Context;
import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.formatters.CarbohydrateUnitFormatter;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CarbohydrateUnitsSetting implements UserSetting {

    @Inject
    SharedPreference<CarbohydrateUnit> preference;

    @Qualifiers.GramsPerServing
    @Inject
    SharedPreference<Float> servingSizePreference;

    @Inject
    public CarbohydrateUnitsSetting() {

    }

    @Override
    public boolean isSet() {
        return preference.isSet();
    }

    @Override
    public Class<? extends SettingFragment> getUserInterface() {
        return CarbohydrateUnitsSettingFragment.class;
    }

    @Override
    public Observable<? extends CharSequence> getValueDescription(Context context) {
        // combineLatest emits nothing until both preferences have emitted at least once.
        return Observable.combineLatest(
                preference.asObservable(),
                servingSizePreference.asObservable(),
                (carbohydrateUnit, servingSize) -> {
                    // The formatter picks a string resource from the unit and serving size; the
                    // serving size is then passed as the format argument.
                    return context.getString(CarbohydrateUnitFormatter.format(carbohydrateUnit, servingSize),
                            servingSize);
                });
    }

    @Override
    public @StringRes int getTitle() {
        return R.string.carbohydrateUnitsTitle;
    }
}
