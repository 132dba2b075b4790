/*
 * Lets the user pick the low or high glucose alarm threshold on a number picker and passes the
 * choice to AlarmsManager. The activity is started with an Intent carrying the alarm menu item
 * under "MenuItem". onCreate binds the views and decides from the item's name whether this is the
 * low screen. It then builds the value lists and picker labels in the current glucose unit and
 * preselects the stored threshold. Picker positions index straight into the current unit's list,
 * so the labels, the lists and the position lookup must keep the same order.
 */
package com.torvodor.app.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.app.R;
import com.torvodor.app.core.alarms.AlarmType;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.widget.NonWrappingNumberPicker;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class SetGlucoseAlarmValueActivity extends BaseActivity {

    private static final int PICKER_MIN_VALUE = 0;

    @BindView(R.id.topText)
    TextView mTopTextView;

    @BindView(R.id.glucoseValuePicker)
    NonWrappingNumberPicker glucoseValuePicker;

    @Inject
    public AlarmsManager mAlarmsManager;

    private AlarmMenuItemViewModel mAlarmMenuItem;

    private boolean mIsLowGlucoseScreen;

    private List<Integer> mMgDlGlucoseValues;
    private List<Double> mMmolGlucoseValues;

    @Inject
    Provider<GlucoseUnit> mGlucoseUnitSetting;

    @Inject
    Analytics mAnalytics;

    public static Intent getDefaultIntent(Context context, AlarmMenuItemViewModel alarmMenuItem) {

        Intent intent = new Intent(context, SetGlucoseAlarmValueActivity.class);
        // This extra name must match the key onCreate reads back.
        intent.putExtra("MenuItem", alarmMenuItem);
        return intent;
    }

    @Override
    public void injectWith(AppComponent appComponent) {

        appComponent.injectAlarmSetupGlucoseActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_glucose_alarm_value);
        // Binding must happen before setActivityTitle, because that method writes to mTopTextView.
        ButterKnife.bind(this);
        mAlarmMenuItem = getIntent().getParcelableExtra("MenuItem");

        // setActivityTitle sets mIsLowGlucoseScreen, which prepareGlucoseList reads, so these two
        // calls must stay in this order.
        setActivityTitle();
        prepareGlucoseList();
    }

    private void setActivityTitle() {

        String menuTitleName = mAlarmMenuItem.getMenuName();
        setTitle(menuTitleName);
        // Low versus high is decided by comparing the menu name with the localized low-glucose
        // label. Any other name is treated as the high screen.
        mIsLowGlucoseScreen = menuTitleName.equals(getString(R.string.alarm_low_glucose));
        mTopTextView.setText(getString(mIsLowGlucoseScreen ? R.string.alarm_config_low_msg : R.string.alarm_config_high_msg));
    }

    private void prepareGlucoseList() {
        // The low threshold is read first and replaced by the high one unless this is the low
        // screen.
        float currentValue = mAlarmsManager.getAlarmsConfig().getLowGlucoseThreshold();
        mMgDlGlucoseValues = GlucoseAlarmValues.getMgPerDlGlucoseValues(mIsLowGlucoseScreen);
        mMmolGlucoseValues = GlucoseAlarmValues.getMmolPerLGlucoseValues(mIsLowGlucoseScreen);

        currentValue = mIsLowGlucoseScreen ? currentValue : mAlarmsManager.getAlarmsConfig().getHighGlucoseThreshold();

        String[] pickerValues = getPickerValues();

        glucoseValuePicker.setMinValue(PICKER_MIN_VALUE);
        glucoseValuePicker.setMaxValue(pickerValues.length - 1);
        glucoseValuePicker.setDisplayedValues(pickerValues);
        // The stored threshold is rounded to an int before the lookup. For example, on the low
        // screen in mg/dL, a threshold of 70 against the list 100, 95, ... gives position 6.
        glucoseValuePicker.setValue(findPosition(Math.round(currentValue)));
    }

    @OnClick(R.id.cancel)
    void onCancelClick() {
        mAnalytics.createEvent(mIsLowGlucoseScreen ? "didPress_CancelLowGlucoseAlarmThreshold" :
                "didPress_CancelHighGlucoseAlarmThreshold").log();
        finish();
    }

    @OnClick(R.id.save)
    void onSaveClick() {
        mAnalytics.createEvent(mIsLowGlucoseScreen ? "didPress_SaveLowGlucoseAlarmThreshold" :
                "didPress_SaveHighGlucoseAlarmThreshold").log();
        boolean isMgPerDl = mGlucoseUnitSetting.get() == GlucoseUnit.MG_PER_DECILITER;

        float newThresholdValue;
        if (isMgPerDl) {
            // The picker value works as a list index because the picker runs from 0 to size - 1
            // over this same list.
            newThresholdValue = mMgDlGlucoseValues.get(glucoseValuePicker.getValue());
        } else {
            double value = mMmolGlucoseValues.get(glucoseValuePicker.getValue());
            // An mmol/L choice goes through GlucoseUnit.convert, so both branches pass the
            // threshold in the unit that the mg/dL branch uses.
            newThresholdValue = (float) GlucoseUnit.MG_PER_DECILITER.convert(value, GlucoseUnit.MMOL_PER_LITER_APPROXIMATE);
        }

        mAlarmsManager.notifyAlarmThresholdChanged(
                mIsLowGlucoseScreen ? AlarmType.LOW : AlarmType.HIGH,
                newThresholdValue);

        finish();
    }

    private String[] getPickerValues() {
        GlucoseUnit currentMeasurementUnit = mGlucoseUnitSetting.get();
        boolean isMgPerDl = mGlucoseUnitSetting.get() == GlucoseUnit.MG_PER_DECILITER;
        // The array is sized for the mg/dL list first and replaced in the mmol/L branch, whose
        // list has a different length.
        String[] pickerValues = new String[mMgDlGlucoseValues.size()];
        if (isMgPerDl) {
            for (int i = 0; i < mMgDlGlucoseValues.size(); i++) {
                int glucoseValue = mMgDlGlucoseValues.get(i);
                // mg/dL labels are whole numbers and mmol/L labels have one decimal, each followed
                // by the unit text.
                pickerValues[i] = String.format(Locale.getDefault(), "%d %s",
                        glucoseValue, transformGlucoseUnit(currentMeasurementUnit));
            }
        } else {
            pickerValues = new String[mMmolGlucoseValues.size()];
            for (int i = 0; i < mMmolGlucoseValues.size(); i++) {
                double glucoseValue = mMmolGlucoseValues.get(i);
                pickerValues[i] = String.format(Locale.getDefault(), "%.1f %s",
                        glucoseValue, transformGlucoseUnit(currentMeasurementUnit));
            }
        }

        return pickerValues;
    }

    /**
     * mg/dL needs an exact match. For mmol/L, each entry is converted and truncated to an int.
     * Because the list descends, the first entry whose converted value does not exceed the
     * threshold is returned, which is the largest listed value at or below it. No match gives -1.
     */
    public int findPosition(int glucoseValueMgPerDl) {
        boolean isMgPerDl = mGlucoseUnitSetting.get() == GlucoseUnit.MG_PER_DECILITER;
        if (isMgPerDl) {
            for (int i = 0; i < mMgDlGlucoseValues.size(); i++) {
                if (mMgDlGlucoseValues.get(i) == glucoseValueMgPerDl) return i;
            }
        } else {
            for (int i = 0; i < mMmolGlucoseValues.size(); i++) {
                double glucoseValue = mMmolGlucoseValues.get(i);
                if (glucoseValueMgPerDl >= (int) GlucoseUnit.MG_PER_DECILITER.convert(glucoseValue, GlucoseUnit.MMOL_PER_LITER_APPROXIMATE))
                    return i;
            }
        }
        return -1;
    }

}
