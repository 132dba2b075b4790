/*
 * Holds the inputs for ECDH key agreement: a curve, optional custom curve parameters and the local
 * private key as SecureData. All three are final and are set once by one of three constructors.
 */
package com.pelvenor.skb.parameters;

import com.pelvenor.skb.SecureData;

/**
 * Key agreement parameters for ECDH
 */
public class EcdhParameters implements KeyAgreementParameters {

    private final EccCurves.Curve curve;

    private final EccCurveParameters curve_parameters;

    private final SecureData private_key;

    /**
     * Looks the curve up by key length in EccCurves.ECC_CURVE_MAP, so only 160, 192, 224, 256, 384
     * and 521 succeed. For example, 256 yields SKB_ECC_CURVE_NIST_256 with null curve parameters,
     * while 255 throws a RuntimeException.
     */
    public EcdhParameters(int length, SecureData privateKey) {
        if (EccCurves.ECC_CURVE_MAP.containsKey(length)) {
            this.curve = EccCurves.ECC_CURVE_MAP.get(length);
            this.curve_parameters = null;
            this.private_key = privateKey;
        } else {
            throw new RuntimeException("Invalid ECC fixed curve length" + length);
        }
    }

    public EcdhParameters(EccCurveParameters curveParameters, SecureData privateKey) {
        this.curve = EccCurves.Curve.SKB_ECC_CURVE_CUSTOM;
        this.curve_parameters = curveParameters;
        this.private_key = privateKey;
    }

    /**
     * Accepts any pairing of curve and curve parameters without checking whether they agree.
     */
    public EcdhParameters(EccCurves.Curve curve, EccCurveParameters curveParameters, SecureData privateKey) {
        this.curve = curve;
        this.curve_parameters = curveParameters;
        this.private_key = privateKey;
    }

    public EccCurves.Curve getCurve() {
        return curve;
    }

    public EccCurveParameters getEccCurveParameters() {
        return curve_parameters;
    }

    public SecureData getPrivateKey() {
        return private_key;
    }

}
