/*
 * Holds one immutable historic glucose reading as a SensorGlucose: record number, unique id,
 * sensor, UTC and local timestamps of type T, time zone, value, the time change since the previous
 * reading and whether it came from the selected sensor. Only code in this package builds one
 * directly; CREATOR rebuilds it through the private Parcel constructor, which mirrors
 * writeToParcel field by field. Equality and hashing use only the record number, so uniqueId and
 * the other fields play no part in comparisons.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TimeZone;

@Copyright("Copyright (c) 2015 Sample Medical Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public final class HistoricGlucose<T> implements SensorGlucose<T>, Parcelable {

	/**
	 * Raw-typed creator; the Parcel constructor restores T through unchecked casts of the read
	 * values.
	 */
	public static final Parcelable.Creator<HistoricGlucose> CREATOR = new Parcelable.Creator<HistoricGlucose>() {
		@Override
		public HistoricGlucose createFromParcel(final Parcel source) {
			return new HistoricGlucose(source);
		}
		@Override
		public HistoricGlucose[] newArray(final int size) {
			return new HistoricGlucose[size];
		}
	};
	
	private final int recordNumber;
	private final long uniqueId;
	private final Sensor<T> sensor;
	private final T timestampUTC;
	private final T timestampLocal;
	private final TimeZone timeZone;
	private final double glucoseValue;
	private final long millisecondsTimeChangeSincePrevious;
	private final boolean fromSelectedSensor;
	
	HistoricGlucose(final int recordNumber, final long uniqueId, final Sensor<T> sensor, final T timestampUTC, final T timestampLocal,
			final TimeZone timeZone, final double glucoseValue, final long millisecondsTimeChangeSincePrevious, final boolean fromSelectedSensor) {
		this.recordNumber = recordNumber;
		this.uniqueId = uniqueId;
		this.sensor = sensor;
		this.timestampUTC = timestampUTC;
		this.timestampLocal = timestampLocal;
		this.timeZone = timeZone;
		this.glucoseValue = glucoseValue;
		this.millisecondsTimeChangeSincePrevious = millisecondsTimeChangeSincePrevious;
		this.fromSelectedSensor = fromSelectedSensor;
	}

	/**
	 * Read order must match writeToParcel exactly: int, long, parcelable, value, value,
	 * serializable, double, long, int; changing one side without the other shifts every later
	 * field.
	 */
	private HistoricGlucose(final Parcel source) {
		this.recordNumber = source.readInt();
		this.uniqueId = source.readLong();
		this.sensor = source.readParcelable(Sensor.class.getClassLoader());
		// The T timestamps go through readValue/writeValue, so T must be a type Parcel.writeValue
		// supports.
		this.timestampUTC = (T) source.readValue(getClass().getClassLoader());
		this.timestampLocal = (T) source.readValue(getClass().getClassLoader());
		this.timeZone = (TimeZone) source.readSerializable();
		this.glucoseValue = source.readDouble();
		this.millisecondsTimeChangeSincePrevious = source.readLong();
		// Parcel has no boolean field here; writeToParcel stores 1 or 0, and any nonzero int reads
		// back as true.
		this.fromSelectedSensor = source.readInt() != 0;
	}

	@Override
	public int getRecordNumber() {
		return recordNumber;
	}
	
	public long getUniqueId() {
		return uniqueId;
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
	
	@Override
	public long getMillisecondsTimeChangeSincePrevious() {
		return millisecondsTimeChangeSincePrevious;
	}
	
	@Override
	public boolean isFromSelectedSensor() {
		return fromSelectedSensor;
	}
	
	/**
	 * Hash uses only recordNumber to stay consistent with equals; recordNumber 7 gives 31 * 1 + 7
	 * = 38, whatever the uniqueId.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + recordNumber;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison; two readings with the same recordNumber but different uniqueId,
		// value or sensor still compare equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		HistoricGlucose other = (HistoricGlucose) obj;
		if (recordNumber != other.recordNumber) {
			return false;
		}
		return true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(this.recordNumber);
		dest.writeLong(this.uniqueId);
		dest.writeParcelable(this.sensor, flags);
		dest.writeValue(this.timestampUTC);
		dest.writeValue(this.timestampLocal);
		dest.writeSerializable(this.timeZone);
		dest.writeDouble(this.glucoseValue);
		dest.writeLong(this.millisecondsTimeChangeSincePrevious);
		dest.writeInt(fromSelectedSensor ? 1 : 0);
	}

}
