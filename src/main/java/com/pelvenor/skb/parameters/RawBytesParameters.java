package com.pelvenor.skb.parameters;

/**
 * Generation parameters for a number of raw bytes
 */
public class RawBytesParameters implements GenerateParameters {

    //Size of the required output, in bytes
    private int byteCount;

    /**
     * The byte count is stored without a check, so zero or negative sizes are accepted.
     */
    public RawBytesParameters(int size) {
        this.byteCount = size;
    }

    public int getByteCount() {
        return byteCount;
    }

    public void setByteCount(int byteCount) {
        this.byteCount = byteCount;
    }

}
