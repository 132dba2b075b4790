/*
 * Stores a countdown reminder in the "timers" table: its type, duration, optional start time and
 * enabled flag, plus the label and expire time inherited from ReminderEntity. Factory methods
 * build automatic, low-glucose and high-glucose timers with default durations from AppConstants,
 * and only the automatic one has no start time. Parcelling writes and reads fields in the same
 * fixed order, sending the type by name and restoring it with valueOf.
 */
package com.torvodor.app.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.types.TimerType;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Timer entity type.
 */
@DatabaseTable(tableName = "timers")
public class TimerEntity extends ReminderEntity {

    /**
     * Column names kept as constants so queries can refer to them.
     */
    static final String COLUMN_ID = "id";
    static final String COLUMN_START_TIME = "startTimeUTC";

    static final String COLUMN_DURATION = "durationMillis";
    static final String COLUMN_TYPE = "type";

    /**
     * Android calls this to rebuild a timer from a Parcel through the Parcel constructor.
     */
    public static final Creator<TimerEntity> CREATOR = new Creator<TimerEntity>() {
        @Override
        public TimerEntity createFromParcel(Parcel in) {
            return new TimerEntity(in);
        }

        @Override
        public TimerEntity[] newArray(int size) {
            return new TimerEntity[size];
        }
    };

    // Primary key
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    int id;

    // Is timer enabled?
    @DatabaseField
    boolean enabled = true;

    // Duration of timer
    @DatabaseField(columnName = COLUMN_DURATION)
    Duration duration;

    // Time this timer was started (in UTC)
    @DatabaseField(columnName = COLUMN_START_TIME)
    DateTime startDateTime;

    // Type of timer
    @DatabaseField(canBeNull = false, columnName = COLUMN_TYPE)
    TimerType type;

    /**
     * ORMLite constructor.
     */
    TimerEntity() {
    }

    /**
     * Read order mirrors writeToParcel; Duration and DateTime go through Java serialization, so a
     * null start or expire time comes back as null.
     */
    public TimerEntity(Parcel in) {
        id = in.readInt();
        label = in.readString();
        enabled = in.readInt() == 1;
        duration = (Duration) in.readSerializable();
        startDateTime = (DateTime) in.readSerializable();
        expireDateTime = (DateTime) in.readSerializable();
        // valueOf throws IllegalArgumentException if the name matches no TimerType constant.
        type = TimerType.valueOf(in.readString());
    }

    /**
     * Use static construction methods to define a new timer.
     *
     * @param type          Spec type constant
     * @param duration      The amount of time between now and the expire time.
     * @param startDateTime (optional) the effective start DateTime.
     * @param label         Custom label
     */
    TimerEntity(TimerType type, Duration duration, DateTime startDateTime, String label) {
        // id stays 0 until the database assigns it on insert, enabled keeps its default of true,
        // and expireDateTime stays null until set.
        this.type = type;
        this.duration = duration;
        this.startDateTime = startDateTime;
        this.label = label;
    }

    /**
     * Package-private and started with a null start time.
     */
    static TimerEntity automaticTimer(String label) {
        return new TimerEntity(TimerType.AUTOMATIC,
                Duration.standardMinutes(AppConstants.Reminders.TIMER_DEFAULT_MINUTES_AUTO),
                null,
                label);
    }

    /**
     * Uses the low-glucose default duration in minutes and the caller's start time.
     */
    public static TimerEntity lowGlucoseTimer(DateTime startDateTime, String label) {
        return new TimerEntity(TimerType.LOW_GLUCOSE,
                Duration.standardMinutes(AppConstants.Reminders.TIMER_DEFAULT_MINUTES_LOW_GLUCOSE),
                startDateTime,
                label);
    }

    /**
     * Same as lowGlucoseTimer but with the high-glucose type and default duration.
     */
    public static TimerEntity highGlucoseTimer(DateTime startDateTime, String label) {
        return new TimerEntity(TimerType.HIGH_GLUCOSE,
                Duration.standardMinutes(AppConstants.Reminders.TIMER_DEFAULT_MINUTES_HIGH_GLUCOSE),
                startDateTime,
                label);
    }

    public int getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * True only for timers built by automaticTimer or loaded with the AUTOMATIC type.
     */
    public boolean isAutomatic() {
        return getType() == TimerType.AUTOMATIC;
    }

    public Duration getDuration() {
        return duration;
    }

    public DateTime getStartDateTime() {
        return startDateTime;
    }

    public TimerType getType() {
        return type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setStartDateTime(DateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeSerializable(duration);
        dest.writeSerializable(startDateTime);
        dest.writeSerializable(expireDateTime);
        // The type is sent by its constant name so the Parcel constructor can restore it with
        // valueOf; a null type makes name() throw NullPointerException.
        dest.writeString(type.name());
    }

}
