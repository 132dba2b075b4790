package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor is too cold to give a reading.
 */
public class SensorTemperatureTooLowException extends Exception {

    public SensorTemperatureTooLowException() {
    }
}
