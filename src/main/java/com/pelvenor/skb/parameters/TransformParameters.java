package com.pelvenor.skb.parameters;

/**
 * Marker interface for transform parameter classes.
 */
public interface TransformParameters {
}
