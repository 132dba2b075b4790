package com.renrorix.flashglucose.sensorabstractionservice.rf;

import android.nfc.Tag;

import java.io.IOException;

/**
 * Access to the operating system's NFC functions for a discovered tag.
 */
public interface NfcOsFunctions {

    /**
     * A connection to a tag.
     */
    interface NfcOsHandle {

        void connect() throws IOException;

        void close() throws IOException;

        byte[] transceive(byte[] command) throws IOException;
    }

    /**
     * The tag's UID.
     */
    byte[] getId(Tag tag);

    /**
     * A handle for talking to the tag, or null when the tag does not support the technology.
     */
    NfcOsHandle getCommunicationHandle(Tag tag);
}
