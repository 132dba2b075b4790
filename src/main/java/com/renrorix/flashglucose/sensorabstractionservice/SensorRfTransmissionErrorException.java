package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * Communication with the sensor failed.
 */
public class SensorRfTransmissionErrorException extends Exception {

    public SensorRfTransmissionErrorException() {
    }
}
