/*
 * Carries the initialization vector for GCM mode as a CipherParameters value. The array is stored
 * by reference, so later edits by the caller are visible through getIv.
 */
package com.pelvenor.skb.parameters;

/**
 * Cipher parameters for GCM mode.
 */
public class GcmCipherParameters implements CipherParameters {

    //Initialization vector
    private byte[] initialization_vector;

    public GcmCipherParameters(byte[] initialization_vector) {
        this.initialization_vector = initialization_vector;
    }

    public byte[] getIv() {
        return initialization_vector;
    }

    public void setIv(byte[] initialization_vector) {
        this.initialization_vector = initialization_vector;
    }

}
