/*
 * Lets the user choose grams or servings for carbohydrates and, for servings, a serving size in
 * grams on a seek bar. Seek bar steps are half-gram offsets from the valid range minimum,
 * converted both ways by toSeekBarValue and fromSeekBarValue. onViewCreated remaps the radio ids,
 * sets up the bar and a live label, then loads the stored unit; the serving controls are enabled
 * only while SERVINGS is chosen. Saving writes the serving size, then the unit.
 */
package com.torvodor.app.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxSeekBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;

import io.reactivex.ObservableEmitter;

import javax.inject.Inject;

public class CarbohydrateUnitsSettingFragment extends BaseEnumSettingFragment<CarbohydrateUnit> {

    // Grams per seek bar step
    private static final float SERVING_GRAMS_INCREMENT = 0.5F;

    /**
     * Shadows the base class field of the same name; it reaches the base class only when passed to
     * setPreference in onViewCreated.
     */
    @Inject
    SharedPreference<CarbohydrateUnit> preference;

    @Qualifiers.GramsPerServing
    @Inject
    SharedPreference<Float> servingSizePreference;

    @BindView(R.id.servings)
    RadioButton servingsButton;

    @BindView(R.id.servingSizeText)
    TextView servingSizeText;

    @BindView(R.id.servingSizeMessage)
    TextView servingSizeMessage;

    @BindView(R.id.servingSizeBar)
    SeekBar servingSizeBar;

    public CarbohydrateUnitsSettingFragment() {
        // The unit constant's deserializeValue method is what turns a checked radio id back into a
        // unit.
        super(CarbohydrateUnit::deserializeValue);
    }

    @Override
    public void injectWith(AppComponent component) {
        component.injectCarbohydrateUnitsSettingFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_carbohydrate_units, container, false);
    }

    private int toSeekBarValue(float servingSize) {
        // The cast truncates; with a minimum of 5 g, 12.7 g gives (12.7 - 5) / 0.5 = 15.4, so step
        // 15, which fromSeekBarValue turns back into 5 + 15 * 0.5 = 12.5 g.
        return (int) ((servingSize - AppConstants.Food.VALID_RANGE_SERVING_GRAMS.getMinimum().floatValue())
                / SERVING_GRAMS_INCREMENT);
    }

    private float fromSeekBarValue(int seekBarValue) {
        return AppConstants.Food.VALID_RANGE_SERVING_GRAMS.getMinimum().floatValue()
                + seekBarValue * SERVING_GRAMS_INCREMENT;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These must run before setPreference, whose radioGroup.check uses the serialized ids.
        setViewId(R.id.grams, CarbohydrateUnit.GRAMS);
        setViewId(R.id.servings, CarbohydrateUnit.SERVINGS);

        // The bar's maximum step is the range maximum converted the same way, so every step stays
        // inside the valid range.
        servingSizeBar.setMax(toSeekBarValue(AppConstants.Food.VALID_RANGE_SERVING_GRAMS.getMaximum().floatValue()));
        // Needs a stored serving size; it is shown rounded down to the nearest half-gram step.
        servingSizeBar.setProgress(toSeekBarValue(servingSizePreference.get().floatValue()));

        // Redraws the serving size label in grams each time the bar moves.
        RxSeekBar.changes(servingSizeBar)
                .map(this::fromSeekBarValue)
                .map(servingSize -> getString(R.string.serving_size_in_grams, servingSize))
                .compose(bindToLifecycle())
                .subscribe(RxTextView.text(servingSizeText));

        // Runs last, because setCurrentValue below enables views that must already be bound.
        setPreference(preference);
    }

    @Override
    protected void setCurrentValue(CarbohydrateUnit newValue) {
        super.setCurrentValue(newValue);
        // Null or GRAMS disables the serving controls; only SERVINGS enables them.
        final boolean isServings = newValue == CarbohydrateUnit.SERVINGS;
        servingSizeText.setEnabled(isServings);
        servingSizeBar.setEnabled(isServings);
        servingSizeMessage.setEnabled(isServings);
    }

    @Override
    protected void saveSetting(ObservableEmitter<? super Boolean> emitter) {
        // The serving size is saved whatever unit is chosen, before the base class stores the unit
        // and reports success.
        servingSizePreference.set(fromSeekBarValue(servingSizeBar.getProgress()));
        super.saveSetting(emitter);
    }

    @Override
    public @StringRes int getTopText() {
        return R.string.carbohydrateUnitsTopText;
    }

    @Override
    public @StringRes int getTopTextForSetup() {
        return R.string.carbohydrateUnitsTopTextForSetup;
    }
}
