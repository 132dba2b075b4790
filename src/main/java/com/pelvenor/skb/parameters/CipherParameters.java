package com.pelvenor.skb.parameters;

/**
 * Marker interface for cipher parameter classes.
 */
public interface CipherParameters {
}
