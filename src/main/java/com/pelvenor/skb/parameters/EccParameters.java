package com.pelvenor.skb.parameters;

/**
 * ECC parameters: the curve, custom curve parameters and a random value
 */
public class EccParameters implements GenerateParameters, SignExtendedParameters, KeyAgreementParameters, CipherParameters, WrappingParameters {

    /**
     * Curve instance (pre-set or custom)
     */
    private final EccCurves.Curve curve;

    /**
     * Curve parameters for a custom curve
     */
    private final EccCurveParameters curve_parameters;

    /**
     * Random value
     */
    private final int[] randomValue;

    /**
     * Constructor for a fixed-curve key
     *
     * @param eccKeyLength 160, 192, 224, 256, 384 or 521 (key length in bits)
     */
    public EccParameters(int eccKeyLength) {
        // Only lengths present in ECC_CURVE_MAP are accepted; any other value, such as 512, throws
        // a RuntimeException and no object is built.
        if (EccCurves.ECC_CURVE_MAP.containsKey(eccKeyLength)) {
            this.curve = EccCurves.ECC_CURVE_MAP.get(eccKeyLength);
            // A fixed curve needs no custom description or random value, so both stay null.
            this.curve_parameters = null;
            this.randomValue = null;
        } else {
            throw new RuntimeException("Invalid ECC fixed curve length" + eccKeyLength);
        }
    }

    /**
     * Constructor for a custom-curve key
     *
     * @param curveParameters The parameters to be used
     * @param randomValue     The random value
     */
    public EccParameters(EccCurveParameters curveParameters, int[] randomValue) {
        // The curve is forced to SKB_ECC_CURVE_CUSTOM; curveParameters and randomValue are kept as
        // given, even when null.
        this.curve = EccCurves.Curve.SKB_ECC_CURVE_CUSTOM;
        this.curve_parameters = curveParameters;
        this.randomValue = randomValue;
    }

    /**
     * Constructor for an ECC key
     *
     * @param curve           The curve instance (pre-set or custom)
     * @param curveParameters The parameters to be used
     * @param randomValue     The random value
     */
    public EccParameters(EccCurves.Curve curve, EccCurveParameters curveParameters, int[] randomValue) {
        // No consistency check: a fixed curve may be paired with custom parameters, or CUSTOM with
        // none.
        this.curve = curve;
        this.curve_parameters = curveParameters;
        this.randomValue = randomValue;
    }

    public EccCurves.Curve getCurve() {
        return curve;
    }

    public EccCurveParameters getEccCurveParameters() {
        return curve_parameters;
    }

    public int[] getRandomValue() {
        return randomValue;
    }
}
