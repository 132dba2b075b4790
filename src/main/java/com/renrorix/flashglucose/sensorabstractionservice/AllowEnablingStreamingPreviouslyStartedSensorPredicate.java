package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * Decides whether streaming may be enabled for a sensor that is being joined.
 */
public interface AllowEnablingStreamingPreviouslyStartedSensorPredicate {

    boolean shouldAllowEnablingStreaming(String serialNumber);
}
