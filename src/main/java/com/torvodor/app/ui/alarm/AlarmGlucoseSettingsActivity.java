/*
 * Shows and edits one glucose alarm, low or high, chosen by comparing the name of the menu item in
 * the launching Intent with the low-glucose label. onCreate binds views, reads that menu item,
 * sets the titles and sets the on/off switch from the alarms config. onResume refreshes the
 * threshold and tone text every time the screen comes back, so changes made on the screens it
 * opens show on return. Tapping the switch toggles the alarm, notifies AlarmsManager and logs
 * analytics. While the first-time preference is still true, the toggle also switches on the signal
 * loss alarm. Threshold editing opens SetGlucoseAlarmValueActivity, and sound editing opens a tone
 * screen or, on Android O and later, goes through PermissionUtils.
 */
package com.torvodor.app.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.alarms.AlarmType;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.util.PermissionUtils;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class AlarmGlucoseSettingsActivity extends BaseActivity {

    @Inject
    public AlarmsManager mAlarmsManager;
    @Inject
    Provider<GlucoseUnit> mGlucoseUnitSetting;
    @Qualifiers.SettingAlarmForFirstTime
    @Inject
    SharedPreference<Boolean> mSettingAlarmForFirstTimePreference;

    /**
     * Null until setAlarmValues runs in onResume. saveSharedPreferences reads index 0, which
     * relies on onResume having run before any click.
     */
    private String[] mAlarmToneArrayList;
    /**
     * The Parcelable from the launching Intent. Besides the menu name, it carries the alarm's
     * on/off status and previous sound to the screens started from here.
     */
    private AlarmMenuItemViewModel mAlarmMenuItem;
    private GlucoseUnit mGlucoseUnit;
    /**
     * Set in setActivityTitle, and drives every low-versus-high choice below.
     */
    private boolean mIsLowGlucoseScreen;

    @BindView(R.id.topText)
    TextView mTopTextView;

    @BindView(R.id.alarm)
    TextView mAlarm;
    @BindView(R.id.sounds)
    TextView mSounds;

    @BindView(R.id.glucoseOnOffSwitch)
    Switch mGlucoseSwitch;

    @BindView(R.id.glucoseValueTextView)
    TextView mGlucoseValueTextView;

    @BindView(R.id.glucoseValueStateText)
    TextView mGlucoseStateTextView;

    @BindView(R.id.alarmToneTextView)
    TextView mAlarmToneTextView;

    @BindView(R.id.alarmGlucoseActionView)
    ConstraintLayout mGlucoseActionView;

    /**
     * The extra key "MenuItem" must match the key read in onCreate.
     */
    public static Intent getDefaultIntent(Context context, AlarmMenuItemViewModel menuItem) {
        Intent alarmIntent = new Intent(context, AlarmGlucoseSettingsActivity.class);
        alarmIntent.putExtra("MenuItem", menuItem);

        return alarmIntent;
    }

    @Override
    public void injectWith(AppComponent component) {
        // Hands this activity to the app component's method for this class, which fills the
        // @Inject fields.
        component.injectAlarmGlucoseActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_glucose_settings);
        addBackButtonToActionBar();
        // bind must follow setContentView so the views exist. It must also precede
        // setActivityTitle and setPreviousState, which write to bound views.
        ButterKnife.bind(this);

        setupLayoutTextStyle();

        // Read before setActivityTitle, which dereferences it; a launch without this extra fails
        // there.
        mAlarmMenuItem = getIntent().getParcelableExtra("MenuItem");
        setActivityTitle();
        setPreviousState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAlarmValues();
    }

    private void setupLayoutTextStyle() {
        mSounds.setTypeface(null, Typeface.BOLD);
        mAlarm.setTypeface(null, Typeface.BOLD);
    }

    private void setActivityTitle() {
        // Any menu name other than the low-glucose label selects the high screen.
        mIsLowGlucoseScreen = mAlarmMenuItem.getMenuName().equals(getString(R.string.alarm_low_glucose));
        setTitle(mIsLowGlucoseScreen ?
                getString(R.string.alarm_low_glucose) : getString(R.string.alarm_high_glucose));
        mTopTextView.setText(mIsLowGlucoseScreen ?
                getString(R.string.alarm_low_glucose) : getString(R.string.alarm_high_glucose));

        mGlucoseStateTextView.setText(getResources()
                .getString(mIsLowGlucoseScreen ? R.string.alarm_config_below : R.string.alarm_config_above));
    }

    private void setPreviousState() {
        // Cached here because setAlarmValues, which runs from onResume after onCreate, reads
        // mGlucoseUnit.
        mGlucoseUnit = mGlucoseUnitSetting.get();

        // On the high screen this variable holds the high alarm's state, despite its name.
        boolean isLowGlucoseAlarmOn = mIsLowGlucoseScreen ?
                mAlarmsManager.getAlarmsConfig().getIsLowGlucoseAlarmOn() :
                mAlarmsManager.getAlarmsConfig().getIsHighGlucoseAlarmOn();

        if (isLowGlucoseAlarmOn) {
            // setStatusOn and setStatusOff also record the status on the menu item, which
            // onGlucoseAlarmOnOffClick later reads.
            setStatusOn();
        } else {
            setStatusOff();
        }
    }

    private void setAlarmValues() {
        String alarmToneText;
        String glucoseValue;
        String defaultGlucoseValueText;
        int alarmToneIndex;
        boolean isMgPerDL = mGlucoseUnit == GlucoseUnit.MG_PER_DECILITER;

        // Reloaded on every resume. The saved tone indexes below index into this array, so an
        // index outside it throws.
        mAlarmToneArrayList = getResources().getStringArray(R.array.alarmToneList);

        // Low-alarm values are read first and replaced below when this is the high screen.
        Float savedGlucoseValue = mAlarmsManager.getAlarmsConfig().getLowGlucoseThreshold();
        // Default thresholds in mg/dL when none has been saved yet
        int threshold = mIsLowGlucoseScreen ? AppConstants.Glucose.DANGER_LOW : AppConstants.Glucose.DANGER_HIGH;
        // The low tone index and text are likewise overwritten in the branch below on the high
        // screen.
        alarmToneIndex = mAlarmsManager.getAlarmsConfig().getLowGlucoseAlarmToneIndex();
        alarmToneText = mAlarmToneArrayList[alarmToneIndex];

        if (!mIsLowGlucoseScreen) {
            savedGlucoseValue = mAlarmsManager.getAlarmsConfig().getHighGlucoseThreshold();
            alarmToneIndex = mAlarmsManager.getAlarmsConfig().getHighGlucoseAlarmToneIndex();
            alarmToneText = mAlarmToneArrayList[alarmToneIndex];
        }

        // A saved threshold replaces the default after rounding to the nearest whole number: 69.6
        // becomes 70, and 180.4 becomes 180.
        if (savedGlucoseValue != null) {
            threshold = Math.round(savedGlucoseValue);
        }

        // mg/dL shows the whole number followed by the unit text, such as 70 and then the unit.
        // Any other unit converts the already-rounded threshold, not the saved float, and prints
        // it with one decimal.
        if (isMgPerDL) {
            defaultGlucoseValueText = String.format(Locale.getDefault(), "%d %s", threshold,
                    transformGlucoseUnit(mGlucoseUnit));
        } else {
            glucoseValue = String.format(Locale.getDefault(), "%.1f", mGlucoseUnit.convert(threshold, null));
            defaultGlucoseValueText = String.format(Locale.getDefault(), "%s %s", glucoseValue,
                    transformGlucoseUnit(mGlucoseUnit));
        }

        mGlucoseValueTextView.setText(defaultGlucoseValueText);
        // From Android O the tone line is left blank; on those versions sound setup goes through
        // the O branch of goToSetupOrChannelSettings instead of the tone list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAlarmToneTextView.setText("");
        } else {
            mAlarmToneTextView.setText(alarmToneText);
        }
        // Stored on the menu item so the screens it is passed to receive the current tone and its
        // index.
        mAlarmMenuItem.setPreviousSound(alarmToneText);
        mAlarmMenuItem.setPreviousSoundIndex(alarmToneIndex);
    }

    @OnClick(R.id.setupAlarmTextView)
    void onSetupAlarmClick() {
        // The event name records which of the two screens the tap came from.
        mAnalytics.createEvent(mIsLowGlucoseScreen ? "didPress_lowGlucoseAlarmThreshold"
                : "didPress_highGlucoseAlarmThreshold").log();

        startActivity(SetGlucoseAlarmValueActivity.getDefaultIntent(this, mAlarmMenuItem));
    }

    @OnClick(R.id.setupSoundTextView)
    void onSetupSoundClick() {
        mAnalytics.createEvent(mIsLowGlucoseScreen ? "didPress_lowGlucoseAlarmSound"
                : "didPress_highGlucoseAlarmSound").log();

        goToSetupOrChannelSettings();
    }

    private void goToSetupOrChannelSettings() {
        // On Android O and later, sound setup goes to PermissionUtils with the alarm name instead
        // of opening the tone list screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String alarmName = mAlarmMenuItem.getMenuName();
            PermissionUtils.checkReadWritePermissions(this, this, getPackageName(), alarmName);
        } else {
            startActivity(AlarmSetupGlucoseSoundActivity.getDefaultIntent(this, mAlarmMenuItem));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The menu name tells the helper which alarm the permission request was made for.
        String alarmType = mAlarmMenuItem.getMenuName();
        PermissionUtils.copyAudioFilesAfterRequestPermissions(this, requestCode, grantResults, getPackageName(),
                alarmType);
    }

    @OnClick(2131296303)
    void onGlucoseAlarmOnOffClick() {
        // The new state is the flip of the menu item's stored status, not the switch's checked
        // state. setStatusOn and setStatusOff keep the switch and the item in step.
        if (mAlarmMenuItem.getAlarmStatus()) {
            setStatusOff();
        } else {
            setStatusOn();
        }
        // Must run after the flip, since it reports the menu item's new status.
        saveSharedPreferences();
    }

    private void saveSharedPreferences() {
        // Index 0 of the tone list, used as the previous sound on the first toggle.
        String alarmSound = mAlarmToneArrayList[0];
        String toggledTo = mAlarmMenuItem.getAlarmStatus() ? "on" : "off";

        // Tells AlarmsManager the new status of this screen's alarm type.
        mAlarmsManager.notifyAlarmStatusChanged(mIsLowGlucoseScreen ? AlarmType.LOW : AlarmType.HIGH,
                mAlarmMenuItem.getAlarmStatus());

        Analytics.Event logEvent = mAnalytics.createEvent(
                mIsLowGlucoseScreen ? "didToggle_lowGlucoseAlarm" : "didToggle_highGlucoseAlarm");
        logEvent.putAttribute("toggled_to", toggledTo);
        logEvent.log();
        // The user property records the same on/off text as the event attribute.
        mAnalytics.setUserProperty(mIsLowGlucoseScreen ? "low_glucose_alarm" : "high_glucose_alarm", toggledTo);

        // Runs only while the first-time flag is true, and then clears it, so it fires once
        // whichever way the switch went. Signal loss is set on here regardless of its current
        // state.
        if (mSettingAlarmForFirstTimePreference.get()) {
            // Read before the notify call below, so it reflects the state before this block forced
            // it on. The dialog appears only when signal loss had been off.
            boolean isSignalLossAlarmOn = mAlarmsManager.getAlarmsConfig().getIsSignalLossAlarmOn();

            mAlarmsManager.notifyAlarmStatusChanged(AlarmType.SIGNAL_LOSS, true);
            mAnalytics.setUserProperty("signal_loss_alarm", String.valueOf(true));
            mSettingAlarmForFirstTimePreference.set(false);
            mAlarmMenuItem.setPreviousSound(alarmSound);
            if (!isSignalLossAlarmOn) {
                openSignalLossAlertDialog();
            }
        }
    }

    private void openSignalLossAlertDialog() {
        MessageDialogFragment dialog = MessageDialogFragment.okDialog(0, 0, R.string.alarm_config_signal_loss_auto_on);
        // The back key and touches outside the dialog do not dismiss it.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "");
    }

    private void setStatusOff() {
        mGlucoseSwitch.setChecked(false);
        mGlucoseSwitch.setText(getString(R.string.alarm_config_off));
        mGlucoseSwitch.setTextColor(getResources().getColor(R.color.gray_medium));
        // The action view is hidden while the alarm is off and shown again by setStatusOn.
        mGlucoseActionView.setVisibility(View.GONE);
        mAlarmMenuItem.setAlarmStatus(false);
    }

    private void setStatusOn() {
        mGlucoseSwitch.setChecked(true);
        mGlucoseSwitch.setText(getString(R.string.alarm_config_on));
        mGlucoseActionView.setVisibility(View.VISIBLE);
        mGlucoseSwitch.setTextColor(getResources().getColor(R.color.theme_primary_text_accent));
        mAlarmMenuItem.setAlarmStatus(true);
    }
}
