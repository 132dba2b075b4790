package com.pelvenor.skb.parameters;

/**
 * Derivation parameters for deriving raw bytes from an ECC private key
 */
public class RawBytesFromEccPrivateDerivationParameters implements DerivationParameters {

    /**
     * Flag bit requesting the output in big-endian
     */
    public static final int SKB_DERIVATION_FLAG_OUTPUT_IN_BIG_ENDIAN = 0x00000001;

    /**
     * Derivation flags, such as {@link #SKB_DERIVATION_FLAG_OUTPUT_IN_BIG_ENDIAN}
     */
    private int derivationFlags;

    /**
     * Flags form a bit set; test with (flags & SKB_DERIVATION_FLAG_OUTPUT_IN_BIG_ENDIAN) != 0. Any
     * other bits are stored as given.
     */
    public RawBytesFromEccPrivateDerivationParameters(int flags) {
        this.derivationFlags = flags;
    }

    public int getFlags() {
        return derivationFlags;
    }

    public void setFlags(int flags) {
        this.derivationFlags = flags;
    }
}
