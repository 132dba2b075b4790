/*
 * Maps one row of the currentReadings table through ORMLite and keeps an integrity checksum in
 * step with its fields. The constructor fills every field and then calls updateCrc, which computes
 * the checksum from the bytes getBytes writes. setTimeChangeBefore is the only mutator, and it
 * recomputes the checksum too. Equality and hashing use only the database-generated readingId.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TimeZone;

/**
 * A current glucose measurement.
 *
 */
@Copyright("Copyright (c) 2018 Northwind Medical.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "currentReadings")
public class CurrentReadingEntity extends IntegrityCheckedEntity {
	/**
	 * The column names are package-private constants, so the annotations below and any query code
	 * in the package use the same strings.
	 */
	static final String ID_COLUMN = "readingId";
	static final String SENSOR_COLUMN = "sensorId";
	static final String TIMESTAMP_UTC_COLUMN = "timestampUTC";
	static final String TIMESTAMP_LOCAL_COLUMN = "timestampLocal";
	static final String TIMEZONE_COLUMN = "timeZone";
	static final String GLUCOSE_VALUE_COLUMN = "glucoseValue";
	static final String TIME_CHANGE_BEFORE_COLUMN = "timeChangeBefore";

	/**
	 * The database assigns this ID on insert; until then it is 0.
	 */
	@DatabaseField(columnName = ID_COLUMN, generatedId = true)
	private int readingId;
	/**
	 * Only the sensor's key is stored in this column, and getBytes also uses just that key.
	 */
	@DatabaseField(columnName = SENSOR_COLUMN, canBeNull = false, foreign = true, index = true)
	private SensorEntity sensor;
	@DatabaseField(columnName = TIMESTAMP_UTC_COLUMN, canBeNull = false, index = true)
	private long timestampUTC;
	@DatabaseField(columnName = TIMESTAMP_LOCAL_COLUMN, canBeNull = false, index = true)
	private long timestampLocal;
	/**
	 * The zone is stored as its ID string, the same form the helper's version 1 migration
	 * produces.
	 */
	@DatabaseField(columnName = TIMEZONE_COLUMN, canBeNull = false)
	private String timeZone;
	@DatabaseField(columnName = GLUCOSE_VALUE_COLUMN, canBeNull = false)
	private double glucoseValue;
	@DatabaseField(columnName = TIME_CHANGE_BEFORE_COLUMN, canBeNull = false)
	private long timeChangeBefore;

	/**
	 * Required for ORMLite
	 */
	@Deprecated
	CurrentReadingEntity() {
	}

	/**
	 * timeZone must be non-null because getID is called on it; timeChangeBefore always starts at 0
	 * here.
	 */
	CurrentReadingEntity(final SensorEntity sensor, final long timestampUTC, final long timestampLocal, final TimeZone timeZone, final double glucoseValue) {
		this.sensor = sensor;
		this.timestampUTC = timestampUTC;
		this.timestampLocal = timestampLocal;
		this.timeZone = timeZone.getID();
		this.glucoseValue = glucoseValue;
		this.timeChangeBefore = 0;
		// The checksum is computed last, so it covers every field that has just been set.
		updateCrc();
	}

	@Override
	final protected void getBytes(final DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeInt(sensor.getId());
		dataOutputStream.writeLong(timestampUTC);
		dataOutputStream.writeLong(timestampLocal);
		dataOutputStream.writeUTF(timeZone);
		dataOutputStream.writeDouble(glucoseValue);
		dataOutputStream.writeLong(timeChangeBefore);
	}

	/**
	 * @return The rowid for this reading in the DB.
	 */
	public int getReadingId() {
		return readingId;
	}

	/**
	 * @return The sensor that generated this reading.
	 */
	public SensorEntity getSensor() {
		return sensor;
	}

	/**
	 * @return The timestamp of this reading.
	 */
	public long getTimestampUTC() {
		return timestampUTC;
	}

	/**
	 * @return The local timestamp of this reading.
	 */
	public long getTimestampLocal() {
		return timestampLocal;
	}

	/**
	 * @return The time zone of this reading.
	 */
	public TimeZone getTimeZone() {
		// The zone is rebuilt from its ID on each call; TimeZone.getTimeZone returns GMT for an ID
		// it does not recognize.
		return TimeZone.getTimeZone(timeZone);
	}

	/**
	 * @return The glucose value reported by this reading.
	 */
	public double getGlucoseValue() {
		return glucoseValue;
	}

	/**
	 * @return The time change before this reading.
	 */
	public long getTimeChangeBefore() {
		return timeChangeBefore;
	}

	void setTimeChangeBefore(final long timeChangeBefore) {
		this.timeChangeBefore = timeChangeBefore;
		// Recomputing here keeps the checksum matching the changed field before the entity is
		// saved.
		updateCrc();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashing uses only readingId, to stay consistent with equals; two readings not yet stored
		// both have ID 0, so they hash and compare alike.
		result = (prime * result) + readingId;
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) { return true; }
		if (obj == null) { return false; }
		if (getClass() != obj.getClass()) { return false; }
		final CurrentReadingEntity other = (CurrentReadingEntity) obj;
		return readingId == other.readingId;
	}
}
