/*
 * Abstract parcelable base for reminders stored by ORMLite, holding a label and an expire time
 * that each subclass persists as columns in its own table and must write into its own Parcel.
 */
package com.torvodor.app.database;

import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

import org.joda.time.DateTime;

/**
 * Super class for reminder entities such as TimerEntity
 */
public abstract class ReminderEntity implements Parcelable {

    /**
     * Column name shared with subclasses so their queries can refer to the expire time.
     */
    static final String COLUMN_EXPIRE_TIME = "expireTimeUTC";

    // Custom label
    @DatabaseField
    String label;

    // Reminder time (in UTC)
    @DatabaseField(columnName = COLUMN_EXPIRE_TIME)
    DateTime expireDateTime;

    public String getLabel() {
        return label;
    }

    public DateTime getExpireDateTime() {
        return expireDateTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExpireDateTime(DateTime expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
