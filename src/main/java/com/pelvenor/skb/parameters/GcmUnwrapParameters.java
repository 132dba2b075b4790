/*
 * Supplies what an AES-GCM unwrap needs: the additional authenticated data, the initialization
 * vector and the authentication tag. Each is a byte array held by reference, with its own getter
 * and setter.
 */
package com.pelvenor.skb.parameters;

/**
 * Unwrapping parameters for AES-GCM
 */
public class GcmUnwrapParameters implements WrappingParameters {

    //Additional authenticated data
    private byte[] additional_authenticated_data;

    //Initialization vector
    private byte[] initialization_vector;

    //Authentication tag
    private byte[] authentication_tag;

    /**
     * The argument order is AAD, then IV, then tag. All three are byte arrays, so swapping two
     * still compiles and only puts the values in the wrong fields. No array is checked, copied or
     * rejected when null.
     */
    public GcmUnwrapParameters(byte[] additional_authenticated_data, byte[] initialization_vector, byte[] authentication_tag) {
        this.additional_authenticated_data = additional_authenticated_data;
        this.initialization_vector = initialization_vector;
        this.authentication_tag = authentication_tag;
    }

    public byte[] getAad() {
        return additional_authenticated_data;
    }

    public byte[] getIv() {
        return initialization_vector;
    }

    public byte[] getTag() {
        return authentication_tag;
    }

    public void setAad(byte[] additional_authenticated_data) {
        this.additional_authenticated_data = additional_authenticated_data;
    }

    public void setIv(byte[] initialization_vector) {
        this.initialization_vector = initialization_vector;
    }

    public void setTag(byte[] authentication_tag) {
        this.authentication_tag = authentication_tag;
    }
}
