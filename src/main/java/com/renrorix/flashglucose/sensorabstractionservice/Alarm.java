package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The alarm state of a real-time reading. The sensor database stores the ordinal: keep the order.
 */
public enum Alarm {
    GLUCOSE_OK,
    LOW_GLUCOSE,
    HIGH_GLUCOSE,
    PROJECTED_LOW_GLUCOSE,
    PROJECTED_HIGH_GLUCOSE
}
