package com.pelvenor.skb.parameters;

/**
 * Marker interface for key derivation parameter classes.
 */
public interface DerivationParameters {
}
