/*
 * An immutable description of one sensor: its owner, serial number, start timestamps of type T
 * with their time zone, activation time, streaming availability, warmup and wear durations in
 * minutes, and an early-end flag. The warmup end and expiry times are derived from the activation
 * time plus the minute counts. Identity is the serial number alone, so records with the same
 * serial compare equal and hash alike. Parceling must keep the Parcel constructor's read order
 * aligned with writeToParcel.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@Copyright("Copyright (c) 2015 Example Vendor.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@SuppressWarnings("rawtypes")
public final class Sensor<T> implements Parcelable {

    /**
     * Rebuilds sensors with Object as T, because the type argument is erased at runtime.
     */
    public static final Parcelable.Creator<Sensor> CREATOR = new Parcelable.Creator<Sensor>() {

        @Override
        public Sensor createFromParcel(Parcel source) {
            return new Sensor<Object>(source);
        }

        @Override
        public Sensor[] newArray(int size) {
            return new Sensor[size];
        }
    };

    /* Record number of the sensor. It is not used for equality, which depends on the serial number only. */
    private final int recordNumber;

    /**
     * Like recordNumber, this takes no part in equals or hashCode.
     */
    private final long uniqueId;

    private final User user;

    private final String serialNumber;

    private final T sensorStartTimestampUTC;
    private final T sensorStartTimestampLocal;
    private final TimeZone sensorStartTimeZone;
    /**
     * Must be non-null: writeToParcel, getWarmupEndTime and getExpireTime all dereference it.
     */
    private final Date activationTime;

    private final boolean streamingAvailable;

    /**
     * Both durations are whole minutes and are converted to milliseconds only when a derived time
     * is requested.
     */
    private final int warmupPeriodInMinutes;
    private final int wearDurationInMinutes;

    private final boolean endedEarly;

    Sensor(final int recordNumber, final long uniqueId, final User user, final String serialNumber, final T sensorStartTimestampUTC,
           final T sensorStartTimestampLocal, final TimeZone sensorStartTimeZone, final Date activationTime, final boolean streamingAvailable,
           final int warmupPeriodInMinutes, final int wearDurationInMinutes, final boolean endedEarly) {
        this.recordNumber = recordNumber;
        this.uniqueId = uniqueId;
        this.user = user;
        this.serialNumber = serialNumber;
        this.sensorStartTimestampUTC = sensorStartTimestampUTC;
        this.sensorStartTimestampLocal = sensorStartTimestampLocal;
        this.sensorStartTimeZone = sensorStartTimeZone;
        this.activationTime = activationTime;
        this.streamingAvailable = streamingAvailable;
        this.warmupPeriodInMinutes = warmupPeriodInMinutes;
        this.wearDurationInMinutes = wearDurationInMinutes;
        this.endedEarly = endedEarly;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    @SuppressWarnings("unchecked")
    private Sensor(Parcel in) {
        recordNumber = in.readInt();
        uniqueId = in.readLong();
        user = in.readParcelable(User.class.getClassLoader());
        serialNumber = in.readString();
        sensorStartTimestampUTC = (T) in.readValue(getClass().getClassLoader());
        sensorStartTimestampLocal = (T) in.readValue(getClass().getClassLoader());
        sensorStartTimeZone = (TimeZone) in.readSerializable();
        // The activation time travels as epoch milliseconds and is rebuilt as a new Date here.
        activationTime = new Date(in.readLong());

        streamingAvailable = in.readInt() != 0;
        warmupPeriodInMinutes = in.readInt();
        wearDurationInMinutes = in.readInt();
        endedEarly = in.readInt() != 0;
    }

    public int getRecordNumber() {
        return this.recordNumber;
    }

    public long getUniqueId() {
        return this.uniqueId;
    }

    public User getUser() {
        return this.user;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public T getSensorStartTimestampUTC() {
        return this.sensorStartTimestampUTC;
    }

    public T getSensorStartTimestampLocal() {
        return this.sensorStartTimestampLocal;
    }

    public TimeZone getSensorStartTimeZone() {
        return this.sensorStartTimeZone;
    }

    /**
     * Returns activationTime, not sensorStartTimestampUTC. The stored Date object itself is handed
     * out.
     */
    public Date getSensorStartTime() {
        return this.activationTime;
    }

    public boolean getStreamingAvailable() {
        return this.streamingAvailable;
    }

    /**
     * Activation time plus the warmup minutes. For example, activation at 0 ms with a 60-minute
     * warmup gives 3,600,000 ms.
     */
    public Date getWarmupEndTime() {
        return new Date(this.activationTime.getTime() + TimeUnit.MINUTES.toMillis(this.warmupPeriodInMinutes));
    }

    /**
     * Activation time plus the wear minutes. For example, activation at 0 ms with 1440 minutes
     * gives 86,400,000 ms.
     */
    public Date getExpireTime() {
        return new Date(this.activationTime.getTime() + TimeUnit.MINUTES.toMillis(this.wearDurationInMinutes));
    }

    public boolean getEndedEarly() {
        return this.endedEarly;
    }

    /**
     * Only the serial number is considered when creating the hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null serial number contributes 0, so every sensor without a serial hashes to 31.
        result = prime * result + ((serialNumber == null) ? 0 : serialNumber.hashCode());
        return result;
    }

    /**
     * Two sensors of the same class are equal if they have the same serial number.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Sensor other = (Sensor) obj;
        // Two sensors whose serial numbers are both null count as equal.
        if (serialNumber == null) {
            if (other.serialNumber != null) {
                return false;
            }
        }
        else if (!serialNumber.equals(other.serialNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recordNumber);
        dest.writeLong(uniqueId);
        dest.writeParcelable(user, flags);
        dest.writeString(serialNumber);
        dest.writeValue(sensorStartTimestampUTC);
        dest.writeValue(sensorStartTimestampLocal);
        dest.writeSerializable(sensorStartTimeZone);
        // Only the epoch milliseconds are written, and the Parcel constructor wraps them in a new
        // Date.
        dest.writeLong(activationTime.getTime());

        // Booleans are written as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(streamingAvailable ? 1 : 0);
        dest.writeInt(warmupPeriodInMinutes);
        dest.writeInt(wearDurationInMinutes);
        dest.writeInt(endedEarly ? 1 : 0);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
