package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The direction and speed of the glucose change at a real-time reading. The sensor database
 * stores the ordinal: keep the order.
 */
public enum TrendArrow {
    NOT_DETERMINED,
    FALLING_QUICKLY,
    FALLING,
    STABLE,
    RISING,
    RISING_QUICKLY
}
