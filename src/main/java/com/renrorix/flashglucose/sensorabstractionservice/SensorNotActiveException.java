package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor has not been started (or is not known) and cannot be read.
 */
public class SensorNotActiveException extends Exception {

    public SensorNotActiveException() {
    }
}
