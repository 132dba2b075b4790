package com.renrorix.flashglucose.sensorabstractionservice.dataprocessing;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;

/**
 * Glucose value
 */
@Copyright("Copyright (c) 2015 Sample Vendor Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public final class GlucoseValue
{
    private final int id;
    private final int dataQuality;
    private final int value;

    /**
     * Constructor to create a {@link GlucoseValue} object.
     * @param id glucose slot id
     * @param dataQuality data quality factor
     * @param value calculated glucose value
     */
    public GlucoseValue(int id, int dataQuality, int value)
    {
        // None of the values is range-checked, so each one is stored exactly as passed. The class
        // is final and its fields are final, so an instance never changes after construction.
        this.id = id;
        this.dataQuality = dataQuality;
        this.value = value;
    }

    /**
     * Returns the id of the glucose value.
     * @return the id
     */
    public int getId()
    {
        return id;
    }

    /**
     * Returns the data quality for the glucose value.
     * @return data quality
     */
    public int getDataQuality()
    {
        return dataQuality;
    }

    /**
     * Returns the glucose value.
     * @return value
     */
    public int getValue()
    {
        return value;
    }
}
