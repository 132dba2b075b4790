package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor's start failed and must be started again; the sensor has been removed from the database.
 */
public class SensorInsertionFailureException extends Exception {

    public SensorInsertionFailureException() {
    }
}
