package com.renrorix.flashglucose.sensorabstractionservice.dataprocessing;

import java.util.List;

/**
 * Raised by the data processing when a sensor's data cannot be turned into readings. The result
 * tells the caller what to do with the sensor.
 */
public final class DataProcessingException extends Exception
{
    /**
     * What the caller should do.
     */
    public enum Result
    {
        /** The sensor's data is damaged beyond use: end the sensor. */
        TERMINATE_SENSOR_CORRUPT_PAYLOAD,
        /** The sensor is in its storage state: it has to be (re)started. */
        RESTART_SENSOR_STORAGE_STATE,
        /** The data read failed its CRC: scan again. */
        RESCAN_SENSOR_BAD_CRC,
        /** The sensor ended because of an error. */
        TERMINATE_SENSOR_ERROR_TERMINATED_STATE,
        /** The sensor ended normally, at the end of its wear. */
        TERMINATE_SENSOR_NORMAL_TERMINATED_STATE,
        /** The data processing was called with invalid arguments. */
        FATAL_ERROR_BAD_ARGUMENTS
    }

    private final Result result;
    private final List<PatchEvent> patchEvents;
    private final byte personalizationIndex;
    private final byte[] newMeasurementState;

    /**
     * Constructor to create a {@link DataProcessingException} object.
     * @param result what the caller should do
     * @param patchEvents events the sensor reported
     * @param personalizationIndex personalization operation pending
     * @param newMeasurementState measurement state for a sensor to be started
     */
    public DataProcessingException(Result result, List<PatchEvent> patchEvents, byte personalizationIndex, byte[] newMeasurementState)
    {
        super(result.name());
        this.result = result;
        this.patchEvents = patchEvents;
        this.personalizationIndex = personalizationIndex;
        this.newMeasurementState = newMeasurementState;
    }

    public Result getResult()
    {
        return result;
    }

    public List<PatchEvent> getPatchEvents()
    {
        return patchEvents;
    }

    public byte getPersonalizationIndex()
    {
        return personalizationIndex;
    }

    public byte[] getNewMeasurementState()
    {
        return newMeasurementState;
    }
}
