package com.pelvenor.skb;

/**
 * A secure data object (key or secret) held by the SKB engine
 */
public abstract class SecureData extends Wrapper {

    /**
     * Types of secure data
     */
    public enum DataType {
    }

    /**
     * Formats in which secure data is imported or exported
     */
    public enum DataFormat {
    }

    public SecureData(long nativeObj) {
        super(nativeObj);
    }
}
