package com.pelvenor.skb.parameters;

/**
 * Marker interface for parameter classes used when unwrapping or wrapping secure data.
 */
public interface WrappingParameters {
}
