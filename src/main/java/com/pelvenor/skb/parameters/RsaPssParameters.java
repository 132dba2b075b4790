/*
 * Carries the RSA-PSS signing extras, a salt and its length, as SignExtendedParameters, for
 * example for SignTransformParametersEx.
 */
package com.pelvenor.skb.parameters;

public class RsaPssParameters implements SignExtendedParameters {

    //The salt to use
    private byte[] salt;

    //The length of the salt to use
    private int saltLength;

    /**
     * The length comes before the salt in the arguments, and saltLength is never compared with
     * salt.length.
     */
    public RsaPssParameters(int SaltLength, byte[] salt) {
        this.salt = salt;
        this.saltLength = SaltLength;
    }

    public byte[] getSalt() {
        return salt;
    }

    public int getSaltLength() {
        return saltLength;
    }

    public void setSalt(byte[] salt) {
        this.salt = salt;
    }

    public void setSaltLength(int SaltLength) {
        this.saltLength = SaltLength;
    }

}
