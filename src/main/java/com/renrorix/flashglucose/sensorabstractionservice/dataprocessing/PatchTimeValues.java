package com.renrorix.flashglucose.sensorabstractionservice.dataprocessing;

/**
 * The warm-up period and wear duration a sensor reports in its patch information.
 */
public final class PatchTimeValues
{
    private final int warmupPeriodInMinutes;
    private final int wearDurationInMinutes;

    /**
     * Constructor to create a {@link PatchTimeValues} object.
     * @param warmupPeriodInMinutes time from the sensor's start until its first reading
     * @param wearDurationInMinutes time from the sensor's start until it expires
     */
    public PatchTimeValues(int warmupPeriodInMinutes, int wearDurationInMinutes)
    {
        this.warmupPeriodInMinutes = warmupPeriodInMinutes;
        this.wearDurationInMinutes = wearDurationInMinutes;
    }

    /**
     * Returns the warm-up period.
     * @return minutes
     */
    public int getWarmupPeriodInMinutes()
    {
        return warmupPeriodInMinutes;
    }

    /**
     * Returns the wear duration.
     * @return minutes
     */
    public int getWearDurationInMinutes()
    {
        return wearDurationInMinutes;
    }
}
