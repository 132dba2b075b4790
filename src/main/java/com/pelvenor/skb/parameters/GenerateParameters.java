package com.pelvenor.skb.parameters;

/**
 * Marker interface for key generation parameter classes.
 */
public interface GenerateParameters {
}
