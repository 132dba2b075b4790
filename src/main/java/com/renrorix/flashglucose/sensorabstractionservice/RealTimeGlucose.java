/*
 * An immutable value for one real-time glucose reading, together with the sensor that produced it
 * and whether that sensor was selected at the time. Instances are built through the
 * package-private constructor and cross process boundaries as a Parcelable. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them. Equality and hashing rest on
 * the record number alone.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TimeZone;

@Copyright("Copyright (c) 2015 Example Vendor.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@SuppressWarnings("rawtypes")
public final class RealTimeGlucose<T> implements SensorGlucose<T>, Parcelable {

    /**
     * Rebuilds readings with Object as T, because the type argument is not known at runtime.
     * Callers cast the timestamps back to their own type.
     */
    public static final Parcelable.Creator<RealTimeGlucose> CREATOR = new Parcelable.Creator<RealTimeGlucose>() {

        @Override
        public RealTimeGlucose<?> createFromParcel(final Parcel source) {
            return new RealTimeGlucose<Object>(source);
        }

        @Override
        public RealTimeGlucose[] newArray(final int size) {
            return new RealTimeGlucose[size];
        }
    };

    private final int recordNumber;
    private final Sensor<T> sensor;
    private final T timestampUTC;
    private final T timestampLocal;
    private final TimeZone timeZone;
    private final double glucoseValue;
    private final TrendArrow trendArrow;
    private final Alarm alarm;
    private final boolean isActionable;
    private final long millisecondsTimeChangeSincePrevious;
    private final boolean fromSelectedSensor;

    /**
     * The daylight-adjusted local timestamp passed in is stored as timestampLocal.
     */
    RealTimeGlucose(final int recordNumber, final Sensor<T> sensor, final T timestampUTC, final T timestampLocalDaylightAdjusted,
                    final TimeZone timeZone, final double glucoseValue, final TrendArrow trendArrow, final Alarm alarm,
                    final boolean isActionable, final long millisecondsTimeChangeSincePrevious, final boolean fromSelectedSensor) {
        this.recordNumber = recordNumber;
        this.sensor = sensor;
        this.timestampUTC = timestampUTC;
        this.timestampLocal = timestampLocalDaylightAdjusted;
        this.timeZone = timeZone;
        this.glucoseValue = glucoseValue;
        this.trendArrow = trendArrow;
        this.alarm = alarm;
        this.isActionable = isActionable;
        this.millisecondsTimeChangeSincePrevious = millisecondsTimeChangeSincePrevious;
        this.fromSelectedSensor = fromSelectedSensor;
    }

    /**
     * Fields are read in the same order writeToParcel writes them, so a change to either method
     * must be mirrored in the other. Timestamps go through readValue, so T must be a type that
     * Parcel.writeValue can write.
     */
    @SuppressWarnings("unchecked")
    private RealTimeGlucose(Parcel in) {
        recordNumber = in.readInt();
        // Sensor's class loader is passed so that Sensor's CREATOR can be found when unparceling.
        sensor = in.readParcelable(Sensor.class.getClassLoader());
        timestampUTC = (T) in.readValue(getClass().getClassLoader());
        timestampLocal = (T) in.readValue(getClass().getClassLoader());
        timeZone = (TimeZone) in.readSerializable();
        glucoseValue = in.readDouble();
        trendArrow = (TrendArrow) in.readSerializable();
        alarm = (Alarm) in.readSerializable();
        // Booleans travel as ints: 1 for true, 0 for false, and any nonzero value reads back as
        // true.
        isActionable = in.readInt() != 0;
        millisecondsTimeChangeSincePrevious = in.readLong();
        fromSelectedSensor = in.readInt() != 0;
    }

    @Override
    public int getRecordNumber() {
        return recordNumber;
    }

    @Override
    public Sensor<T> getSensor() {
        return sensor;
    }

    @Override
    public T getTimestampUTC() {
        return timestampUTC;
    }

    @Override
    public T getTimestampLocal() {
        return timestampLocal;
    }

    @Override
    public TimeZone getTimeZone() {
        return timeZone;
    }

    @Override
    public double getGlucoseValue() {
        return glucoseValue;
    }

    public TrendArrow getTrendArrow() {
        return trendArrow;
    }

    public Alarm getAlarm() {
        return alarm;
    }

    public boolean isActionable() {
        return isActionable;
    }

    @Override
    public long getMillisecondsTimeChangeSincePrevious() {
        return millisecondsTimeChangeSincePrevious;
    }

    @Override
    public boolean isFromSelectedSensor() {
        return fromSelectedSensor;
    }

    @Override
    public int hashCode() {
        // The hash uses only recordNumber, which keeps it consistent with equals. For example,
        // recordNumber 5 gives 31 * 1 + 5 = 36.
        final int prime = 31;
        int result = 1;
        result = prime * result + recordNumber;
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass never equals a RealTimeGlucose.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RealTimeGlucose other = (RealTimeGlucose) obj;
        // Two readings with the same record number are equal even if their sensor, value or
        // timestamps differ.
        return recordNumber == other.recordNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order the Parcel constructor depends on.
        dest.writeInt(recordNumber);
        dest.writeParcelable(sensor, flags);
        dest.writeValue(timestampUTC);
        dest.writeValue(timestampLocal);
        dest.writeSerializable(timeZone);
        dest.writeDouble(glucoseValue);
        dest.writeSerializable(trendArrow);
        dest.writeSerializable(alarm);
        dest.writeInt(isActionable ? 1 : 0);
        dest.writeLong(millisecondsTimeChangeSincePrevious);
        dest.writeInt(fromSelectedSensor ? 1 : 0);

    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written needs special handling such as file descriptors.
        return 0;
    }

}
