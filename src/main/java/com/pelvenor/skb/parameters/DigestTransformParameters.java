/*
 * Selects the digest algorithm for a transform. The single enum field is set in the constructor
 * and can be replaced later through setAlgorithm.
 */
package com.pelvenor.skb.parameters;

import com.pelvenor.skb.Transform;

/**
 * A null algorithm is not rejected by the constructor or the setter.
 */
public class DigestTransformParameters implements TransformParameters {

    //Digest algorithm, uses {@link com.pelvenor.skb.Transform.DigestAlgorithm}
    private Transform.DigestAlgorithm algorithm;

    public DigestTransformParameters(Transform.DigestAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public Transform.DigestAlgorithm getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(Transform.DigestAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

}
