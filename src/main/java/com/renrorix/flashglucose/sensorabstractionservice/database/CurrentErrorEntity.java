package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TimeZone;

/**
 * An error from a current glucose measurement.
 *
 */
@Copyright("Copyright (c) 2018 Northwind Medical.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "currentErrors")
public class CurrentErrorEntity extends IntegrityCheckedEntity {
	/**
	 * These names are the on-disk schema of currentErrors. Renaming one requires an upgrade step
	 * in AndroidSqliteOpenHelper.
	 */
	static final String ID_COLUMN = "errorId";
	static final String SENSOR_COLUMN = "sensorId";
	static final String TIMESTAMP_UTC_COLUMN = "timestampUTC";
	static final String TIMESTAMP_LOCAL_COLUMN = "timestampLocal";
	static final String TIMEZONE_COLUMN = "timeZone";
	static final String DATA_QUALITY_COLUMN = "dataQuality";

	@DatabaseField(columnName = ID_COLUMN, generatedId = true)
	private int errorId;
	@DatabaseField(columnName = SENSOR_COLUMN, canBeNull = false, foreign = true, index = true)
	private SensorEntity sensor;
	@DatabaseField(columnName = TIMESTAMP_UTC_COLUMN, canBeNull = false, index = true)
	private long timestampUTC;
	@DatabaseField(columnName = TIMESTAMP_LOCAL_COLUMN, canBeNull = false, index = true)
	private long timestampLocal;
	@DatabaseField(columnName = TIMEZONE_COLUMN, canBeNull = false)
	private String timeZone;
	@DatabaseField(columnName = DATA_QUALITY_COLUMN, canBeNull = false)
	private int dataQuality;

	/**
	 * Required for ORMLite
	 */
	@Deprecated
	CurrentErrorEntity() {
	}

	/**
	 * The time zone is stored as its ID string. The CRC is computed last so it covers every field
	 * set here.
	 */
	CurrentErrorEntity(final SensorEntity sensor, final long timestampUTC, final long timestampLocal, final TimeZone timeZone, final int dataQuality) {
		this.sensor = sensor;
		this.timestampUTC = timestampUTC;
		this.timestampLocal = timestampLocal;
		this.timeZone = timeZone.getID();
		this.dataQuality = dataQuality;
		updateCrc();
	}

	@Override
	final protected void getBytes(final DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeInt(sensor.getId());
		dataOutputStream.writeLong(timestampUTC);
		dataOutputStream.writeLong(timestampLocal);
		dataOutputStream.writeUTF(timeZone);
		dataOutputStream.writeInt(dataQuality);
	}

	/**
	 * @return The rowid for this error row in the DB.
	 */
	public int getErrorId() {
		return errorId;
	}

	/**
	 * @return The sensor that generated this error.
	 */
	public SensorEntity getSensor() {
		return sensor;
	}

	/**
	 * @return The timestamp of the glucose measurement that generated this error.
	 */
	public long getTimestampUTC() {
		return timestampUTC;
	}

	/**
	 * @return The local timestamp of the glucose measurement that generated this error.
	 */
	public long getTimestampLocal() {
		return timestampLocal;
	}

	/**
	 * @return The time zone of the glucose measurement that generated this error.
	 */
	public TimeZone getTimeZone() {
		// Builds a new TimeZone from the stored ID on each call. An ID the platform does not know
		// yields GMT.
		return TimeZone.getTimeZone(timeZone);
	}

	/**
	 * @return The data quality field from the scan that generated this error.
	 */
	public int getDataQuality() {
		return dataQuality;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Identity rests on the generated row ID alone, so all unsaved instances share ID 0 and
		// are equal to each other.
		final int prime = 31;
		int result = 1;
		result = (prime * result) + errorId;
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
		final CurrentErrorEntity other = (CurrentErrorEntity) obj;
		return errorId == other.errorId;
	}
}
