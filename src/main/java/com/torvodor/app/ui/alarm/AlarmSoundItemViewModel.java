/*
 * Holds one alarm sound entry for the sound list: a display name, an index, and an observable
 * selection flag that AlarmSoundAdapter toggles on click.
 */
package com.torvodor.app.ui.alarm;

import android.databinding.ObservableBoolean;

public class AlarmSoundItemViewModel {
    private String alarmSoundName;
    private int alarmSoundIndex;

    public final ObservableBoolean isSelected = new ObservableBoolean();

    AlarmSoundItemViewModel() {
    }

    public String getAlarmSoundName() {
        return alarmSoundName;
    }

    public void setAlarmSoundName(String alarmSoundName) {
        this.alarmSoundName = alarmSoundName;
    }

    public int getAlarmSoundIndex() {
        return alarmSoundIndex;
    }

    public void setAlarmSoundIndex(int alarmSoundIndex) {
        this.alarmSoundIndex = alarmSoundIndex;
    }
}
