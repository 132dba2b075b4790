package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor cannot give a reading for now.
 */
public class SensorTemporaryProblemException extends Exception {

    public SensorTemporaryProblemException() {
    }
}
