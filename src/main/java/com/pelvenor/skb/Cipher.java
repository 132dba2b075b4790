package com.pelvenor.skb;

/**
 * A cipher object of the SKB engine, created by {@link Engine#createCipher}
 */
public abstract class Cipher extends Wrapper {

    /**
     * Cipher algorithms
     */
    public enum CipherAlgorithm {
    }

    /**
     * Direction of a cipher operation
     */
    public enum CipherDirection {
    }

    /**
     * Padding modes of CBC ciphers
     */
    public enum CbcPadding {
    }

    public Cipher(long nativeObj) {
        super(nativeObj);
    }
}
