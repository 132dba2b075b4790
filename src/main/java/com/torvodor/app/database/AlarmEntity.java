package com.torvodor.app.database;

import android.os.Parcel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

/**
 * Alarm entity type: a reminder at a local time of day, once or on the chosen days of the week.
 */
@DatabaseTable(tableName = "alarms")
public class AlarmEntity extends ReminderEntity {

    static final String COLUMN_ID = "id";
    static final String COLUMN_ALARM_TIME = "alarmTimeLocal";

    public static final Creator<AlarmEntity> CREATOR = new Creator<AlarmEntity>() {
        @Override
        public AlarmEntity createFromParcel(Parcel in) {
            return new AlarmEntity(in);
        }

        @Override
        public AlarmEntity[] newArray(int size) {
            return new AlarmEntity[size];
        }
    };

    // Primary key
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    int id;

    // Is alarm enabled?
    @DatabaseField
    boolean enabled = true;

    // Time of day of the alarm (local time)
    @DatabaseField(columnName = COLUMN_ALARM_TIME)
    LocalTime alarmTime;

    // Days of the week the alarm repeats on
    @DatabaseField
    boolean repeatMonday;

    @DatabaseField
    boolean repeatTuesday;

    @DatabaseField
    boolean repeatWednesday;

    @DatabaseField
    boolean repeatThursday;

    @DatabaseField
    boolean repeatFriday;

    @DatabaseField
    boolean repeatSaturday;

    @DatabaseField
    boolean repeatSunday;

    /**
     * ORMLite constructor.
     */
    AlarmEntity() {
    }

    /**
     * Must mirror writeToParcel's order. LocalTime and DateTime values go through Java
     * serialization, and a null expire time survives the round trip.
     */
    public AlarmEntity(Parcel in) {
        id = in.readInt();
        label = in.readString();
        enabled = in.readInt() == 1;
        alarmTime = (LocalTime) in.readSerializable();
        expireDateTime = (DateTime) in.readSerializable();
        repeatMonday = in.readInt() == 1;
        repeatTuesday = in.readInt() == 1;
        repeatWednesday = in.readInt() == 1;
        repeatThursday = in.readInt() == 1;
        repeatFriday = in.readInt() == 1;
        repeatSaturday = in.readInt() == 1;
        repeatSunday = in.readInt() == 1;
    }

    /**
     * A new alarm at the given time of day, repeating on no day.
     *
     * @param alarmTime Local time of day
     * @param label     Custom label
     */
    public AlarmEntity(LocalTime alarmTime, String label) {
        this.alarmTime = alarmTime;
        this.label = label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LocalTime getAlarmTime() {
        return alarmTime;
    }

    public boolean isRepeatMonday() {
        return repeatMonday;
    }

    public boolean isRepeatTuesday() {
        return repeatTuesday;
    }

    public boolean isRepeatWednesday() {
        return repeatWednesday;
    }

    public boolean isRepeatThursday() {
        return repeatThursday;
    }

    public boolean isRepeatFriday() {
        return repeatFriday;
    }

    public boolean isRepeatSaturday() {
        return repeatSaturday;
    }

    public boolean isRepeatSunday() {
        return repeatSunday;
    }

    /**
     * True if the alarm repeats on at least one day of the week.
     */
    public boolean isRepeatAny() {
        return repeatMonday || repeatTuesday || repeatWednesday || repeatThursday
                || repeatFriday || repeatSaturday || repeatSunday;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAlarmTime(LocalTime alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setRepeatMonday(boolean repeatMonday) {
        this.repeatMonday = repeatMonday;
    }

    public void setRepeatTuesday(boolean repeatTuesday) {
        this.repeatTuesday = repeatTuesday;
    }

    public void setRepeatWednesday(boolean repeatWednesday) {
        this.repeatWednesday = repeatWednesday;
    }

    public void setRepeatThursday(boolean repeatThursday) {
        this.repeatThursday = repeatThursday;
    }

    public void setRepeatFriday(boolean repeatFriday) {
        this.repeatFriday = repeatFriday;
    }

    public void setRepeatSaturday(boolean repeatSaturday) {
        this.repeatSaturday = repeatSaturday;
    }

    public void setRepeatSunday(boolean repeatSunday) {
        this.repeatSunday = repeatSunday;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeSerializable(alarmTime);
        dest.writeSerializable(expireDateTime);
        dest.writeInt(repeatMonday ? 1 : 0);
        dest.writeInt(repeatTuesday ? 1 : 0);
        dest.writeInt(repeatWednesday ? 1 : 0);
        dest.writeInt(repeatThursday ? 1 : 0);
        dest.writeInt(repeatFriday ? 1 : 0);
        dest.writeInt(repeatSaturday ? 1 : 0);
        dest.writeInt(repeatSunday ? 1 : 0);
    }

}
