package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Alarm;
import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.renrorix.flashglucose.sensorabstractionservice.TrendArrow;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Wrapper object storing all objects that need to be persisted to the database as a result of a completed scan.
 */
@Copyright ("Copyright (c) 2015 Contoso Ltd.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public final class ScanResults
{
	// Every entity this object creates receives this same reference.
	private final SensorEntity sensor;

	// Stored as given. Nothing here applies it to the entities, and a new real-time reading always
	// starts with timeChangeBefore of 0.
	private final long timeChangeSinceLastScanInMilliseconds;
	
	/* Optional attribute; stays null if no real-time reading is recorded. */
	private RealTimeReadingEntity realTimeReading;
	
	/* Optional attribute; stays null if no real-time error is recorded. */
	private RealTimeErrorEntity realTimeError;

	/* The historic readings can be non-empty even when a real-time reading is not present. */
	private final List<HistoricReadingEntity> historicReadings = new ArrayList<HistoricReadingEntity>();
	
	/* The historic errors can be non-empty even when a real-time reading/error is not present. */
	private final List<HistoricErrorEntity> historicErrors = new ArrayList<HistoricErrorEntity>();

	/**
	 * Constructs a <code>ScanResults</code> instance.
	 * 
	 * @param sensor the <code>SensorEntity</code> corresponding to the scan
	 * @param timeChangeSinceLastScanInMilliseconds the time change since the last scan, in milliseconds
	 */
	public ScanResults(SensorEntity sensor, long timeChangeSinceLastScanInMilliseconds)
	{
		this.sensor = sensor;
		this.timeChangeSinceLastScanInMilliseconds = timeChangeSinceLastScanInMilliseconds;
	}

	/**
	 * Records data corresponding to the real-time reading returned during this scan.
	 * 
	 * @param timestampUTC the UTC time in milliseconds since January 1, 1970 at which the reading was produced
	 * @param timestampLocal the wall clock time in milliseconds since January 1, 1970 at which the reading was produced
	 * @param timeZone the <code>TimeZone</code> in use when the reading was produced
	 * @param glucoseValue the glucose concentration measured by the sensor
	 * @param trendArrow the trend arrow value measured by the sensor
	 * @param alarm the alarm value measured by the sensor
	 * @param isActionable whether or not the value is actionable
	 * @see #setRealTimeError(long, long, TimeZone, int)
	 */
	public void setRealTimeReading(long timestampUTC, long timestampLocal, TimeZone timeZone, double glucoseValue, TrendArrow trendArrow, Alarm alarm,
			boolean isActionable)
	{
		// A second call replaces the earlier reading. Setting a reading does not clear a recorded
		// error, so both can be present at once.
		this.realTimeReading = new RealTimeReadingEntity(sensor, timestampUTC, timestampLocal, timeZone, glucoseValue, trendArrow, alarm, isActionable);
	}

	/**
	 * Records data corresponding to the real-time error returned during this scan.
	 * 
	 * @param timestampUTC the UTC time in milliseconds since January 1, 1970 at which the error was produced
	 * @param timestampLocal the wall clock time in milliseconds since January 1, 1970 at which the error was produced
	 * @param timeZone the <code>TimeZone</code> in use when the error was produced
	 * @param dataQuality the value of the data quality counter at the time of the scan
	 * @see #setRealTimeReading(long, long, TimeZone, double, TrendArrow, Alarm, boolean)
	 */
	public void setRealTimeError(long timestampUTC, long timestampLocal, TimeZone timeZone, int dataQuality)
	{
		// Replaces any earlier error and leaves a recorded reading in place.
		this.realTimeError = new RealTimeErrorEntity(sensor, timestampUTC, timestampLocal, timeZone, dataQuality);
	}
	
	/**
	 * Records data corresponding to a historic reading returned during this scan. If multiple readings are returned, multiple calls to this method must
	 * be made.
	 * 
	 * @param sampleNumber the sample number of the reading
	 * @param timestampUTC the UTC time in milliseconds since January 1, 1970 at which the reading was produced
	 * @param timestampLocal the wall clock time in milliseconds since January 1, 1970 at which the reading was produced
	 * @param timeZone the <code>TimeZone</code> in use when the reading was produced
	 * @param glucoseValue the glucose concentration measured by the sensor
	 * @see #addHistoricError(int, long, long, TimeZone, int)
	 */
	public void addHistoricReading(int sampleNumber, long timestampUTC, long timestampLocal, TimeZone timeZone, double glucoseValue)
	{
		HistoricReadingEntity historicReading = new HistoricReadingEntity(sensor, sampleNumber, timestampUTC, timestampLocal, timeZone, glucoseValue);
		// Each call appends, so the list keeps call order. Duplicate sample numbers are not
		// checked.
		this.historicReadings.add(historicReading);
	}

	/**
	 * Records data corresponding to a historic error returned during this scan. If multiple errors are returned, multiple calls to this method must be
	 * made.
	 * 
	 * @param sampleNumber the sample number of the error
	 * @param timestampUTC the UTC time in milliseconds since January 1, 1970 at which the error was produced
	 * @param timestampLocal the wall clock time in milliseconds since January 1, 1970 at which the error was produced
	 * @param timeZone the <code>TimeZone</code> in use when the error was produced
	 * @param dataQuality the data quality counter relevant to the time the error occurred
	 * @see #addHistoricReading(int, long, long, TimeZone, double)
	 */
	public void addHistoricError(int sampleNumber, long timestampUTC, long timestampLocal, TimeZone timeZone, int dataQuality)
	{
		HistoricErrorEntity historicError = new HistoricErrorEntity(sensor, sampleNumber, timestampUTC, timestampLocal, timeZone, dataQuality);
		// Appends in call order, with no check for duplicate sample numbers.
		this.historicErrors.add(historicError);
	}

	/**
	 * Returns the stored sensor.
	 * 
	 * @return the <code>SensorEntity</code> corresponding to the scan
	 */
	SensorEntity getSensor()
	{
		return sensor;
	}
	
	/**
	 * Returns the time change since the last scan in milliseconds.
	 * 
	 * @return the time change since the last scan, in milliseconds
	 */
	long getTimeChangeSinceLastScanInMilliseconds()
	{
		return timeChangeSinceLastScanInMilliseconds;
	}
	
	/**
	 * Returns the stored real time reading.
	 * 
	 * @return the <code>RealTimeReadingEntity</code> corresponding to the current scan
	 */
	RealTimeReadingEntity getRealTimeReading()
	{
		// Null if setRealTimeReading was never called.
		return realTimeReading;
	}

	/**
	 * Returns the stored real time error.
	 * 
	 * @return the <code>RealTimeErrorEntity</code> corresponding to the current scan
	 */
	RealTimeErrorEntity getRealTimeError()
	{
		// Null if setRealTimeError was never called.
		return realTimeError;
	}

	/**
	 * Returns the stored list of historic readings.
	 * 
	 * @return the list of <code>HistoricReadingEntity</code> in the order they were added
	 */
	List<HistoricReadingEntity> getHistoricReadings()
	{
		// Returns the live list, not a copy, so changes made by the caller show up in this object.
		return this.historicReadings;
	}

	/**
	 * Returns the stored list of historic errors.
	 * 
	 * @return the list of <code>HistoricErrorEntity</code> in the order they were added
	 */
	List<HistoricErrorEntity> getHistoricErrors()
	{
		// Returns the live list, not a copy.
		return this.historicErrors;
	}
}
