/*
 * Lets the user pick the tone for one alarm type from the names in the alarmToneList string array,
 * plays a preview of each tapped tone, and on save passes the chosen index to AlarmsManager. The
 * alarm type is never passed in directly: every handler compares the menu item's name with the
 * low-glucose and high-glucose strings, and anything else counts as signal loss. onCreate must
 * read the menu item before building the list, and must build the list before the adapter, because
 * prepareSoundList computes the prevSoundIndex that the adapter receives. The adapter's callback
 * sets mSelectedAlarmTone, which onSaveClick later reads, and mRingTone is shared between the
 * preview and stopPlaying.
 */
package com.torvodor.app.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.alarms.AlarmType;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlarmSetupGlucoseSoundActivity extends BaseActivity implements AlarmSoundAdapter.ClickListener {

    @Inject
    AlarmsManager   mAlarmsManager;

    @Inject
    Analytics mAnalytics;

    @BindView(R.id.soundListView)
    RecyclerView             mRecyclerView;
    /**
     * Rows are kept in array order, so each row's stored index equals its position in
     * alarmToneList, and that index is the value that gets saved.
     */
    private List<AlarmSoundItemViewModel> mAlarmToneList;

    private AlarmMenuItemViewModel mAlarmMenuItem;
    private Ringtone mRingTone;
    /**
     * Position of the row that matches the previously saved sound; it stays 0 when no name
     * matches, even though no row is then marked selected.
     */
    private int prevSoundIndex = 0;
    /**
     * Stays null until the user taps a row, which lets onSaveClick tell an unchanged screen from
     * an actual choice.
     */
    private AlarmSoundItemViewModel mSelectedAlarmTone;

    /**
     * The menu item travels as a parcelable extra under the key "MenuItem", the same key onCreate
     * reads back.
     */
    public static Intent getDefaultIntent(Context context, AlarmMenuItemViewModel iAlarmMenuItem) {
        Intent intent = new Intent(context, AlarmSetupGlucoseSoundActivity.class);
        intent.putExtra("MenuItem", iAlarmMenuItem);
        return intent;
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectAlarmSetupGlucoseSoundActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_setup_sound_glucose);
        ButterKnife.bind(this);
        mAlarmMenuItem = getIntent().getParcelableExtra("MenuItem");
        setActivityTitle();
        prepareSoundList();
        prepareRecyclerView();
    }


    @Override
    protected void onPause() {
        // Stops any preview so the tone does not keep sounding after the screen leaves the
        // foreground.
        stopPlaying();
        super.onPause();
    }

    private void setActivityTitle() {
            setTitle(mAlarmMenuItem.getMenuName());
    }

    private void prepareSoundList() {
        String[] alarmToneList = getResources().getStringArray(R.array.alarmToneList);
        mAlarmToneList = new ArrayList<>();
        for(int i=0;i<alarmToneList.length;i++){
            String alarmTone = alarmToneList[i];
            AlarmSoundItemViewModel item = new AlarmSoundItemViewModel();
            item.setAlarmSoundName(alarmTone);
            item.isSelected.set(false);
            item.setAlarmSoundIndex(i);

            // Matching uses the exact name; if the array held duplicate names, each would be
            // marked selected and prevSoundIndex would end on the last one.
            if(alarmTone.equals(mAlarmMenuItem.getPreviousSound())){
                prevSoundIndex = i;
                item.isSelected.set(true);
            }
            mAlarmToneList.add(item);
        }

    }

    private void prepareRecyclerView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        AlarmSoundAdapter alarmSoundAdapter = new AlarmSoundAdapter(mAlarmToneList,this, prevSoundIndex);
        mRecyclerView.setAdapter(alarmSoundAdapter);
    }

    /**
     * Leaves without notifying AlarmsManager, so the stored tone stays as it was; only the
     * analytics event name depends on the alarm type.
     */
    public void onCancelClick(View v) {

        String menuItemName = mAlarmMenuItem.getMenuName();
        if ( menuItemName.equals( getString(R.string.alarm_low_glucose) ) ) {
            mAnalytics.createEvent("didPress_CancelLowGlucoseAlarmSound").log();
        }
        else if ( menuItemName.equals( getString(R.string.alarm_high_glucose) ) ) {
            mAnalytics.createEvent("didPress_CancelHighGlucoseAlarmSound").log();
        }
        else {
            mAnalytics.createEvent("didPress_CancelSignalLossAlarmSound").log();
        }

        finish();
    }

    public void onSaveClick(View v) {
        int currentSoundIndex;
        // With no tap, the saved index is the previous one stored on the menu item, so saving
        // without a change rewrites the current tone instead of resetting it.
        if(mSelectedAlarmTone == null){
            currentSoundIndex = mAlarmMenuItem.getPreviousSoundIndex();
        }else {
            currentSoundIndex = mSelectedAlarmTone.getAlarmSoundIndex();
        }
        String menuItemName = mAlarmMenuItem.getMenuName();
        if (menuItemName.equals(getString(R.string.alarm_low_glucose))) {
            mAlarmsManager.notifyAlarmToneChanged(AlarmType.LOW, currentSoundIndex);
            mAnalytics.createEvent("didPress_SaveLowGlucoseAlarmSound").log();
        } else if (menuItemName.equals(getString(R.string.alarm_high_glucose))) {
            mAlarmsManager.notifyAlarmToneChanged(AlarmType.HIGH, currentSoundIndex);
            mAnalytics.createEvent("didPress_SaveHighGlucoseAlarmSound").log();
        } else {
            mAlarmsManager.notifyAlarmToneChanged(AlarmType.SIGNAL_LOSS, currentSoundIndex);
            mAnalytics.createEvent("didPress_SaveSignalLossAlarmSound").log();
        }
        finish();
    }

    @Override
    public void onSoundSelected(AlarmSoundItemViewModel iAlarmSoundItemViewModel) {
        mSelectedAlarmTone = iAlarmSoundItemViewModel;
        // The earlier preview is stopped first so two tones never overlap, and mRingTone is then
        // replaced by the new one.
        stopPlaying();
        String menuName = mAlarmMenuItem.getMenuName();
        Uri toneUri;
        // Index 0 plays a tone bundled in the app's raw resources, chosen per alarm type; every
        // other index plays the device's default notification sound, so all of those rows preview
        // the same sound.
        if(iAlarmSoundItemViewModel.getAlarmSoundIndex() == 0){
            final int resourceId;
            if (menuName.equals(getString(R.string.alarm_low_glucose))) {
                resourceId = R.raw.low_alarm_custom_tone;
            }
            else if (menuName.equals(getString(R.string.alarm_high_glucose))) {
                resourceId = R.raw.high_alarm_custom_tone;
            }
            else {
                resourceId = R.raw.signal_loss_alarm_custom_tone;
            }
            String uriPath = String.format("android.resource://%s/%s", getPackageName(), resourceId);
            toneUri = Uri.parse(uriPath);
        }else {
            toneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        mRingTone = RingtoneManager.getRingtone(getApplicationContext(), toneUri);
        mRingTone.play();
    }

    /**
     * The null check covers calls from onPause or from the first selection, made before any tone
     * has been created.
     */
    private void stopPlaying() {
        if (mRingTone != null) {
            mRingTone.stop();
        }
    }

}
