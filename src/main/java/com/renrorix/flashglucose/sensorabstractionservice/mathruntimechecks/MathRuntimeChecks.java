package com.renrorix.flashglucose.sensorabstractionservice.mathruntimechecks;

/**
 * Checks at run time that the arithmetic the data processing relies on gives the expected
 * results on this device.
 */
public interface MathRuntimeChecks {

    /**
     * @return {@code true} if every check passed
     */
    boolean verify();
}
