package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * Carries the copyright notice of a source file on the class it declares.
 */
public @interface Copyright {
    String value();
}
