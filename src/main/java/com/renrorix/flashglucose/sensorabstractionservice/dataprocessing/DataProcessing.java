package com.renrorix.flashglucose.sensorabstractionservice.dataprocessing;

import com.renrorix.flashglucose.sensorabstractionservice.AlarmConfiguration;
import com.renrorix.flashglucose.sensorabstractionservice.ApplicationRegion;
import com.renrorix.flashglucose.sensorabstractionservice.AttenuationConfiguration;
import com.renrorix.flashglucose.sensorabstractionservice.NonActionableConfiguration;

/**
 * The sensor's data processing: it knows the sensor's memory, commands and algorithm. Times are in
 * seconds since 2010-01-01 00:00 UTC unless said otherwise.
 */
public interface DataProcessing
{
    /**
     * @return true if a sensor with this patch information is supported in the region
     */
    boolean isPatchSupported(byte[] patchInfo, ApplicationRegion region);

    /**
     * @return the sensor's product family, the first symbol of its serial number
     */
    int getProductFamily(byte[] patchInfo);

    /**
     * @return the sensor's warm-up period and wear duration, or null if the patch information is invalid
     */
    PatchTimeValues getPatchTimeValues(byte[] patchInfo);

    /**
     * @return the size of the sensor's memory image, in bytes
     */
    int getTotalMemorySize();

    /**
     * Returns the regions of the sensor's memory to read, one at a time.
     * @param uid sensor UID
     * @param patchInfo patch information
     * @param patchContents the memory image read so far
     * @param index number of regions read so far
     * @return the next region to read, or null when the image is complete
     */
    MemoryRegion getNextRegionToRead(byte[] uid, byte[] patchInfo, byte[] patchContents, int index);

    /**
     * @return the command code that starts the sensor
     */
    byte getActivationCommand(byte[] patchInfo);

    /**
     * @return the payload of the command that starts the sensor
     */
    byte[] getActivationPayload(byte[] uid, byte[] patchInfo, byte personalizationIndex);

    /**
     * @return true if the start command carries the reader information
     */
    boolean getNeedsReaderInfoForActivation();

    /**
     * @return the command that enables streaming on the sensor
     */
    byte[] getEnableStreamingPayload(byte[] uid, byte[] patchInfo, byte personalizationIndex, int enableStreamingTimestamp);

    /**
     * @return the payload that unlocks the sensor's stream for one connection
     */
    byte[] getStreamingUnlockPayload(byte[] uid, byte[] patchInfo, byte personalizationIndex, int enableStreamingTimestamp, int streamingUnlockCount);

    /**
     * Processes a scanned memory image.
     * @param sensorStartTimestamp sensor start, 0 if not known yet
     * @param currentTimestamp time of the scan
     * @param timeZoneOffsetInMilliseconds local time zone offset at the time of the scan
     * @param compositeState state kept from the previous scan, null for a new sensor
     * @param attenuationState attenuation state kept from the previous scan, null for a new sensor
     */
    DataProcessingScanOutputs processScan(AlarmConfiguration alarmConfiguration,
                                          NonActionableConfiguration nonActionableConfiguration,
                                          AttenuationConfiguration attenuationConfiguration,
                                          byte[] uid,
                                          byte[] patchInfo,
                                          byte[] patchContents,
                                          int sensorStartTimestamp,
                                          int currentTimestamp,
                                          int warmupPeriodInMinutes,
                                          int wearDurationInMinutes,
                                          int timeZoneOffsetInMilliseconds,
                                          byte[] compositeState,
                                          byte[] attenuationState) throws DataProcessingException;

    /**
     * Processes a packet streamed by the sensor.
     */
    DataProcessingOutputs processStream(AlarmConfiguration alarmConfiguration,
                                        NonActionableConfiguration nonActionableConfiguration,
                                        AttenuationConfiguration attenuationConfiguration,
                                        byte[] uid,
                                        byte personalizationIndex,
                                        byte[] data,
                                        int sensorStartTimestamp,
                                        int currentTimestamp,
                                        int warmupPeriodInMinutes,
                                        int wearDurationInMinutes,
                                        byte[] compositeState,
                                        byte[] attenuationState,
                                        byte[] measurementState) throws DataProcessingException;

    /**
     * @return the sensor's status for the troubleshooting code, ten 5-bit symbols
     */
    long getStatusCode(String serialNumber, int sensorStartTimestamp, int latestGlucoseReadingTimestamp, int currentTimestamp, boolean endedEarly);
}
