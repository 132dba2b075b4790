package com.pelvenor.skb.parameters;

/**
 * Derivation parameters for taking a slice of an input
 */
public class SliceDerivationParameters implements DerivationParameters {

    /**
     * Offset to start from, in bytes
     */
    private long first;

    /**
     * The length to read
     */
    private long size;

    /**
     * Covers bytes first through first + size - 1; first 4 and size 8 select bytes 4 to 11. No
     * bounds are checked here.
     */
    public SliceDerivationParameters(long first, long size) {
        this.first = first;
        this.size = size;
    }

    public long getFirst() {
        return first;
    }

    public long getSize() {
        return size;
    }

    public void setFirst(long first) {
        this.first = first;
    }

    public void setSize(long size) {
        this.size = size;
    }

}
