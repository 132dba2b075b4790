package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor's signal is attenuated early in its wear; readings resume after a wait.
 */
public class SensorEarlyAttenuationException extends Exception {

    private final long timeToWaitInMilliseconds;

    public SensorEarlyAttenuationException(final long timeToWaitInMilliseconds) {
        this.timeToWaitInMilliseconds = timeToWaitInMilliseconds;
    }

    public long getTimeToWaitInMilliseconds() {
        return timeToWaitInMilliseconds;
    }
}
