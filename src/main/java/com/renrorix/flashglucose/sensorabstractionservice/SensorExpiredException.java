package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor has passed the end of its wear duration.
 */
public class SensorExpiredException extends Exception {

    public SensorExpiredException() {
    }
}
