package com.pelvenor.skb.parameters;

/**
 * Derivation parameters for SHA-256 based derivation with two plain inputs
 */
public class Sha256DerivationParameters implements DerivationParameters {

    //First plain input
    private final byte[] plain1;
    //Second plain input
    private final byte[] plain2;

    /**
     * Fields are final with no setters, but the arrays themselves are shared with the caller and
     * stay writable.
     */
    public Sha256DerivationParameters(byte[] plain1, byte[] plain2) {
        this.plain1 = plain1;
        this.plain2 = plain2;
    }

    public byte[] getPlain1() {
        return plain1;
    }

    public byte[] getPlain2() {
        return plain2;
    }

}
