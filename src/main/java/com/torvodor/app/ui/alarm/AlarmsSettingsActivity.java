/*
 * Shows the alarms menu with one row per label in the alarmMenu array. Each row carries its on or
 * off state, a threshold text for glucose alarms, and the chosen tone, all read from the alarms
 * manager's configuration. onCreate builds the RecyclerView and adapter over mMenuList. onResume
 * refills that list, and also clears an alarm notification when the launching intent names one.
 * Tapping a row logs an analytics event and opens the matching settings screen, and the learn more
 * tag opens the alarm tutorial.
 */
package com.torvodor.app.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseNotificationType;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.NavigationDrawerActivity;
import com.torvodor.app.ui.help.AlarmTutorialActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

@BaseActivity.OptionsMenu(R.menu.default_menu)
public class AlarmsSettingsActivity extends NavigationDrawerActivity implements AlarmMenuAdapter.ClickListener {

    public static final String MENU_ITEM_STR = "MenuItem";
    private AlarmMenuAdapter mAlarmMenuAdapter;

    @Inject
    Provider<GlucoseUnit> mGlucoseUnitSetting;

    @Qualifiers.SettingAlarmForFirstTime
    @Inject
    SharedPreference<Boolean> mSettingAlarmForFirstTimePreference;

    @Inject
    Analytics mAnalytics;

    @BindView(R.id.alarmMenuList)
    RecyclerView mRecyclerView;

    /**
     * Shared by reference with the adapter from prepareRecyclerView, so it is cleared and refilled
     * in place, never replaced.
     */
    List<AlarmMenuItemViewModel> mMenuList = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a running instance of this screen and finishes the activities
     * above it instead of stacking a new copy.
     */
    public static Intent defaultIntent(Context context) {
        return new Intent(context, AlarmsSettingsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void injectWith(AppComponent component) {
        component.injectAlarmMenuActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound views exist.
        // prepareRecyclerView must run before onResume, since prepareSettingsList notifies the
        // adapter that prepareRecyclerView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_settings);
        setActivityTitle();
        ButterKnife.bind(this);
        setDrawablesAutoMirrored();
        prepareRecyclerView();
        showAlarmsUnavailableDialogAccordingToState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so settings changed in a sub-screen show when the
        // user comes back.
        prepareSettingsList();
        if (getIntent().getExtras() != null) {
            // When the launching intent names a notification type, the alarms manager is told it
            // was cleared. This repeats on each resume while the same intent is kept.
            if (getIntent().getExtras().containsKey("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE")) {
                GlucoseNotificationType glucoseNotificationType = (GlucoseNotificationType) getIntent().getSerializableExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE");
                mAlarmsManager.notificationCleared(glucoseNotificationType);
            }
        }
    }

    private void setDrawablesAutoMirrored() {
        // Lets the arrow drawable flip in right-to-left layouts.
        getDrawable(R.drawable.link_arrow).setAutoMirrored(true);
    }

    private void setActivityTitle() {
        setTitle(getString(R.string.alarms));
    }

    private void prepareSettingsList() {
        boolean isLowGlucoseOn = mAlarmsManager.getAlarmsConfig().getIsLowGlucoseAlarmOn();
        boolean isHighGlucoseOn = mAlarmsManager.getAlarmsConfig().getIsHighGlucoseAlarmOn();
        boolean isSignalLossOn = mAlarmsManager.getAlarmsConfig().getIsSignalLossAlarmOn();

        GlucoseUnit glucoseUnit = mGlucoseUnitSetting.get();
        boolean isMgUnit = mGlucoseUnitSetting.get() == GlucoseUnit.MG_PER_DECILITER;

        List<String> menuLabelList = Arrays.asList(getResources().getStringArray(R.array.alarmMenu));
        String[] menuSoundList = getResources().getStringArray(R.array.alarmToneList);
        mMenuList.clear();

        String alarmOn = null;

        // A label that matches neither the low nor the high glucose string falls into the signal
        // loss branch, so the alarmMenu labels must match those strings exactly.
        for (String menuLabel : menuLabelList) {
            AlarmMenuItemViewModel settings = new AlarmMenuItemViewModel();
            settings.setMenuName(menuLabel);

            boolean menuSetting = false;
            boolean isLowGlucose = false;
            // Stays 0 for signal loss, which skips the threshold text below. A glucose threshold
            // that rounds to 0 or less skips it too.
            int glucoseGate = 0;
            int soundIndex = 0;

            if (menuLabel.equals(getString(R.string.alarm_low_glucose))) {
                menuSetting = isLowGlucoseOn;
                // Rounds the threshold to the nearest whole number, so 69.6 becomes 70 before it
                // is shown or converted.
                glucoseGate = Math.round(mAlarmsManager.getAlarmsConfig().getLowGlucoseThreshold());
                isLowGlucose = true;
                soundIndex = mAlarmsManager.getAlarmsConfig().getLowGlucoseAlarmToneIndex();
                alarmOn = isLowGlucoseOn ? getString(R.string.alarm_config_on) : getString(R.string.alarm_config_off);

            } else if (menuLabel.equals(getString(R.string.alarm_high_glucose))) {
                menuSetting = isHighGlucoseOn;
                glucoseGate = Math.round(mAlarmsManager.getAlarmsConfig().getHighGlucoseThreshold());
                isLowGlucose = false;
                soundIndex = mAlarmsManager.getAlarmsConfig().getHighGlucoseAlarmToneIndex();
                alarmOn = isHighGlucoseOn ? getString(R.string.alarm_config_on) : getString(R.string.alarm_config_off);

            } else {
                menuSetting = isSignalLossOn;
                soundIndex = mAlarmsManager.getAlarmsConfig().getSignalLossAlarmToneIndex();
                alarmOn = isSignalLossOn ? getString(R.string.alarm_config_on) : getString(R.string.alarm_config_off);

            }

            settings.setAlarmStatus(menuSetting);
            settings.setStateText(alarmOn);
            if (glucoseGate > 0) {
                if (isMgUnit) {
                    settings.setPreviousGlucoseAlarm(isLowGlucose ? getResources().getString(R.string.below_threshold, glucoseGate) : getResources().getString(R.string.above_threshold, glucoseGate));
                } else {
                    // Converts the rounded whole number, not the raw threshold, so any fraction
                    // lost to rounding stays lost.
                    double glucoseAlarmGate = glucoseUnit.convert(glucoseGate, null);

                    // Replacing %f with %.1f shows one decimal, so 3.888 becomes 3.9;
                    // Locale.getDefault uses the device's decimal separator.
                    String label = getString(R.string.below_threshold_mmol).replace("%f", "%.1f");
                    String label2 = getString(R.string.above_threshold_mmol).replace("%f", "%.1f");
                    settings.setPreviousGlucoseAlarm(isLowGlucose ? String.format(Locale.getDefault(), label, glucoseAlarmGate) : String.format(Locale.getDefault(), label2, glucoseAlarmGate)
                    );
                }
            }

            settings.setPreviousSoundIndex(soundIndex);
            // soundIndex must lie within the alarmToneList array, or this lookup throws.
            settings.setPreviousSound(menuSoundList[soundIndex]);
            mMenuList.add(settings);
        }

        // A full refresh, since every row was rebuilt.
        mAlarmMenuAdapter.notifyDataSetChanged();
    }

    private void prepareRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAlarmMenuAdapter = new AlarmMenuAdapter(mMenuList, this);
        mRecyclerView.setAdapter(mAlarmMenuAdapter);
    }

    @Override
    public void onItemSelected(AlarmMenuItemViewModel alarmMenuItemViewModel) {
        Intent intent = null;
        String selectedName = alarmMenuItemViewModel.getMenuName();

        if (selectedName.equals(getString(R.string.alarm_low_glucose))) {
            intent = AlarmGlucoseSettingsActivity.getDefaultIntent(this, alarmMenuItemViewModel);
            mAnalytics.createEvent("didPress_lowGlucoseAlarm");
        } else if (selectedName.equals(getString(R.string.alarm_high_glucose))) {
            intent = AlarmGlucoseSettingsActivity.getDefaultIntent(this, alarmMenuItemViewModel);
            mAnalytics.createEvent("didPress_highGlucoseAlarm");
        } else {
            intent = AlarmSignalLossSettingsActivity.getDefaultIntent(this, alarmMenuItemViewModel);
            mAnalytics.createEvent("didPress_signalLossAlarm");
        }
        startActivity(intent);
    }

    @OnClick(R.id.learnMoreTag)
    void learnMoreClicked(){
        mAnalytics.createEvent("didPress_learnMore");
        startActivity(AlarmTutorialActivity.defaultIntent(this, true, true, false));
    }

    @Override
    protected int getNavigationDrawerSelection() {
        // Marks the alarms entry as current in the navigation drawer.
        return R.id.navigation_item_alarms;
    }
}
