package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor reports that it has been removed from the body.
 */
public class SensorRemovedException extends Exception {

    public SensorRemovedException() {
    }
}
