package com.torvodor.app.types;

/**
 * Kind of a reminder timer. Stored in the timers table and parcelled by name, so the names stay
 * as they are.
 */
public enum TimerType {
    AUTOMATIC,

    HIGH_GLUCOSE,

    LOW_GLUCOSE,
    ;
}
