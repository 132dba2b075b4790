package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor is not supported by this application or region.
 */
public class SensorNotCompatibleException extends Exception {

    public SensorNotCompatibleException() {
    }
}
