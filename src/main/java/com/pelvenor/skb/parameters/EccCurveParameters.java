/*
 * Describes a custom elliptic curve by a prime bit length, an order bit length, an instance length
 * and an opaque context array. EccParameters and EcdhParameters carry it when their curve is
 * SKB_ECC_CURVE_CUSTOM.
 */
package com.pelvenor.skb.parameters;

/**
 * Parameters describing a custom elliptic curve
 */
public class EccCurveParameters {
    private int primeBitLength;

    private int orderBitLength;

    private int eccInstanceLength;

    private byte[] context;

    /**
     * Leaves the three lengths at 0 and context at null until the setters are called.
     */
    public EccCurveParameters() {
    }

    public EccCurveParameters(int primeBitLength, int orderBitLength, int eccInstanceLength, byte[] context) {
        this.primeBitLength = primeBitLength;
        this.orderBitLength = orderBitLength;
        this.eccInstanceLength = eccInstanceLength;
        this.context = context;
    }

    public byte[] getContext() {
        return context;
    }

    public int getEccInstanceLength() {
        return eccInstanceLength;
    }

    public int getOrderBitLength() {
        return orderBitLength;
    }

    public int getPrimeBitLength() {
        return primeBitLength;
    }

    public void setContext(byte[] context) {
        this.context = context;
    }

    public void setEccInstanceLength(int eccInstanceLength) {
        this.eccInstanceLength = eccInstanceLength;
    }

    public void setOrderBitLength(int orderBitLength) {
        this.orderBitLength = orderBitLength;
    }

    public void setPrimeBitLength(int primeBitLength) {
        this.primeBitLength = primeBitLength;
    }
}
