/*
 * Adapts the Android NFC API to NfcOsFunctions by giving out a tag's id bytes and a communication
 * handle built on the tag's NfcV (ISO 15693) technology. The handle forwards connect, close and
 * transceive unchanged to the wrapped NfcV, so any IOException reaches the caller as thrown.
 */
package com.renrorix.flashglucose.sensorabstractionservice.rf;

import android.nfc.Tag;
import android.nfc.tech.NfcV;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;

import java.io.IOException;

@Copyright("Copyright (c) 2015 Example Holdings.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public final class DefaultNfcOsFunctions implements NfcOsFunctions {

    private static final class DefaultNfcOsHandle implements NfcOsHandle {
        private final NfcV internalHandle;

        private DefaultNfcOsHandle(NfcV internalHandle) {
            this.internalHandle = internalHandle;
        }

        @Override
        public void connect() throws IOException {
            internalHandle.connect();
        }

        @Override
        public void close() throws IOException {
            internalHandle.close();
        }

        @Override
        public byte[] transceive(byte[] command) throws IOException {
            return internalHandle.transceive(command);
        }
    }

    @Override
    public byte[] getId(Tag tag) {
        return tag.getId();
    }

    @Override
    public NfcOsHandle getCommunicationHandle(Tag tag) {
        NfcV nfcV = NfcV.get(tag);
        // NfcV.get yields null when the tag does not support NfcV, and null is passed on so the
        // caller can give up without connecting.
        if (nfcV != null)
            return new DefaultNfcOsHandle(nfcV);
        else
            return null;
    }
}
