package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor has ended and gives no more readings.
 */
public class SensorTerminatedException extends Exception {

    public SensorTerminatedException() {
    }
}
