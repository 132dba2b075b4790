package com.pelvenor.skb.parameters;

/**
 * Derivation parameters for the OMA DRM KDF2 algorithm
 */
public class OmaDrmKdf2DerivationParameters implements DerivationParameters {

    /**
     * Label
     */
    private byte[] label;

    /**
     * Size of the output requested
     */
    private long outputSize;

    /**
     * The label is kept by reference; outputSize is taken without a range check, so zero or
     * negative values reach the caller unchanged.
     */
    public OmaDrmKdf2DerivationParameters(byte[] label, long outputSize) {
        this.label = label;
        this.outputSize = outputSize;
    }

    public byte[] getLabel() {
        return label;
    }

    public long getOutputSize() {
        return outputSize;
    }

    public void setLabel(byte[] label) {
        this.label = label;
    }

    public void setOutputSize(long outputSize) {
        this.outputSize = outputSize;
    }
}
