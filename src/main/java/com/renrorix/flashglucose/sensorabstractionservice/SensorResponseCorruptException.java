package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor's data failed its integrity check; scanning again may succeed.
 */
public class SensorResponseCorruptException extends Exception {

    public SensorResponseCorruptException() {
    }
}
