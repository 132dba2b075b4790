/*
 * Extends SignTransformParameters with an extension object implementing SignExtendedParameters,
 * such as RsaPssParameters, DsaParameters or EccParameters.
 */
package com.pelvenor.skb.parameters;

import com.pelvenor.skb.SecureData;
import com.pelvenor.skb.Transform;

public class SignTransformParametersEx extends SignTransformParameters {

    //Algorithm-specific extended signature parameters
    private SignExtendedParameters extension;

    public SignTransformParametersEx(Transform.SignatureAlgorithm algorithm, SecureData key, SignExtendedParameters extension) {
        // Passes the algorithm and key to the parent constructor first, then stores the extension,
        // which may be null.
        super(algorithm, key);
        this.extension = extension;
    }

    public SignExtendedParameters getExtension() {
        return extension;
    }

    public void setExtension(SignExtendedParameters extension) {
        this.extension = extension;
    }

}
