package com.torvodor.app.types;

import java.io.IOException;

/**
 * Thrown when the device lacks the free storage a download needs.
 */
public class DeviceStorageFullException extends IOException {

    public DeviceStorageFullException() {
        super("Not enough free storage on the device");
    }
}
