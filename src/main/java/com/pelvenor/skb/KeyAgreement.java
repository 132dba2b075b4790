package com.pelvenor.skb;

/**
 * A key agreement object of the SKB engine, created by {@link Engine#createKeyAgreement}
 */
public abstract class KeyAgreement extends Wrapper {

    /**
     * Key agreement algorithms
     */
    public enum KeyAgreementAlgorithm {
    }

    /**
     * Prime sizes of prime Diffie-Hellman key agreements
     */
    public enum PrimeDhLength {
    }

    public KeyAgreement(long nativeObj) {
        super(nativeObj);
    }
}
