package com.pelvenor.skb;

/**
 * A transform object (digest or signature) of the SKB engine, created by {@link Engine#createTransform}
 */
public abstract class Transform extends Wrapper {

    /**
     * Types of transforms
     */
    public enum TransformType {
    }

    /**
     * Digest algorithms
     */
    public enum DigestAlgorithm {
    }

    /**
     * Signature algorithms
     */
    public enum SignatureAlgorithm {
    }

    public Transform(long nativeObj) {
        super(nativeObj);
    }
}
