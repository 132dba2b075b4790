/*
 * Maps one row of the sensors table. A row holds a sensor's identity bytes and its user, its start
 * time, the time, zone and sample number of its last scan, optional state blobs, flags and pending
 * time-change values. The constructor fills every column, uses one time zone for both the start
 * zone and the last-scan zone, and ends with updateCrc. Each setter shown likewise assigns its
 * value and then calls updateCrc. getBytes writes the fields in a fixed order to the
 * IntegrityCheckedEntity base, and equality and hashing use the generated sensorId alone.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TimeZone;

/**
 * Data model class for sensors stored in the database.
 */
@Copyright ("Copyright (c) 2015 Contoso Ltd.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "sensors")
public class SensorEntity extends IntegrityCheckedEntity
{
	// These names are shared by the annotations below and are package-private, so other classes in
	// the package can name the same columns.
	static final String ID_COLUMN = "sensorId";
	static final String USER_COLUMN = "userId";
	static final String SERIAL_NUMBER_COLUMN = "serialNumber";
	static final String UNIQUE_IDENTIFIER_COLUMN = "uniqueIdentifier";
	static final String PERSONALIZATION_INDEX_COLUMN = "personalizationIndex";
	static final String INITIAL_PATCH_INFORMATION_COLUMN = "initialPatchInformation";
	static final String ENABLE_STREAMING_TIMESTAMP_COLUMN = "enableStreamingTimestamp";
	static final String STREAMING_UNLOCK_COUNT_COLUMN = "streamingUnlockCount";
	static final String SENSOR_START_TIMESTAMP_UTC_COLUMN = "sensorStartTimestampUTC";
	static final String SENSOR_START_TIMESTAMP_LOCAL_COLUMN = "sensorStartTimestampLocal";
	static final String SENSOR_START_TIMEZONE_COLUMN = "sensorStartTimeZone";
	static final String LAST_SCAN_TIMESTAMP_UTC_COLUMN = "lastScanTimestampUTC";
	static final String LAST_SCAN_TIMESTAMP_LOCAL_COLUMN = "lastScanTimestampLocal";
	static final String LAST_SCAN_TIMEZONE_COLUMN = "lastScanTimeZone";
	static final String LAST_SCAN_SAMPLE_NUMBER_COLUMN = "lastScanSampleNumber";
	static final String ENDED_EARLY_COLUMN = "endedEarly";
	static final String COMPOSITE_STATE_COLUMN = "compositeState";
	static final String ATTENUATION_STATE_COLUMN = "attenuationState";
	static final String MEASUREMENT_STATE_COLUMN = "measurementState";
	static final String LSA_DETECTED_COLUMN = "lsaDetected";
	static final String UNRECORDED_HISTORIC_TIME_CHANGE_COLUMN = "unrecordedHistoricTimeChange";
	static final String UNRECORDED_REAL_TIME_TIME_CHANGE_COLUMN = "unrecordedRealTimeTimeChange";
	static final String WARMUP_PERIOD_IN_MINUTES_COLUMN = "warmupPeriodInMinutes";
	static final String WEAR_DURATION_IN_MINUTES_COLUMN = "wearDurationInMinutes";
	
	@DatabaseField(columnName=ID_COLUMN, generatedId=true)
	private int sensorId;
	  
	// A foreign column that stores only the user's id; getBytes reads nothing but user.getId()
	// from it.
	@DatabaseField(columnName=USER_COLUMN, foreign=true, canBeNull=false)
	private UserEntity user;
	
	// unique=true makes the database reject a second row with the same serial number.
	@DatabaseField(columnName=SERIAL_NUMBER_COLUMN, unique=true, canBeNull=false, index=true)
	private String serialNumber;
	
	// Raw bytes that getBytes writes with no length prefix, so their size is part of the layout.
	@DatabaseField(columnName=UNIQUE_IDENTIFIER_COLUMN, canBeNull=false, dataType=DataType.BYTE_ARRAY)
	private byte[] uniqueIdentifier;
	  
	@DatabaseField(columnName=PERSONALIZATION_INDEX_COLUMN, canBeNull=false)
	private int personalizationIndex;
	
	@DatabaseField(columnName=INITIAL_PATCH_INFORMATION_COLUMN, canBeNull=false, dataType=DataType.BYTE_ARRAY)
	private byte[] initialPatchInformation; 
	
	@DatabaseField(columnName=ENABLE_STREAMING_TIMESTAMP_COLUMN, canBeNull=false)
	private int enableStreamingTimestamp;
	  
	@DatabaseField(columnName=STREAMING_UNLOCK_COUNT_COLUMN, canBeNull=false)
	private int streamingUnlockCount;

	// Indexed, unlike the last-scan timestamps below.
	@DatabaseField(columnName=SENSOR_START_TIMESTAMP_UTC_COLUMN, index=true, canBeNull=false)
	private long sensorStartTimestampUTC;
	
	@DatabaseField(columnName=SENSOR_START_TIMESTAMP_LOCAL_COLUMN, canBeNull=false)
	private long sensorStartTimestampLocal;
	
	@DatabaseField(columnName=SENSOR_START_TIMEZONE_COLUMN, canBeNull=false)
	private String sensorStartTimeZone;
	
	@DatabaseField(columnName=LAST_SCAN_TIMESTAMP_UTC_COLUMN, canBeNull=false)
	private long lastScanTimestampUTC;
	
	@DatabaseField(columnName=LAST_SCAN_TIMESTAMP_LOCAL_COLUMN, canBeNull=false)
	private long lastScanTimestampLocal;

	@DatabaseField(columnName=LAST_SCAN_TIMEZONE_COLUMN, canBeNull=false)
	private String lastScanTimeZone;
	
	@DatabaseField(columnName=LAST_SCAN_SAMPLE_NUMBER_COLUMN, canBeNull=false)
	private int lastScanSampleNumber;
	
	// These three blobs may be null, and getBytes skips a null one, writing nothing in its place.
	@DatabaseField(columnName=COMPOSITE_STATE_COLUMN, canBeNull=true, dataType=DataType.BYTE_ARRAY)
	private byte[] compositeState;

	@DatabaseField(columnName=ATTENUATION_STATE_COLUMN, canBeNull=true, dataType=DataType.BYTE_ARRAY)
	private byte[] attenuationState;

	@DatabaseField(columnName=MEASUREMENT_STATE_COLUMN, canBeNull=true, dataType=DataType.BYTE_ARRAY)
	private byte[] measurementState;
	
	@DatabaseField(columnName=ENDED_EARLY_COLUMN, canBeNull=false)
	private boolean endedEarly;
	
	@DatabaseField(columnName=LSA_DETECTED_COLUMN, canBeNull=false)
	private boolean lsaDetected;
	
	// Both unrecorded time-change values start at 0 and are changed only through their
	// package-private setters.
	@DatabaseField(columnName=UNRECORDED_HISTORIC_TIME_CHANGE_COLUMN, canBeNull=false)
	private long unrecordedHistoricTimeChange;
	
	@DatabaseField(columnName=UNRECORDED_REAL_TIME_TIME_CHANGE_COLUMN, canBeNull=false)
	private long unrecordedRealTimeTimeChange;
	
	// Warm-up period and wear duration are fixed at construction; no setter changes them.
	@DatabaseField(columnName=WARMUP_PERIOD_IN_MINUTES_COLUMN, canBeNull=false)
	private int warmupPeriodInMinutes;

	@DatabaseField(columnName=WEAR_DURATION_IN_MINUTES_COLUMN, canBeNull=false)
	private int wearDurationInMinutes;
	
	@Deprecated
	SensorEntity()
	{
		//Implicit constructor for the ORMLite library
	}
	
	// Package-private, so sensors are created only from within this package.
	SensorEntity(
		UserEntity user,
		String serialNumber,
		byte[] uniqueIdentifier,
		int personalizationIndex,
		byte[] initialPatchInformation,
		int enableStreamingTimestamp,
		long sensorStartTimestampUTC,
		long sensorStartTimestampLocal,
		TimeZone timeZone,
		long lastScanTimestampUTC,
		long lastScanTimestampLocal,
		int lastScanSampleNumber,
		byte[] measurementState,
		int warmupPeriodInMinutes,
		int wearDurationInMinutes
	)
	{
		this.user = user;
		this.serialNumber = serialNumber;
		this.uniqueIdentifier = uniqueIdentifier;
		this.personalizationIndex = personalizationIndex;
		this.initialPatchInformation = initialPatchInformation;
		this.enableStreamingTimestamp = enableStreamingTimestamp;
		// A new sensor starts with no unlocks, not ended early, lsaDetected false and no pending
		// time change, while compositeState and attenuationState stay null.
		this.streamingUnlockCount = 0;
		this.sensorStartTimestampUTC = sensorStartTimestampUTC;
		this.sensorStartTimestampLocal = sensorStartTimestampLocal;
		// The same zone ID goes into both the start and last-scan columns, since only one TimeZone
		// is passed; a null zone throws NullPointerException.
		this.sensorStartTimeZone = timeZone.getID();
		this.lastScanTimestampUTC = lastScanTimestampUTC;
		this.lastScanTimestampLocal = lastScanTimestampLocal;
		this.lastScanTimeZone = timeZone.getID();
		this.lastScanSampleNumber = lastScanSampleNumber;
		this.measurementState = measurementState;
		this.endedEarly = false;
		this.lsaDetected = false;
		this.unrecordedHistoricTimeChange = 0;
		this.unrecordedRealTimeTimeChange = 0;
		this.warmupPeriodInMinutes = warmupPeriodInMinutes;
		this.wearDurationInMinutes = wearDurationInMinutes;
		
		updateCrc();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected final void getBytes(DataOutputStream dataOutputStream) throws IOException
	{
		// Only the user's id is written, so the bytes do not depend on whether the foreign user
		// was refreshed; sensorId itself is never written.
		dataOutputStream.writeInt(user.getId());
		dataOutputStream.writeUTF(serialNumber);
		// write(byte[]) adds no length prefix and throws NullPointerException on null, unlike the
		// optional blobs further down, which are guarded.
		dataOutputStream.write(uniqueIdentifier);
		dataOutputStream.writeInt(personalizationIndex);	  
		dataOutputStream.write(initialPatchInformation);
		dataOutputStream.writeInt(enableStreamingTimestamp);
		dataOutputStream.writeInt(streamingUnlockCount);
		// The start values and the last-scan values each go out as a UTC long, a local long, then
		// the UTF zone ID with its two-byte length prefix.
		dataOutputStream.writeLong(sensorStartTimestampUTC);
		dataOutputStream.writeLong(sensorStartTimestampLocal);
		dataOutputStream.writeUTF(sensorStartTimeZone);
		dataOutputStream.writeLong(lastScanTimestampUTC);
		dataOutputStream.writeLong(lastScanTimestampLocal);
		dataOutputStream.writeUTF(lastScanTimeZone);
		dataOutputStream.writeInt(lastScanSampleNumber);
		dataOutputStream.writeBoolean(endedEarly);
		
		// Blobs are concatenated without lengths or presence markers. compositeState {1,2} with
		// attenuationState {3} gives the same bytes 1,2,3 as {1} with {2,3}, and a null blob
		// writes exactly what an empty one does.
		if (compositeState != null)
		{
			dataOutputStream.write(compositeState);
		}
		
		if (attenuationState != null)
		{
			dataOutputStream.write(attenuationState);
		}
		
		if (measurementState != null)
		{
			dataOutputStream.write(measurementState);
		}

		// These trailing fields follow the blobs, so their offset in the stream varies with the
		// blob lengths.
		dataOutputStream.writeBoolean(lsaDetected);
		dataOutputStream.writeLong(unrecordedHistoricTimeChange);
		dataOutputStream.writeLong(unrecordedRealTimeTimeChange);
		dataOutputStream.writeInt(warmupPeriodInMinutes);
		dataOutputStream.writeInt(wearDurationInMinutes);
	}  
	
	public int getId()
	{
		return sensorId;
	}

	public UserEntity getUser()
	{
		return user;
	}

	public String getSerialNumber()
	{
		return serialNumber;
	}
	
	public byte[] getUniqueIdentifier()
	{
		return uniqueIdentifier;
	}
	
	public int getPersonalizationIndex()
	{
		return personalizationIndex;
	}

	public byte[] getInitialPatchInformation()
	{
		return initialPatchInformation;
	}

	public int getEnableStreamingTimestamp()
	{
		return enableStreamingTimestamp;
	}

	public int getStreamingUnlockCount()
	{
		return streamingUnlockCount;
	}
	
	// Assigns first and then calls updateCrc, so the base class sees the new count.
	public void setStreamingUnlockCount(int streamingUnlockCount)
	{
		this.streamingUnlockCount = streamingUnlockCount;
		updateCrc();
	}

	public long getSensorStartTimestampUTC()
	{
		return sensorStartTimestampUTC;
	}

	public long getSensorStartTimestampLocal()
	{
		return sensorStartTimestampLocal;
	}
	
	public TimeZone getSensorStartTimeZone()
	{
		// An ID that is unknown resolves to GMT under TimeZone.getTimeZone.
		return TimeZone.getTimeZone(sensorStartTimeZone);
	}
	
	public long getLastScanTimestampUTC()
	{
		return lastScanTimestampUTC;
	}

	public long getLastScanTimestampLocal()
	{
		return lastScanTimestampLocal;
	}

	public TimeZone getLastScanTimeZone()
	{
		return TimeZone.getTimeZone(lastScanTimeZone);
	}
	
	public int getLastScanSampleNumber()
	{
		return lastScanSampleNumber;
	}
	
	public int getWarmupPeriodInMinutes()
	{
		return warmupPeriodInMinutes;
	}
	
	public int getWearDurationInMinutes()
	{
		return wearDurationInMinutes;
	}
	
	// Updates the four last-scan columns together under one updateCrc call, leaving the start time
	// and start zone as they are.
	public void setScanTimeInformation(long lastScanTimestampUTC, long lastScanTimestampLocal, TimeZone timeZone, int lastScanSampleNumber)
	{
		this.lastScanTimestampUTC = lastScanTimestampUTC;
		this.lastScanTimestampLocal = lastScanTimestampLocal;
		this.lastScanTimeZone = timeZone.getID();
		this.lastScanSampleNumber = lastScanSampleNumber;
		
		updateCrc();
	}
	
	public boolean getEndedEarly()
	{
		return endedEarly;
	}

	public void setEndedEarly(boolean endedEarly)
	{
		this.endedEarly = endedEarly;
		updateCrc();
	}
	
	public byte[] getCompositeState()
	{
		// Returns the stored array itself. Editing it in place changes what getBytes writes with
		// no updateCrc call, so pass a new array to setCompositeState instead.
		return compositeState;
	}

	public void setCompositeState(byte[] compositeState)
	{
		this.compositeState = compositeState;
		updateCrc();
	}
	
	public byte[] getAttenuationState()
	{
		return this.attenuationState;
	}
	
	public void setAttenuationState(byte[] attenuationState)
	{
		this.attenuationState = attenuationState;
		updateCrc();
	}
	
	public byte[] getMeasurementState()
	{
		return measurementState;
	}

	public void setMeasurementState(byte[] measurementState)
	{
		this.measurementState = measurementState;
		updateCrc();
	}
	
	public boolean getLsaDetected()
	{
		return lsaDetected;
	}
	
	public void setLsaDetected(boolean lsaDetected)
	{
		this.lsaDetected = lsaDetected;
		updateCrc();
	}

	// Package-private accessors for the pending time changes, so only code in this package reads
	// or sets them.
	long getUnrecordedHistoricTimeChange()
	{
		return unrecordedHistoricTimeChange;
	}

	void setUnrecordedHistoricTimeChange(long unrecordedHistoricTimeChange)
	{
		this.unrecordedHistoricTimeChange = unrecordedHistoricTimeChange;
		updateCrc();
	}

	long getUnrecordedRealTimeTimeChange()
	{
		return unrecordedRealTimeTimeChange;
	}

	void setUnrecordedRealTimeTimeChange(long unrecordedRealTimeTimeChange)
	{
		this.unrecordedRealTimeTimeChange = unrecordedRealTimeTimeChange;
		updateCrc();
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Depends on sensorId only: id 7 hashes to 31 + 7 = 38, and every sensor still at id 0
		// hashes to 31.
		result = prime * result + sensorId;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SensorEntity other = (SensorEntity) obj;
		// Two instances with the same sensorId are equal even if other fields differ, for example
		// a copy loaded before a setter ran on another.
		if (sensorId != other.sensorId)
			return false;
		return true;
	}
}
