/*
 * Lets the user pick a lower and an upper target glucose bound with two number pickers and saves
 * them as preferences. Picker values are whole steps of the display unit: tenths for the mmol
 * variants and whole units otherwise, and toPickerValue and fromPickerValue convert between steps
 * and stored values. onViewCreated sets the scaling, builds one label per step, loads the stored
 * pair and wires the listeners. The two adjust methods keep low strictly below high by narrowing
 * each picker's range.
 */
package com.torvodor.app.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;

import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import io.reactivex.Observable;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;

public class TargetGlucoseRangeSettingFragment extends BaseSettingFragment <Pair<Integer, Integer>> {

  @BindView(R.id.rangeLow) NumberPicker rangeLow;
  @BindView(R.id.rangeHigh) NumberPicker rangeHigh;
  @BindView(R.id.units) TextView unitsView;
  @BindView(R.id.bottomTextView) View bottomTextView;

  @Qualifiers.GlucoseTargetMin @Inject SharedPreference <Float> minPreference;
  @Qualifiers.GlucoseTargetMax @Inject SharedPreference <Float> maxPreference;
  @Inject Provider<GlucoseUnit> unitPreference;

  /**
   * Picker steps per display unit. It must be set before any toPickerValue or fromPickerValue
   * call, which is why onViewCreated chooses it first.
   */
  float scaling;

  /**
   * One label per picker step, indexed by picker value minus the lowest allowed picker value.
   */
  String[] displayedValues;
  /**
   * Reusable label buffer for rangeHigh, kept at full length so it covers any window the picker
   * can show.
   */
  String[] maxValues;

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectTargetGlucoseRangeSettingFragment(this);
  }

  @Override
  public @StringRes int getTopText() {
    return R.string.targetGlucoseRangeTopText;
  }

  @Override
  public @StringRes int getTopTextForSetup() {
    return R.string.targetGlucoseRangeTopTextForSetup;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_settings_target_range, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final GlucoseUnit unit = unitPreference.get();
    unitsView.setText(GlucoseFormatter.format(unit));

    switch (unit) {
      case MMOL_PER_LITER:
      case MMOL_PER_LITER_APPROXIMATE:
        scaling = 10f;
        break;
      default:
        scaling = 1;
        break;
    }

    // Set up values for number pickers
    final int minPickerValue = toPickerValue(AppConstants.Glucose.ALLOWED_TARGET_MIN);
    final int maxPickerValue = toPickerValue(AppConstants.Glucose.ALLOWED_TARGET_MAX);
    // The range is inclusive: picker bounds 40 and 100 give 61 labels.
    displayedValues = new String[maxPickerValue - minPickerValue + 1];
    maxValues = new String[displayedValues.length];
    for (int value = minPickerValue; value <= maxPickerValue; value++) {
      displayedValues[value - minPickerValue] = GlucoseFormatter.format(fromPickerValue(value), unit);
    }

    rangeLow.setMinValue(minPickerValue);
    rangeHigh.setMinValue(minPickerValue);

    rangeLow.setMaxValue(maxPickerValue);
    rangeHigh.setMaxValue(maxPickerValue);

    // Loads the stored bounds as picker values before the pickers constrain each other.
    setCurrentValue(
        Pair.create(
            toPickerValue(minPreference.get()),
            toPickerValue(maxPreference.get())
        )
    );

    adjustRangeHighMinimum();
    adjustRangeLowMaximum();

    // Each listener narrows the other picker first, then reports the new pair.
    rangeLow.setOnValueChangedListener((picker, oldVal, newVal) -> {
      adjustRangeHighMinimum();
      setCurrentValue(Pair.create(newVal, rangeHigh.getValue()));
    });
    rangeHigh.setOnValueChangedListener((picker, oldVal, newVal) -> {
      adjustRangeLowMaximum();
      setCurrentValue(Pair.create(rangeLow.getValue(), newVal));
    });

    // Displayed values are applied after the picker range is configured
    rangeLow.setDisplayedValues(displayedValues);
    adjustRangeLowMaximum();
    adjustRangeHighMinimum();

    bottomTextView.setVisibility(View.VISIBLE);
  }

  @Override
  protected boolean isValidValue(Pair <Integer, Integer> value) {
    // All values will always be valid
    return true;
  }

  @Override
  protected void valueChanged(Pair <Integer, Integer> newValue) {
    // Pushes a pair into both pickers, lower bound first.
    rangeLow.setValue(newValue.first);
    rangeHigh.setValue(newValue.second);
  }

  public void adjustRangeLowMaximum() {
    // Keeps low strictly below high: with high at 80, the low picker tops out at 79.
    rangeLow.setMaxValue(rangeHigh.getValue() - 1);
  }

  /**
   * Raises rangeHigh's minimum to one above the current low and relabels it. Take allowed picker
   * bounds 40 and 100 with low at 50: newMin is 51 and valuesCount is 50. Labels 11 to 60 of
   * displayedValues then fill maxValues[0..49], and slots 50 to 60 are blanked.
   */
  public void adjustRangeHighMinimum() {
    int newMin = rangeLow.getValue() + 1;
    int newMax = rangeHigh.getMaxValue();
    int valuesCount = newMax - newMin + 1;

    // Update the visible window
    System.arraycopy(displayedValues, newMin - rangeLow.getMinValue(), maxValues, 0, valuesCount);

    // Blank out the invisible portion
    Arrays.fill(maxValues, valuesCount, displayedValues.length, "");

    // The labels are swapped in before the minimum moves. Because maxValues keeps its full length,
    // the array is never shorter than the picker's range.
    rangeHigh.setDisplayedValues(maxValues);
    rangeHigh.setMinValue(newMin);
  }

  @Override
  public Observable<Boolean> saveSetting() {
    // Nothing is written until a subscriber arrives. Then min is stored before max, true is
    // emitted and the stream completes.
    return Observable.create(emitter -> {
      minPreference.set(fromPickerValue(getCurrentValue().first));
      maxPreference.set(fromPickerValue(getCurrentValue().second));

      emitter.onNext(true);
      emitter.onComplete();
    });
  }

  /**
   * Fetches the selected unit from the provider on every call, converts through it and scales to
   * steps; a converted 5.5 with scaling 10 becomes 55.
   */
  private int toPickerValue(float mgDl) {
    return Math.round(
        scaling * (float) unitPreference.get().convert(mgDl, GlucoseUnit.MG_PER_DECILITER));
  }

  /**
   * Inverse of toPickerValue: it divides by scaling, converts back with MG_PER_DECILITER and
   * rounds to a whole number. With scaling 10, picker value 55 becomes 5.5 before conversion.
   */
  private float fromPickerValue(int picker) {
    return Math.round(
        (float) GlucoseUnit.MG_PER_DECILITER.convert(picker / scaling, unitPreference.get()));
  }
}
