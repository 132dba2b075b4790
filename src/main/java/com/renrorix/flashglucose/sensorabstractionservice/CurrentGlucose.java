/*
 * Holds one immutable current glucose reading: record number, sensor, UTC and local timestamps of
 * type T, time zone and value. Only code in this package can build one directly; CREATOR rebuilds
 * it from a Parcel through the private constructor, which reads fields in the same order
 * writeToParcel writes them. Equality and hashing use only the record number.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TimeZone;

@Copyright("Copyright (c) 2018 Sample Medical Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public final class CurrentGlucose<T> implements Parcelable {

	/**
	 * Raw-typed creator, so readings rebuilt from a Parcel carry no checked T; the unchecked casts
	 * in the Parcel constructor are what give T back.
	 */
	public static final Parcelable.Creator<CurrentGlucose> CREATOR = new Parcelable.Creator<CurrentGlucose>() {
		@Override
		public CurrentGlucose createFromParcel(final Parcel source) {
			return new CurrentGlucose(source);
		}
		@Override
		public CurrentGlucose[] newArray(final int size) {
			return new CurrentGlucose[size];
		}
	};
	
	private final int recordNumber;
	private final Sensor<T> sensor;
	private final T timestampUTC;
	private final T timestampLocal;
	private final TimeZone timeZone;
	private final double glucoseValue;
	
	CurrentGlucose(final int recordNumber, final Sensor<T> sensor, final T timestampUTC, final T timestampLocal, final TimeZone timeZone, final double glucoseValue) {
		this.recordNumber = recordNumber;
		this.sensor = sensor;
		this.timestampUTC = timestampUTC;
		this.timestampLocal = timestampLocal;
		this.timeZone = timeZone;
		this.glucoseValue = glucoseValue;
	}

	/**
	 * Reads must stay in the exact order of writeToParcel (int, parcelable, value, value,
	 * serializable, double); reordering either side shifts every later field.
	 */
	private CurrentGlucose(final Parcel source) {
		this.recordNumber = source.readInt();
		this.sensor = source.readParcelable(Sensor.class.getClassLoader());
		// The T timestamps travel through writeValue/readValue, so T must be a type
		// Parcel.writeValue supports or writing throws.
		this.timestampUTC = (T) source.readValue(getClass().getClassLoader());
		this.timestampLocal = (T) source.readValue(getClass().getClassLoader());
		this.timeZone = (TimeZone) source.readSerializable();
		this.glucoseValue = source.readDouble();
	}

	public int getRecordNumber() {
		return recordNumber;
	}
	
	public Sensor<T> getSensor() {
		return sensor;
	}
	
	public T getTimestampUTC() {
		return timestampUTC;
	}
	
	public T getTimestampLocal() {
		return timestampLocal;
	}
	
	public TimeZone getTimeZone() {
		return timeZone;
	}
	
	public double getGlucoseValue() {
		return glucoseValue;
	}

	/**
	 * Only recordNumber feeds the hash, matching equals; for recordNumber 5 the result is 31 * 1 +
	 * 5 = 36.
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
		// getClass is compared, not T, so two readings with different timestamp types but the same
		// record number are equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		CurrentGlucose other = (CurrentGlucose) obj;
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
		dest.writeParcelable(this.sensor, flags);
		dest.writeValue(this.timestampUTC);
		dest.writeValue(this.timestampLocal);
		dest.writeSerializable(this.timeZone);
		dest.writeDouble(this.glucoseValue);
	}

}
