package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The sensor is still warming up and gives no reading yet.
 */
public class SensorInWarmupException extends Exception {

    private final Sensor<?> sensor;

    public SensorInWarmupException(final Sensor<?> sensor) {
        this.sensor = sensor;
    }

    /**
     * The sensor in warm-up, with the timestamp type of the service that threw.
     */
    @SuppressWarnings("unchecked")
    public <T> Sensor<T> getSensor() {
        return (Sensor<T>) sensor;
    }
}
