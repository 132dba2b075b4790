/*
 * Lets the user choose GlucoseUnit.MG_PER_DECILITER or MMOL_PER_LITER_APPROXIMATE on top of
 * BaseEnumSettingFragment. The base class gets GlucoseUnit::deserializeValue in the constructor,
 * and in onViewCreated it gets the view ID for each unit and the stored preference. Saving an
 * unchanged unit emits true right away; a changed one needs a confirmation dialog first. Only OK
 * goes on to the base class's save.
 */
package com.torvodor.app.ui.settings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import io.reactivex.ObservableEmitter;

import javax.inject.Inject;

public class UnitOfMeasureSettingFragment extends BaseEnumSettingFragment<GlucoseUnit> {

    @Inject
    SharedPreference<GlucoseUnit> preference;

    public UnitOfMeasureSettingFragment() {
        super(GlucoseUnit::deserializeValue);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectUnitOfMeasureSettingFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_unit_of_measurement, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setViewId(R.id.mgPerDeciliter, GlucoseUnit.MG_PER_DECILITER);
        setViewId(R.id.mmolPerLiter, GlucoseUnit.MMOL_PER_LITER_APPROXIMATE);
        setPreference(preference);
    }

    @Override
    protected void saveSetting(ObservableEmitter<? super Boolean> subscriber) {
        // Compared with ==, by reference. When no unit is stored yet, the dialog is shown even for
        // the first choice.
        if (preference.isSet() && getCurrentValue() == preference.get()) {
            // The unit hasn't changed
            subscriber.onNext(true);
            subscriber.onComplete();
        } else {
            // Ask the user to confirm the new unit
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.view_settings_unit_of_measure_confirmation_text, null, false);
            TextView unitView = (TextView) dialogView.findViewById(R.id.units);
            unitView.setText(GlucoseFormatter.format(getCurrentValue()));
            new AlertDialog.Builder(getActivity())
                .setMessage(R.string.settingsUnitOfMeasureConfirmationMessage)
                .setView(dialogView)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    // The base class save gets this same subscriber, so whatever it emits reaches
                    // the caller of this override.
                    super.saveSetting(subscriber);
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    // Completes with no value emitted, unlike the unchanged case, which emits true
                    // before completing.
                    subscriber.onComplete();
                })
                .show();
        }
    }

    @Override
    public @StringRes int getTopText() {
        return R.string.unitOfMeasurementTopText;
    }

    @Override
    public @StringRes int getTopTextForSetup() {
        return R.string.unitOfMeasurementTopTextForSetup;
    }
}
