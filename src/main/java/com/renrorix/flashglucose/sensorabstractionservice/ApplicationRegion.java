package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * The market region the application is released for. A sensor is supported only where its region
 * matches; the data processing decides that from the sensor's patch information.
 */
public final class ApplicationRegion {

    private final int regionCode;

    public ApplicationRegion(final int regionCode) {
        this.regionCode = regionCode;
    }

    public int getRegionCode() {
        return regionCode;
    }
}
