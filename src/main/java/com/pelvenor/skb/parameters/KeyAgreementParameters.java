package com.pelvenor.skb.parameters;

/**
 * Marker interface for key agreement parameter classes.
 */
public interface KeyAgreementParameters {
}
