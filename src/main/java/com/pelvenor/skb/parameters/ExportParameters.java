package com.pelvenor.skb.parameters;

/**
 * Marker interface for export parameter classes.
 */
public interface ExportParameters {
}
