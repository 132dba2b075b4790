/*
 * Holds PRIME-DH key agreement settings: a prime length from KeyAgreement.PrimeDhLength, a byte
 * array of generator parameters and an int array random value. All three are stored by reference
 * and can be replaced through setters.
 */
package com.pelvenor.skb.parameters;

import com.pelvenor.skb.KeyAgreement;

/**
 * Key agreement parameters for PRIME-DH
 */
public class PrimeDhParameters implements KeyAgreementParameters {

    /**
     * Length of the prime
     */
    private KeyAgreement.PrimeDhLength length;

    /**
     * The parameters of the PRIME-DH generator
     */
    private byte[] data;

    /**
     * Random value
     */
    private int[] randomValue;

    /**
     * Nothing is validated here, so null data or randomValue arrays are accepted as they are.
     */
    public PrimeDhParameters(KeyAgreement.PrimeDhLength length, byte[] data, int[] randomValue) {
        this.length = length;
        this.data = data;
        this.randomValue = randomValue;
    }

    public byte[] getData() {
        return data;
    }

    public KeyAgreement.PrimeDhLength getLength() {
        return length;
    }

    public int[] getRandomValue() {
        return randomValue;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setLength(KeyAgreement.PrimeDhLength length) {
        this.length = length;
    }

    public void setRandomValue(int[] randomValue) {
        this.randomValue = randomValue;
    }
}
