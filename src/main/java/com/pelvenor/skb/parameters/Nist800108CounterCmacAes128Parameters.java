package com.pelvenor.skb.parameters;

/**
 * Derivation parameters for the NIST 800-108 counter algorithm with a label and a context
 */
public class Nist800108CounterCmacAes128Parameters implements DerivationParameters {

    // Label, size is defined as "label_size"
    private byte[] label;

    // Context, size is defined as "context_size"
    private byte[] context;

    // Size of the label in bytes
    private long label_size;

    // Size of the context in bytes
    private long context_size;

    // Size of the output requested (in bytes)
    private long output_size;

    /**
     * Each size is kept apart from its array; nothing checks labelSize against label.length or
     * contextSize against context.length. For a 5-byte label and 10-byte context pass 5 and 10. An
     * outputSize of 16 requests 128 bits.
     */
    public Nist800108CounterCmacAes128Parameters(byte[] label, byte[] context, long labelSize, long contextSize, long outputSize) {
        this.label = label;
        this.context = context;
        this.label_size = labelSize;
        this.context_size = contextSize;
        this.output_size = outputSize;
    }

    public byte[] getContext() {
        return context;
    }

    public long getContextSize() {
        return context_size;
    }

    public byte[] getLabel() {
        return label;
    }

    public long getLabelSize() {
        return label_size;
    }

    public long getOutputSize() {
        return output_size;
    }

    public void setContext(byte[] context) {
        this.context = context;
    }

    public void setContextSize(long contextSize) {
        this.context_size = contextSize;
    }

    public void setLabel(byte[] label) {
        this.label = label;
    }

    public void setLabelSize(long labelSize) {
        this.label_size = labelSize;
    }

    public void setOutputSize(long outputSize) {
        this.output_size = outputSize;
    }

}
