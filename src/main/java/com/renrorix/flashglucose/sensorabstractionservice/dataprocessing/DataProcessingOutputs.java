package com.renrorix.flashglucose.sensorabstractionservice.dataprocessing;

/**
 * Provides results outputted after processing a scan or a streaming packet. The constructor takes
 * what the data processing decodes first; the sensor's state and estimated times are filled in by
 * the data processing afterwards, through {@link #setSensorState}.
 */
public class DataProcessingOutputs
{
    private final int status;
    private final int version;
    private final boolean isValid;
    private final boolean isComplete;
    private final byte[] payload;
    private final byte[] header;
    private final byte[] footer;
    private final AlgorithmResults algorithmResults;

    private boolean sensorHasBeenRemoved;
    private int estimatedSensorStartTimestamp;
    private int estimatedSensorEndTimestamp;
    private byte[] newCompositeState;
    private byte[] newAttenuationState;
    private byte[] newMeasurementState;

    /**
     * Constructor to create a {@link DataProcessingOutputs} object.
     * @param status status
     * @param version version
     * @param isValid true for valid payload
     * @param isComplete true if payload was reconstructed completely
     * @param payload payload
     * @param header scan header
     * @param footer scan footer
     * @param algorithmResults algorithm results
     */
    public DataProcessingOutputs(int status, int version, boolean isValid, boolean isComplete, byte[] payload, byte[] header, byte[] footer, AlgorithmResults algorithmResults)
    {
        this.status = status;
        this.version = version;
        this.isValid = isValid;
        this.isComplete = isComplete;
        this.payload = payload;
        this.header = header;
        this.footer = footer;
        this.algorithmResults = algorithmResults;
    }

    /**
     * Sets the sensor's state as computed by the data processing.
     * @param sensorHasBeenRemoved true if the sensor reports its removal (or its end)
     * @param estimatedSensorStartTimestamp sensor start, in seconds since 2010-01-01 UTC
     * @param estimatedSensorEndTimestamp time of the current reading, in seconds since 2010-01-01 UTC
     * @param newCompositeState state to keep for the next scan
     * @param newAttenuationState attenuation state to keep for the next scan
     * @param newMeasurementState measurement state to keep for streaming
     */
    void setSensorState(boolean sensorHasBeenRemoved, int estimatedSensorStartTimestamp, int estimatedSensorEndTimestamp, byte[] newCompositeState, byte[] newAttenuationState, byte[] newMeasurementState)
    {
        this.sensorHasBeenRemoved = sensorHasBeenRemoved;
        this.estimatedSensorStartTimestamp = estimatedSensorStartTimestamp;
        this.estimatedSensorEndTimestamp = estimatedSensorEndTimestamp;
        this.newCompositeState = newCompositeState;
        this.newAttenuationState = newAttenuationState;
        this.newMeasurementState = newMeasurementState;
    }

    public AlgorithmResults getAlgorithmResults()
    {
        return algorithmResults;
    }

    public boolean getSensorHasBeenRemoved()
    {
        return sensorHasBeenRemoved;
    }

    public int getEstimatedSensorStartTimestamp()
    {
        return estimatedSensorStartTimestamp;
    }

    public int getEstimatedSensorEndTimestamp()
    {
        return estimatedSensorEndTimestamp;
    }

    public byte[] getNewCompositeState()
    {
        return newCompositeState;
    }

    public byte[] getNewAttenuationState()
    {
        return newAttenuationState;
    }

    public byte[] getNewMeasurementState()
    {
        return newMeasurementState;
    }
}
