/*
 * Bundles everything needed to derive a key by running a symmetric cipher: the algorithm, the
 * direction, mode-specific cipher parameters, integer flags, an IV with its own size, and the
 * cipher key as SecureData. The constructor fills all seven fields in one call, and each field has
 * a plain getter and setter, so an instance can be built once and adjusted before use. No field is
 * checked or copied, so the IV array and the key object are shared with the caller.
 */
package com.pelvenor.skb.parameters;

import com.pelvenor.skb.Cipher;
import com.pelvenor.skb.SecureData;

/**
 * Derivation parameters for deriving a key with an underlying symmetric cipher
 */
public class CipherDerivationParameters implements DerivationParameters {
/*
* Indicates the cipher algorithm used for derivation, uses com.pelvenor.skb.Cipher.CipherAlgorithm
*/
private Cipher.CipherAlgorithm cipherAlgorithm;

/*
 * Cipher direction, uses com.pelvenor.skb.Cipher.CipherDirection
 */
private Cipher.CipherDirection cipherDirection;

/*
 * Mode-specific parameters
 */
private CipherParameters cipherParameters;

/*
 * Cipher flags
 */
private int cipherFlags;

/*
 * Initialization vector
 */
private byte[] iv;

/*
 * Size of the IV
 */
private long iv_size;

/*
 * Cipher key of secure type
 */
private SecureData secureData;

    /**
     * The IV length is passed apart from the array, and nothing here ties iv_size to iv.length.
     * Keeping them consistent, for example a 16-byte array with iv_size 16, is left to the caller.
     */
    public CipherDerivationParameters(Cipher.CipherAlgorithm cipherAlgorithm, Cipher.CipherDirection cipherDirection, CipherParameters cipherParameters, int cipherFlags, byte[] iv,
                                      long iv_size, SecureData secureData) {
        this.cipherAlgorithm = cipherAlgorithm;
        this.cipherDirection = cipherDirection;
        this.cipherParameters = cipherParameters;
        this.cipherFlags = cipherFlags;
        this.iv = iv;
        this.iv_size = iv_size;
        this.secureData = secureData;
    }

    public Cipher.CipherAlgorithm getAlgorithm() {
        return cipherAlgorithm;
    }

    public SecureData getCipherKey() {
        return secureData;
    }

    public CipherParameters getCipherParameters() {
        return cipherParameters;
    }

    public Cipher.CipherDirection getDirection() {
        return cipherDirection;
    }

    public int getFlags() {
        return cipherFlags;
    }

    public byte[] getIv() {
        return iv;
    }

    public long getIvSize() {
        return iv_size;
    }

    public void setAlgorithm(Cipher.CipherAlgorithm cipherAlgorithm) {
        this.cipherAlgorithm = cipherAlgorithm;
    }

    public void setCipherKey(SecureData secureData) {
        this.secureData = secureData;
    }

    public void setCipherParameters(CipherParameters cipherParameters) {
        this.cipherParameters = cipherParameters;
    }

    public void setDirection(Cipher.CipherDirection cipherDirection) {
        this.cipherDirection = cipherDirection;
    }

    public void setFlags(int cipherFlags) {
        this.cipherFlags = cipherFlags;
    }

    /**
     * Replaces only the array and leaves iv_size as it was, so setIvSize must also be called when
     * the length changes.
     */
    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public void setIvSize(long iv_size) {
        this.iv_size = iv_size;
    }
}
