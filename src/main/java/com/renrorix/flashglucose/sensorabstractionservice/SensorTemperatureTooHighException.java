package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor is too warm to give a reading.
 */
public class SensorTemperatureTooHighException extends Exception {

    public SensorTemperatureTooHighException() {
    }
}
