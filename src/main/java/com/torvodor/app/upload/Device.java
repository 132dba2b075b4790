package com.torvodor.app.upload;

/**
 * Unique identifier is the identifier associated with the
 * device, the "device ID."
 */
public final class Device {
    /**
     * No getters are shown, so these fields reach the upload only through Gson's field reflection.
     */
    private final String modelName;
    private final String uniqueIdentifier;

    public Device(String modelName, String uniqueIdentifier) {
        this.modelName = modelName;
        this.uniqueIdentifier = uniqueIdentifier;
    }
}
