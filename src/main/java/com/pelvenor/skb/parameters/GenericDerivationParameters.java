/*
 * Pairs a SecureData input with a plain byte input and its declared size for a derivation step.
 * All three are set together and can each be replaced later.
 */
package com.pelvenor.skb.parameters;

import com.pelvenor.skb.SecureData;

/**
 * Derivation parameters with a secure input and a plain input
 */
public class GenericDerivationParameters implements DerivationParameters {

    //Plain input argument
    private byte[] plain_input;

    //Secure input argument
    private SecureData secure_input;

    //Plain input argument size
    private long plain_input_size;

    /**
     * The secure input comes first in the argument list, even though plain_input is the first
     * field. plain_input_size is stored as given and is not taken from plain_input.length.
     */
    public GenericDerivationParameters(SecureData secure_input, byte[] plain_input, long plain_input_size) {
        this.plain_input = plain_input;
        this.secure_input = secure_input;
        this.plain_input_size = plain_input_size;
    }

    public byte[] getPlainInput() {
        return plain_input;
    }

    public long getPlainInputSize() {
        return plain_input_size;
    }

    public SecureData getSecureInput() {
        return secure_input;
    }

    public void setPlainInput(byte[] plain_input) {
        this.plain_input = plain_input;
    }

    public void setPlainInputSize(long plain_input_size) {
        this.plain_input_size = plain_input_size;
    }

    public void setSecureInput(SecureData secure_input) {
        this.secure_input = secure_input;
    }

}
