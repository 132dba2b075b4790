package com.pelvenor.skb.parameters;

import java.util.HashMap;
import java.util.Map;

/**
 * Supported elliptic curves and their lookup by key length
 */
public class EccCurves {

    /**
     * Elliptic curves
     */
    public enum Curve {
        /**
         * Curve for 160-bit elliptic curve keys
         */
        SKB_ECC_CURVE_SECP_R1_160,
        /**
         * Curve for 192-bit elliptic curve keys
         */
        SKB_ECC_CURVE_NIST_192,
        /**
         * Curve for 224-bit elliptic curve keys
         */
        SKB_ECC_CURVE_NIST_224,
        /**
         * Curve for 256-bit elliptic curve keys
         */
        SKB_ECC_CURVE_NIST_256,
        /**
         * Curve for 384-bit elliptic curve keys
         */
        SKB_ECC_CURVE_NIST_384,
        /**
         * Curve for 521-bit elliptic curve keys
         */
        SKB_ECC_CURVE_NIST_521,
        /**
         * Custom curve described by {@link EccCurveParameters}
         */
        SKB_ECC_CURVE_CUSTOM
    }

    /**
     * Maps a fixed curve key length in bits to its curve
     */
    public static final Map<Integer, Curve> ECC_CURVE_MAP = new HashMap<>();

    static {
        // SKB_ECC_CURVE_CUSTOM gets no entry, so a lookup by key length never yields it; custom
        // curves are described through EccCurveParameters instead.
        ECC_CURVE_MAP.put(160, Curve.SKB_ECC_CURVE_SECP_R1_160);
        ECC_CURVE_MAP.put(192, Curve.SKB_ECC_CURVE_NIST_192);
        ECC_CURVE_MAP.put(224, Curve.SKB_ECC_CURVE_NIST_224);
        ECC_CURVE_MAP.put(256, Curve.SKB_ECC_CURVE_NIST_256);
        ECC_CURVE_MAP.put(384, Curve.SKB_ECC_CURVE_NIST_384);
        // The key is 521, the bit length of that curve; a lookup with 512 finds nothing and the
        // EccParameters and EcdhParameters constructors reject it.
        ECC_CURVE_MAP.put(521, Curve.SKB_ECC_CURVE_NIST_521);
    }

}
