/*
 * Settings screen for the signal-loss alarm, with an on/off switch and a row that opens the tone
 * picker. onResume re-reads the current state from AlarmsManager's config, so changes saved on the
 * picker screen show up when the user comes back. setStatusOn and setStatusOff keep the switch,
 * its label and colour, the visibility of the tone row and the menu item's status in step. The
 * toggle handler then reads that status back to notify AlarmsManager and record analytics. On
 * Android O and later the tone name is left blank, and tapping the row goes through
 * PermissionUtils instead of opening AlarmSetupGlucoseSoundActivity.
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
import com.torvodor.app.core.alarms.AlarmType;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.util.PermissionUtils;

import javax.inject.Inject;

public class AlarmSignalLossSettingsActivity extends BaseActivity {

    @Inject
    public AlarmsManager mAlarmsManager;

    @BindView(R.id.alarmToneTextView)
    TextView                 mAlarmToneTextView;
    @BindView(R.id.sounds)
    TextView                 mSounds;
    @BindView(R.id.alarmSignalActionView)
    ConstraintLayout         mSignalActionView;
    @BindView(R.id.signalOnOffSwitch)
    Switch                   mSignalSwitch;

    /**
     * Carries the alarm's name, on/off status and previous tone between this screen and the
     * picker; it is changed here and then put into the picker's intent.
     */
    private AlarmMenuItemViewModel mAlarmMenuItem;

    public static Intent getDefaultIntent(Context context, AlarmMenuItemViewModel iAlarmMenuItem) {
        Intent intent = new Intent(context, AlarmSignalLossSettingsActivity.class);
        intent.putExtra("MenuItem", iAlarmMenuItem);
        return intent;
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectAlarmSignalActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal_loss_alarm_settings);
        addBackButtonToActionBar();
        ButterKnife.bind(this);
        mSounds.setTypeface(null, Typeface.BOLD);
        mAlarmMenuItem = getIntent().getParcelableExtra("MenuItem");
        setActivityTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only at creation, so the switch and tone label
        // show whatever was last saved.
        setPreviousState();
    }

    private void setActivityTitle() {
        setTitle(getString(R.string.alarm_signal_loss));
        // This first check state is overwritten in onResume by the value from the config.
        mSignalSwitch.setChecked(mAlarmMenuItem.getAlarmStatus());
    }

    private void setPreviousState() {
        String[] alarmToneList = getResources().getStringArray(R.array.alarmToneList);
        boolean isAlarmOn = mAlarmsManager.getAlarmsConfig().getIsSignalLossAlarmOn();
        if (isAlarmOn)
            setStatusOn();
        else
            setStatusOff();
        // The stored index must lie within the range of alarmToneList, otherwise the array lookup
        // below throws.
        int previousSoundIndex = mAlarmsManager.getAlarmsConfig().getSignalLossAlarmToneIndex();
        String previousSound = alarmToneList[previousSoundIndex];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAlarmToneTextView.setText("");
        }
        else {
            mAlarmToneTextView.setText(previousSound);
        }
        // Recorded on the menu item so the picker can preselect this tone and, if the user taps
        // nothing, save this index back unchanged.
        mAlarmMenuItem.setPreviousSound(previousSound);
        mAlarmMenuItem.setPreviousSoundIndex(previousSoundIndex);
    }

    @OnClick(R.id.alarmSetupSoundActionView)
    void onSetupSoundClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String menuItemName = mAlarmMenuItem.getMenuName();
            // Permission handling continues in onRequestPermissionsResult, which passes the result
            // and the menu name on to PermissionUtils.
            PermissionUtils.checkReadWritePermissions(this, this, getPackageName(), menuItemName);
        }
        else {
            startActivity(AlarmSetupGlucoseSoundActivity.getDefaultIntent(this, mAlarmMenuItem));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String menuItemName = mAlarmMenuItem.getMenuName();
        PermissionUtils.copyAudioFilesAfterRequestPermissions(this, requestCode, grantResults, getPackageName(), menuItemName);
    }

    @OnClick(R.id.alarmOnOffConstraintLayout)
    void onSignalOnOffClick() {
        // Flips the current status, and the setter that runs updates mAlarmMenuItem, so the value
        // read below is already the new one. For example, status true leads to setStatusOff, which
        // notifies false and logs "off".
        if (mAlarmMenuItem.getAlarmStatus())
            setStatusOff();
        else
            setStatusOn();
        mAlarmsManager.notifyAlarmStatusChanged(AlarmType.SIGNAL_LOSS, mAlarmMenuItem.getAlarmStatus());

        final String onOff = mAlarmMenuItem.getAlarmStatus() ? "on" : "off";
        Analytics.Event event = mAnalytics.createEvent("didToggle_signalLossAlarm");
        event.putAttribute("toggled_to", onOff);
        event.log();
        mAnalytics.setUserProperty("signal_loss_alarm", onOff);
    }

    private void setStatusOff() {
        mSignalSwitch.setChecked(false);
        mSignalSwitch.setText(getString(R.string.alarm_config_off));
        mSignalSwitch.setTextColor(getResources().getColor(R.color.gray_medium));
        // Hiding the tone row while the alarm is off means the tone can only be changed while the
        // alarm is on.
        mSignalActionView.setVisibility(View.GONE);
        mAlarmMenuItem.setAlarmStatus(false);
    }

    private void setStatusOn() {
        mSignalSwitch.setChecked(true);
        mSignalSwitch.setText(getString(R.string.alarm_config_on));
        mSignalSwitch.setTextColor(getResources().getColor(R.color.theme_primary_text_accent));
        mSignalActionView.setVisibility(View.VISIBLE);
        mAlarmMenuItem.setAlarmStatus(true);
    }
}
