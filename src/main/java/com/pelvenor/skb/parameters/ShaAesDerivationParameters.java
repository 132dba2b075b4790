package com.pelvenor.skb.parameters;

import com.pelvenor.skb.SecureData;

/**
 * Derivation parameters for SHA/AES based derivation with a secure input and two plain inputs
 */
public class ShaAesDerivationParameters implements DerivationParameters {

    //Secure data
    private final SecureData secure_p;

    //First plain input
    private final byte[] plain1;
    //Second plain input
    private final byte[] plain2;

    /**
     * Secure input first, then the two plain inputs. Fields are final, yet the arrays are not
     * copied, so caller changes to them remain visible.
     */
    public ShaAesDerivationParameters(SecureData secure_p, byte[] plain1, byte[] plain2) {
        this.secure_p = secure_p;
        this.plain1 = plain1;
        this.plain2 = plain2;
    }

    public byte[] getPlain1() {
        return plain1;
    }

    public byte[] getPlain2() {
        return plain2;
    }

    public SecureData getSecureP() {
        return secure_p;
    }

}
