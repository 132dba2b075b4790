package com.pelvenor.skb.parameters;

/**
 * Serves both as generation and as extended signing parameters, so the same object can be passed
 * to either kind of call.
 */
public class DsaParameters implements GenerateParameters, SignExtendedParameters {

    /**
     * Bit length of the p parameter
     */
    private int lLength;

    /**
     * Bit length of the q parameter
     */
    private int nLength;

    /**
     * The p parameter
     */
    private byte[] p;

    /**
     * The q parameter
     */
    private byte[] q;

    /**
     * The g parameter
     */
    private byte[] g;

    /**
     * Constructs a DsaParameters object.
     *
     * @param lLength Bit length of the p parameter
     * @param nLength Bit length of the q parameter
     * @param p       The p parameter
     * @param q       The q parameter
     * @param g       The g parameter
     */
    public DsaParameters(int lLength, int nLength, byte[] p, byte[] q, byte[] g) {
        // Bit lengths and arrays are stored independently; nothing checks that p has lLength bits
        // or q has nLength bits. A 2048-bit p spans 256 bytes.
        this.lLength = lLength;
        this.nLength = nLength;
        // The arrays are kept by reference, so a caller that reuses or clears them after
        // construction changes these parameters too.
        this.p = p;
        this.q = q;
        this.g = g;
    }

    /**
     * Returns the g parameter
     *
     * @return The g parameter
     */
    public byte[] getG() {
        // The getters return the stored arrays themselves, not copies.
        return g;
    }

    /**
     * Returns the bit length of the p parameter
     *
     * @return The bit length of the p parameter
     */
    public int getLLength() {
        return lLength;
    }

    /**
     * Returns the bit length of the q parameter
     *
     * @return The bit length of the q parameter
     */
    public int getNLength() {
        return nLength;
    }

    /**
     * Returns the p parameter
     *
     * @return the p parameter
     */
    public byte[] getP() {
        return p;
    }

    /**
     * Returns the q parameter
     *
     * @return the q parameter
     */
    public byte[] getQ() {
        return q;
    }

    /**
     * Sets the g parameter
     *
     * @param g Value to set the parameter to
     */
    public void setG(byte[] g) {
        this.g = g;
    }

    /**
     * Sets the bit length of the p parameter
     *
     * @param lLength Value to set the parameter to
     */
    public void setLLength(int lLength) {
        this.lLength = lLength;
    }

    /**
     * Sets the bit length of the q parameter
     *
     * @param nLength Value to set the parameter to
     */
    public void setNLength(int nLength) {
        this.nLength = nLength;
    }

    /**
     * Sets the p parameter
     *
     * @param p Value to set the parameter to
     */
    public void setP(byte[] p) {
        this.p = p;
    }

    /**
     * Sets the q parameter
     *
     * @param q Value to set the parameter to
     */
    public void setQ(byte[] q) {
        this.q = q;
    }

}
