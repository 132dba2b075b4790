package com.pelvenor.skb.parameters;

/**
 * Derivation parameters for selecting the odd or even bytes of an input
 */
public class SelectBytesDerivationParameters implements DerivationParameters {

    /**
     * Whether odd or even bytes are selected
     */
    private SelectBytesDerivationVariant variant;

    /**
     * Size of the output
     */
    private long outputSize;

    /**
     * outputSize is not compared with the input length; selecting every other byte of an 8-byte
     * input gives at most 4 bytes.
     */
    public SelectBytesDerivationParameters(SelectBytesDerivationVariant variant, long outputSize) {
        this.variant = variant;
        this.outputSize = outputSize;
    }

    /**
     * getSize and setSize read and write outputSize, so the accessor names differ from the field
     * name.
     */
    public long getSize() {
        return outputSize;
    }

    public SelectBytesDerivationVariant getVariant() {
        return variant;
    }

    public void setSize(long outputSize) {
        this.outputSize = outputSize;
    }

    public void setVariant(SelectBytesDerivationVariant variant) {
        this.variant = variant;
    }

    /**
     * An enum representing the selection of bytes
     */
    public enum SelectBytesDerivationVariant {
        /**
         * Odd bytes are selected
         */
        SKB_SELECT_BYTES_DERIVATION_ODD_BYTES,

        /**
         * Even bytes are selected
         */
        SKB_SELECT_BYTES_DERIVATION_EVEN_BYTES
    }

}
