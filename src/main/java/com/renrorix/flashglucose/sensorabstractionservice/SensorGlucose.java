package com.renrorix.flashglucose.sensorabstractionservice;

import java.util.TimeZone;

/**
 * A glucose reading taken from a sensor, historic or real-time.
 *
 * @param <T> the timestamp type
 */
public interface SensorGlucose<T> {

    int getRecordNumber();

    Sensor<T> getSensor();

    T getTimestampUTC();

    T getTimestampLocal();

    TimeZone getTimeZone();

    double getGlucoseValue();

    long getMillisecondsTimeChangeSincePrevious();

    boolean isFromSelectedSensor();
}
