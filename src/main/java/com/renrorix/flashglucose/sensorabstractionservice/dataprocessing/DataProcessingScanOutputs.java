package com.renrorix.flashglucose.sensorabstractionservice.dataprocessing;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;

/**
 * Provides results outputted after processing a scan.
 */
@Copyright("Copyright (c) 2018 Sample Vendor Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public final class DataProcessingScanOutputs extends DataProcessingOutputs
{
    //Indicator of pending personalization operation
    private final byte personalizationIndex;
    
    /**
     * Constructor to create a {@link DataProcessingScanOutputs} object.
     * @param status status
     * @param version version
     * @param isValid true for valid payload
     * @param isComplete true if payload was reconstructed completely
     * @param payload payload
     * @param header scan header
     * @param footer scan footer
     * @param algorithmResults algorithm results
     * @param personalizationIndex personalization index
     */
    public DataProcessingScanOutputs(int status, int version, boolean isValid, boolean isComplete, byte[] payload, byte[] header, byte[] footer, AlgorithmResults algorithmResults, byte personalizationIndex)
    {
        // Every argument except personalizationIndex goes to the superclass unchanged, in its
        // parameter order. The order of the boolean and array arguments must match there.
        super(status, version, isValid, isComplete, payload, header, footer, algorithmResults);
        // As a byte, the value is limited to -128..127. It is only stored and returned, never
        // interpreted in this class.
        this.personalizationIndex = personalizationIndex;
    }
    
    /**
     * Returns the personalization operation pending when the scan was performed.
     * @return personalization index 
     */
    public byte getPersonalizationIndex()
    {
        return personalizationIndex;
    }
}
