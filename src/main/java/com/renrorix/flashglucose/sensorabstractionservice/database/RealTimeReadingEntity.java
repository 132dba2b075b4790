/*
 * Maps one row of the realTimeReadings table. A row holds a glucose value with its trend arrow,
 * alarm and actionable flag, the UTC and local times, the zone ID, and a timeChangeBefore value
 * that starts at 0. The constructor and setTimeChangeBefore each end with updateCrc, so the base
 * class sees the state after every assignment. getBytes supplies those fields to the base in a
 * fixed order. Rows compare and hash by the generated readingId only.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Alarm;
import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.renrorix.flashglucose.sensorabstractionservice.TrendArrow;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TimeZone;

/**
 * Data model class for real time readings stored in the database.
 */
@Copyright ("Copyright (c) 2015 Contoso Ltd.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "realTimeReadings")
public class RealTimeReadingEntity extends IntegrityCheckedEntity
{
	static final String ID_COLUMN = "readingId";
	static final String SENSOR_COLUMN = "sensorId";
	static final String TIMESTAMP_UTC_COLUMN = "timestampUTC";
	static final String TIMESTAMP_LOCAL_COLUMN = "timestampLocal";
	static final String TIMEZONE_COLUMN = "timeZone";
	static final String GLUCOSE_VALUE_COLUMN = "glucoseValue";
	static final String TREND_ARROW_COLUMN = "trendArrow";
	static final String ALARM_COLUMN = "alarm";
	static final String IS_ACTIONABLE_COLUMN = "isActionable";
	static final String TIME_CHANGE_BEFORE_COLUMN = "timeChangeBefore";
	
	// Generated on insert and 0 before that, so readings not yet inserted are all equal under
	// equals.
	@DatabaseField(columnName = ID_COLUMN, generatedId = true)
	private int readingId;

	@DatabaseField(columnName = SENSOR_COLUMN, foreign = true, canBeNull = false, index = true)
	private SensorEntity sensor;

	@DatabaseField(columnName = TIMESTAMP_UTC_COLUMN, index = true, canBeNull = false)
	private long timestampUTC;

	@DatabaseField(columnName = TIMESTAMP_LOCAL_COLUMN, index = true, canBeNull = false)
	private long timestampLocal;

	@DatabaseField(columnName = TIMEZONE_COLUMN, canBeNull = false)
	private String timeZone;
	
	@DatabaseField(columnName = GLUCOSE_VALUE_COLUMN, canBeNull = false)
	private double glucoseValue;
	
	// ENUM_INTEGER stores the constant's ordinal, so reordering the TrendArrow or Alarm constants
	// changes what existing rows decode to.
	@DatabaseField(columnName = TREND_ARROW_COLUMN, canBeNull = false, dataType = DataType.ENUM_INTEGER)
	private TrendArrow trendArrow;
	
	@DatabaseField(columnName = ALARM_COLUMN, canBeNull = false, dataType = DataType.ENUM_INTEGER)
	private Alarm alarm;
	
	@DatabaseField(columnName = IS_ACTIONABLE_COLUMN, canBeNull = false)
	private boolean isActionable;
	
	// No constructor argument sets this; it stays 0 until setTimeChangeBefore is called from
	// within the package.
	@DatabaseField(columnName = TIME_CHANGE_BEFORE_COLUMN, canBeNull = false)
	private long timeChangeBefore;

	@Deprecated
	RealTimeReadingEntity()
	{
		//Implicit constructor for the ORMLite library
	}

	RealTimeReadingEntity(
		SensorEntity sensor, 
		long timestampUTC, 
		long timestampLocal, 
		TimeZone timeZone, 
		double glucoseValue,
		TrendArrow trendArrow, 
		Alarm alarm, 
		boolean isActionable
	)
	{
		this.sensor = sensor;
		this.timestampUTC = timestampUTC;
		this.timestampLocal = timestampLocal;
		this.timeZone = timeZone.getID();
		this.glucoseValue = glucoseValue;
		this.trendArrow = trendArrow;
		this.alarm = alarm;
		this.isActionable = isActionable;
		this.timeChangeBefore = 0;
		
		updateCrc();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected final void getBytes(DataOutputStream dataOutputStream) throws IOException
	{
		// Fields are written in declaration order, each at a fixed width except the UTF zone ID,
		// which carries a two-byte length prefix. Enums are written as ordinals, matching how
		// their columns store them.
		dataOutputStream.writeInt(sensor.getId());
		dataOutputStream.writeLong(timestampUTC);
		dataOutputStream.writeLong(timestampLocal);
		dataOutputStream.writeUTF(timeZone);
		// writeDouble emits the raw IEEE 754 bits, so 5.0 and 5.000000001 produce different bytes.
		dataOutputStream.writeDouble(glucoseValue);
		dataOutputStream.writeInt(trendArrow.ordinal());
		dataOutputStream.writeInt(alarm.ordinal());
		dataOutputStream.writeBoolean(isActionable);
		dataOutputStream.writeLong(timeChangeBefore);
	}
	
	public int getReadingId()
	{
		return readingId;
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
		// A stored ID that is unknown comes back as GMT, per TimeZone.getTimeZone.
		return TimeZone.getTimeZone(timeZone);
	}
	
	public double getGlucoseValue()
	{
		return glucoseValue;
	}

	public TrendArrow getTrendArrow()
	{
		return trendArrow;
	}

	public Alarm getAlarm()
	{
		return alarm;
	}

	public boolean getIsActionable()
	{
		return isActionable;
	}
	
	public long getTimeChangeBefore()
	{
		return timeChangeBefore;
	}
	
	// Package-private; updateCrc runs after the assignment, so it sees the new value.
	void setTimeChangeBefore(long timeChangeBefore)
	{
		this.timeChangeBefore = timeChangeBefore;
		
		updateCrc();
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + readingId;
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
		RealTimeReadingEntity other = (RealTimeReadingEntity) obj;
		// Only readingId is compared, and glucose value and timestamps play no part. A reloaded
		// row therefore equals the instance it was saved from once both carry the same id.
		if (readingId != other.readingId)
			return false;
		return true;
	}
}
