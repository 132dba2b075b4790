/*
 * Holds an authentication tag as a CipherParameters value. The array is stored and returned by
 * reference, with no copy, length check or null check.
 */
package com.pelvenor.skb.parameters;

/**
 * Cipher parameters carrying an authentication tag.
 * */
public class AuthenticationParameters implements CipherParameters {

    //Authentication tag
    private byte[] authentication_tag;

    /**
     * Keeps the caller's array itself, so later edits to its contents show through getTag.
     */
    public AuthenticationParameters(byte[] authentication_tag) {
        this.authentication_tag = authentication_tag;
    }

    public byte[] getTag() {
        return authentication_tag;
    }

    public void setTag(byte[] authentication_tag) {
        this.authentication_tag = authentication_tag;
    }

}
