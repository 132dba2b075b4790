package com.torvodor.app.types;

/**
 * Whether the network could be reached when the status was provided.
 */
public enum NetworkStatus {
    NETWORK_REACHABLE,

    NETWORK_UNREACHABLE,
    ;
}
