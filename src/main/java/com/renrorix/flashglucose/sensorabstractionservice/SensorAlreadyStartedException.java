package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor was started before and may not be joined by this reader.
 */
public class SensorAlreadyStartedException extends Exception {

    public SensorAlreadyStartedException() {
    }
}
