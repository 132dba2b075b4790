/*
 * Exposes public methods that build User, Sensor, CurrentGlucose, HistoricGlucose and
 * RealTimeGlucose objects, so code outside this package can create them; the Sensor and
 * RealTimeGlucose constructors are package-private. T is fixed by the factory's own type
 * parameter, so every object from one factory shares a timestamp type. Each method passes its
 * arguments straight to the constructor in the same order, with no checks or defaults added here.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import java.util.Date;
import java.util.TimeZone;

@Copyright("Copyright (c) 2015 Example Vendor.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public final class TestingObjectFactory<T> {
    public User createUserObjectForTesting(final String userId) {
        return new User(userId);
    }

    public Sensor<T> createSensorObjectForTesting(final int recordNumber, final long uniqueId, final User user, final String serialNumber,
            final T sensorStartTimestampUTC, final T sensorStartTimestampLocal, final TimeZone timeZone, final Date activationTime,
            final boolean streamingAvailable, final int warmupPeriodInMinutes, final int wearDurationInMinutes, final boolean endedEarly) {
        // The argument order mirrors the Sensor constructor, and timeZone becomes
        // sensorStartTimeZone. A null activationTime is accepted here but makes getWarmupEndTime,
        // getExpireTime and writeToParcel throw later.
        return new Sensor<T>(recordNumber, uniqueId, user, serialNumber, sensorStartTimestampUTC, sensorStartTimestampLocal, timeZone, activationTime,
                streamingAvailable, warmupPeriodInMinutes, wearDurationInMinutes, endedEarly);
    }

    public CurrentGlucose<T> createCurrentGlucoseObjectForTesting(final int recordNumber, final Sensor<T> sensor, final T timestampUTC,
            final T timestampLocalDaylightSavingTimeAdjusted, final TimeZone timeZone, final double glucoseValue) {
        // The daylight-adjusted local timestamp is passed in the position the CurrentGlucose
        // constructor expects.
        return new CurrentGlucose<T>(recordNumber, sensor, timestampUTC, timestampLocalDaylightSavingTimeAdjusted, timeZone, glucoseValue);
    }

    public HistoricGlucose<T> createHistoricGlucoseObjectForTesting(final int recordNumber, final long secondsElapsed, final Sensor<T> sensor,
            final T timestampUTC, final T timestampLocalDaylightSavingTimeAdjusted, final TimeZone timeZone, final double glucoseValue,
            final long millisecondsTimeChangeSincePrevious, final boolean fromSelectedSensor) {
        // secondsElapsed goes second, between recordNumber and sensor, matching the
        // HistoricGlucose constructor's order.
        return new HistoricGlucose<T>(recordNumber, secondsElapsed, sensor, timestampUTC, timestampLocalDaylightSavingTimeAdjusted, timeZone, glucoseValue,
                millisecondsTimeChangeSincePrevious, fromSelectedSensor);
    }

    public RealTimeGlucose<T> createRealTimeGlucoseObjectForTesting(int recordNumber, Sensor<T> sensor, T timestampUTC, T timestampLocal, TimeZone timeZone,
            double glucoseValue, TrendArrow trendArrow, Alarm alarm, boolean isActionable, long millisecondsTimeChangeSincePrevious,
            boolean fromSelectedSensor) {
        // The result's equality rests on recordNumber only, so two objects built here with the
        // same record number compare equal whatever their other arguments.
        return new RealTimeGlucose<T>(recordNumber, sensor, timestampUTC, timestampLocal, timeZone, glucoseValue, trendArrow, alarm, isActionable,
                millisecondsTimeChangeSincePrevious, fromSelectedSensor);
    }
}
