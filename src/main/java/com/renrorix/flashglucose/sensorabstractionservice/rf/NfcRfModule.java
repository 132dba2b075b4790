/*
 * Interface for patch communication through an NFC tag: reading the tag's uid and patch info,
 * activating, enabling streaming, reading a byte range, and cancelling an exchange that is in
 * progress.
 */
package com.renrorix.flashglucose.sensorabstractionservice.rf;

import android.nfc.Tag;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;

@Copyright("Copyright (c) 2015 Example Holdings.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public interface NfcRfModule {

    /**
     * Null constant for activatePatch's readerInfo, meaning no reader info is appended.
     */
    byte[] NO_READER_INFO = null;

    byte[] getPatchUid(Tag tag);

    byte[] getPatchInfo(Tag tag);

    boolean activatePatch(Tag tag, byte commandCode, byte[] commandPayload, byte[] readerInfo);

    boolean enableStreaming(Tag tag, byte[] payload);

    byte[] scanPatch(Tag tag, int startAddress, int numberOfBytes);

    void cancel();
}
