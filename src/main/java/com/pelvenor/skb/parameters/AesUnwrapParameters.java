package com.pelvenor.skb.parameters;

import com.pelvenor.skb.Cipher;

/**
 * Unwrapping parameters for AES with a CBC padding mode.
 */
public class AesUnwrapParameters implements WrappingParameters {

    //CBC padding mode, uses {@link com.pelvenor.skb.Cipher.CbcPadding}
    private Cipher.CbcPadding padding;

    /**
     * The padding is stored as given, with no null check, and the object stays mutable through
     * setPadding.
     */
    public AesUnwrapParameters(Cipher.CbcPadding padding) {
        this.padding = padding;
    }

    public Cipher.CbcPadding getPadding() {
        return padding;
    }

    public void setPadding(Cipher.CbcPadding padding) {
        this.padding = padding;
    }

}
