package com.pelvenor.skb.parameters;

/**
 * Derivation parameters for SHA-1 based derivation
 */
public class Sha1DerivationParameters implements DerivationParameters {

    //The number of hashing iterations
    private long roundCount;

    //Length of the output requested
    private long outputSize;

    /**
     * Both longs are stored unchecked, so a roundCount of zero or an outputSize beyond one 20-byte
     * SHA-1 digest passes through.
     */
    public Sha1DerivationParameters(long roundCount, long outputSize) {
        this.roundCount = roundCount;
        this.outputSize = outputSize;
    }

    public long getOutputSize() {
        return outputSize;
    }

    public long getRoundCount() {
        return roundCount;
    }

    public void setOutputSize(long outputSize) {
        this.outputSize = outputSize;
    }

    public void setRoundCount(long roundCount) {
        this.roundCount = roundCount;
    }

}
