package com.pelvenor.skb.parameters;

/**
 * Marker interface for extended signature parameter classes.
 */
public interface SignExtendedParameters {
}
