/*
 * Names a signature algorithm and the signing key for a transform. Both are set in the constructor
 * and can be changed through setters, and SignTransformParametersEx extends this class to add
 * algorithm-specific extras.
 */
package com.pelvenor.skb.parameters;

import com.pelvenor.skb.SecureData;
import com.pelvenor.skb.Transform;

public class SignTransformParameters implements TransformParameters {

    //Signature algorithm, uses {@link com.pelvenor.skb.Transform.SignatureAlgorithm}
    private Transform.SignatureAlgorithm algorithm;

    /**
     * Signing key
     */
    private SecureData key;

    public SignTransformParameters(Transform.SignatureAlgorithm algorithm, SecureData key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    public Transform.SignatureAlgorithm getAlgorithm() {
        return algorithm;
    }

    /**
     * Returns the SecureData object held in the field, not a copy.
     */
    public SecureData getKey() {
        return key;
    }

    public void setAlgorithm(Transform.SignatureAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public void setKey(SecureData key) {
        this.key = key;
    }

}
