package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The run-time checks of the device's arithmetic failed, so no reading can be trusted.
 */
public class MathFailureException extends RuntimeException {

    public MathFailureException() {
    }
}
