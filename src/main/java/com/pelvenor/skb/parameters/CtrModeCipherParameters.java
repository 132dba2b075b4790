package com.pelvenor.skb.parameters;

/**
 * Cipher parameters for CTR mode.
 */
public class CtrModeCipherParameters implements CipherParameters {

    //Size of the counter
    private int counterSize;

    /**
     * The counter size is stored without a range check, so zero or negative values pass through.
     */
    public CtrModeCipherParameters(int counterSize) {
        this.counterSize = counterSize;
    }

    public int getCounterSize() {
        return counterSize;
    }

    public void setCounterSize(int counterSize) {
        this.counterSize = counterSize;
    }

}
