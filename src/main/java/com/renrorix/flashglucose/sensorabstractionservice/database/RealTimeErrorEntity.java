/*
 * Maps one row of the realTimeErrors table. A row holds a sensor reference, the error time in UTC
 * and local form, the zone ID in force, and a data quality count. The constructor fills every
 * column and then calls updateCrc. getBytes hands the same values, in a fixed order, to the
 * IntegrityCheckedEntity base. Identity rests on the database-generated errorId alone.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TimeZone;

/**
 * Data model class for real time errors stored in the database.
 */
@Copyright ("Copyright (c) 2015 Contoso Ltd.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "realTimeErrors")
public class RealTimeErrorEntity extends IntegrityCheckedEntity
{
	static final String ID_COLUMN = "errorId";
	static final String SENSOR_COLUMN = "sensorId";
	static final String TIMESTAMP_UTC_COLUMN = "timestampUTC";
	static final String TIMESTAMP_LOCAL_COLUMN = "timestampLocal";
	static final String TIMEZONE_COLUMN = "timeZone";
	static final String DATA_QUALITY_COLUMN = "dataQuality";
	
	// ORMLite assigns this on insert; until then it stays at the int default of 0.
	@DatabaseField (columnName=ID_COLUMN, generatedId=true)
	private int errorId;
	
	// The column stores only the sensor's id, so a loaded row's sensor may carry just that id,
	// which is all getBytes reads from it.
	@DatabaseField(columnName=SENSOR_COLUMN, foreign=true, canBeNull=false, index=true)
	private SensorEntity sensor;
	
	@DatabaseField(columnName=TIMESTAMP_UTC_COLUMN, index=true, canBeNull=false)
	private long timestampUTC;
	
	@DatabaseField(columnName=TIMESTAMP_LOCAL_COLUMN, index=true, canBeNull=false)
	private long timestampLocal;
	
	@DatabaseField(columnName=TIMEZONE_COLUMN, canBeNull=false)
	private String timeZone;
	
	@DatabaseField(columnName=DATA_QUALITY_COLUMN, canBeNull=false)
	private int dataQuality;

	@Deprecated
	RealTimeErrorEntity()
	{
		//Implicit constructor for the ORMLite library
	}
	
	RealTimeErrorEntity(SensorEntity sensor, long timestampUTC, long timestampLocal, TimeZone timeZone, int dataQuality)
	{
		this.sensor = sensor;
		this.timestampUTC = timestampUTC;
		this.timestampLocal = timestampLocal;
		// Stores the zone's ID string rather than the object; a null zone throws
		// NullPointerException here.
		this.timeZone = timeZone.getID();
		this.dataQuality = dataQuality;
		
		updateCrc();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final void getBytes(DataOutputStream dataOutputStream) throws IOException
	{
		// The write order is part of the byte layout: moving, adding or dropping a write changes
		// the bytes produced for the same values.
		dataOutputStream.writeInt(sensor.getId());
		dataOutputStream.writeLong(timestampUTC);
		dataOutputStream.writeLong(timestampLocal);
		dataOutputStream.writeUTF(timeZone);
		dataOutputStream.writeInt(dataQuality);
	}
	
	public int getErrorId()
	{
		return errorId;
	}

	public SensorEntity getSensor()
	{
		return sensor;
	}
	
	public long getTimestampUTC()
	{
		return timestampUTC;
	}
	
	public long getTimestampLocal()
	{
		return timestampLocal;
	}

	public TimeZone getTimeZone()
	{
		// A new TimeZone is rebuilt on each call, and an ID that TimeZone does not recognise
		// yields GMT.
		return TimeZone.getTimeZone(timeZone);
	}
	
	public int getDataQuality()
	{
		return dataQuality;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Uses errorId only, so id 5 gives 31 + 5 = 36, and every instance still at id 0 hashes to
		// 31.
		result = prime * result + errorId;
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
		RealTimeErrorEntity other = (RealTimeErrorEntity) obj;
		if (errorId != other.errorId)
			return false;
		return true;
	}
}
