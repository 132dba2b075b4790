package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * Decides whether a sensor that is not in the database, but was started before (by another
 * reader), may be joined.
 */
public interface AllowJoiningPreviouslyStartedSensorPredicate {

    /**
     * @param serialNumber           the sensor's serial number
     * @param millisecondsSinceStart time since the sensor was started
     * @param warmupMilliseconds     the sensor's warm-up period
     */
    boolean shouldAllowJoiningSensor(String serialNumber, long millisecondsSinceStart, long warmupMilliseconds);
}
