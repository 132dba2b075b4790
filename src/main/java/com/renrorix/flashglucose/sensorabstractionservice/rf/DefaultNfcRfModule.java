/*
 * Talks to an NfcV sensor patch by running each request inside communicateWithPatch, which
 * connects a handle, runs one Communications task on it and always closes it afterwards. Each task
 * sends commands through tranceiveWithRetries, which retries until a response passes
 * responseIsSuccess. cancel can be called from another thread: it closes the shared activeHandle
 * and sets it to null, so the retry loop stops and the task returns its failure value. Failures
 * never throw to callers; they come back as null or false.
 */
package com.renrorix.flashglucose.sensorabstractionservice.rf;

import android.nfc.Tag;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;

import java.io.IOException;
import java.util.Arrays;

@Copyright("Copyright (c) 2015 Example Holdings.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public class DefaultNfcRfModule implements NfcRfModule {

    /**
     * Bit in the first response byte that marks a failed command.
     */
    private static final int RESPONSE_FLAG_ERROR = 0x01;

    /**
     * Bytes per memory block; readPatchFram reads only whole, aligned blocks.
     */
    private static final int BLOCK_SIZE = 8;

    /**
     * Work done on an already connected handle; it must catch its own IOExceptions and return a
     * failure value.
     */
    private interface Communications<T> {
        T communicate(NfcOsFunctions.NfcOsHandle handle);
    }

    private static boolean responseIsSuccess(
            byte[] response
    ) {
        // Response should not be null, have at least one byte, and
        // the response should not have the error flag set
        return (response != null
                && response.length > 0
                && ((response[0] & RESPONSE_FLAG_ERROR) == 0));
    }

    private final NfcOsFunctions osFunctions;

    /**
     * Number of empty inventory commands sent before activation; zero or less sends none.
     */
    private final int numberDummyCommandsBeforeActivate;

    /**
     * Attempts per transceive; zero or less makes no attempt and yields a null response, which
     * every caller treats as failure.
     */
    private final int numberRetries;

    /**
     * Guarded by this; non-null only while a handle is connected, and cleared by cancel to stop
     * further retries.
     */
    private NfcOsFunctions.NfcOsHandle activeHandle;

    public DefaultNfcRfModule(
            NfcOsFunctions osFunctions,
            int numberDummyCommandsBeforeActivate,
            int numberRetries
    ) {
        this.osFunctions = osFunctions;

        this.numberDummyCommandsBeforeActivate = numberDummyCommandsBeforeActivate;
        this.numberRetries = numberRetries;
    }

    @Override
    public byte[] getPatchUid(Tag tag) {
        // Read from the tag itself, with no connection or command exchange.
        return osFunctions.getId(tag);
    }

    @Override
    public byte[] getPatchInfo(Tag tag) {
        Communications<byte[]> communications = new Communications<byte[]>() {
            @Override
            public byte[] communicate(NfcOsFunctions.NfcOsHandle handle) {
                try {
                    // Send an empty command; the response minus its flag byte is returned
                    byte[] command = new byte[0];
                    byte[] response = tranceiveWithRetries(handle, command);

                    // The copy drops the flag byte, so a one-byte success response gives an empty
                    // array.
                    if (responseIsSuccess(response))
                        return Arrays.copyOfRange(response, 1, response.length);
                } catch (IOException e) {
                    /* do nothing, an exception here is normal in a failure case */
                }

                return null;
            }
        };

        return communicateWithPatch(tag, communications, null);
    }

    @Override
    public boolean activatePatch(final Tag tag, final byte commandCode, final byte[] commandPayload, final byte[] readerInfo) {
        Communications<Boolean> communications = new Communications<Boolean>() {
            @Override
            public Boolean communicate(NfcOsFunctions.NfcOsHandle handle) {
                try {
                    // Send dummy commands
                    for (int q = 0; q < numberDummyCommandsBeforeActivate; ++q) {
                        // Any failed inventory command ends the task before the activation command
                        // is sent.
                        if (!sendInventoryCommand(handle))
                            return false;
                    }

                    return sendActivationCommand(handle, commandCode, commandPayload, readerInfo);
                } catch (IOException e) {
                    /* do nothing, an exception here is normal in a failure case */
                }

                return false;
            }
        };

        return communicateWithPatch(tag, communications, false);
    }

    @Override
    public boolean enableStreaming(final Tag tag, final byte[] payload) {
        Communications<Boolean> communications = new Communications<Boolean>() {
            @Override
            public Boolean communicate(NfcOsFunctions.NfcOsHandle handle) {
                try {
                    // The payload is sent unchanged as the whole command.
                    return sendEnableStreamingCommand(handle, payload);
                } catch (IOException e) {
                    /* do nothing, an exception here is normal in a failure case */
                }
                return false;
            }

        };

        return communicateWithPatch(tag, communications, false);
    }

    @Override
    public byte[] scanPatch(final Tag tag, final int startAddress, final int numberOfBytes) {
        Communications<byte[]> communications = new Communications<byte[]>() {
            @Override
            public byte[] communicate(NfcOsFunctions.NfcOsHandle handle) {
                try {
                    // Returns null when any block read fails, never a partial result.
                    return readPatchFram(handle, startAddress, numberOfBytes);
                } catch (IOException e) {
                    /* do nothing, an exception here is normal in a failure case */
                }

                return null;
            }
        };

        return communicateWithPatch(tag, communications, null);
    }

    @Override
    public void cancel() {
        cancelCommunications();
    }

    /**
     * Returns defaultValue when no handle exists or connect throws; otherwise returns whatever the
     * task returns, and the handle is closed in all cases.
     */
    private <T> T communicateWithPatch(Tag tag, Communications<T> communications, T defaultValue) {
        NfcOsFunctions.NfcOsHandle communicationHandle = osFunctions.getCommunicationHandle(tag);
        if (communicationHandle == null)
            return defaultValue;

        try {
            // Connecting and publishing activeHandle under one lock means cancel either sees no
            // handle or a connected one.
            synchronized (this) {
                communicationHandle.connect();
                activeHandle = communicationHandle;
            }
        } catch (Exception e) {
            /* do nothing, an exception here is normal in a failure case */
            return defaultValue;
        }

        try {
            // The task runs outside the lock, so cancel can take the lock and close the handle
            // while a transceive is in progress.
            return communications.communicate(communicationHandle);
        } finally {
            synchronized (this) {
                activeHandle = null;

                try {
                    communicationHandle.close();
                } catch (Exception e) {
                    /* do nothing, an exception here is normal in a failure case */
                }
            }
        }
    }

    /**
     * After this, the finally block in communicateWithPatch closes the same handle again and
     * swallows any exception from that second close.
     */
    private void cancelCommunications() {
        synchronized (this) {
            if (activeHandle != null) {
                NfcOsFunctions.NfcOsHandle handle = activeHandle;
                activeHandle = null;

                try {
                    handle.close();
                } catch (Exception e) {
                    /* do nothing, an exception here is normal in a failure case */
                }
            }
        }
    }

    /**
     * Returns the first successful response. A cancel check, an exception or an unsuccessful
     * response leads to another attempt. If every attempt fails, an exception from any attempt, or
     * the cancellation, is thrown even when a later attempt returned a response. Otherwise the
     * last unsuccessful response is returned.
     */
    private byte[] tranceiveWithRetries(
            NfcOsFunctions.NfcOsHandle connection,
            byte[] command
    ) throws IOException {
        byte[] response = null;
        IOException exception = null;
        for (int i = 0; i < numberRetries; i++) {
            try {
                // Checked before every attempt, so a cancel stops the loop at the next attempt
                // instead of using up all retries.
                synchronized (this) {
                    if (activeHandle == null) {
                        exception = new IOException("Operation canceled");
                        break;
                    }
                }

                response = connection.transceive(command);
                if (responseIsSuccess(response))
                    return response;
            } catch (IOException e) {
                exception = e;
            } catch (Exception e) {
                // Other exceptions are wrapped so that callers need to handle only IOException.
                exception = new IOException(e);
            }
        }

        if (exception != null)
            throw exception;

        return response;
    }

    private boolean sendInventoryCommand(NfcOsFunctions.NfcOsHandle connection) throws IOException {
        final byte[] command = new byte[0];
        byte[] response = tranceiveWithRetries(connection, command);

        return responseIsSuccess(response);
    }

    private boolean sendActivationCommand(
            NfcOsFunctions.NfcOsHandle connection,
            byte commandCode,
            byte[] commandPayload,
            byte[] readerInfo
    ) throws IOException {
        // Header: flags, command code, fixed third byte
        final byte[] commandHeader = {2, commandCode, 7};

        // Layout is header, payload, then optional reader info; for example, a 4-byte payload with
        // no reader info gives a 7-byte command.
        byte[] command = new byte[commandHeader.length + commandPayload.length];
        System.arraycopy(commandHeader, 0, command, 0, commandHeader.length);
        System.arraycopy(commandPayload, 0, command, commandHeader.length, commandPayload.length);

        // Passing null, as NfcRfModule.NO_READER_INFO does, leaves the command as header plus
        // payload.
        if (readerInfo != null) {
            byte[] temp = new byte[command.length + readerInfo.length];
            System.arraycopy(command, 0, temp, 0, command.length);
            System.arraycopy(readerInfo, 0, temp, command.length, readerInfo.length);
            command = temp;
        }

        byte[] response = tranceiveWithRetries(connection, command);

        return responseIsSuccess(response);
    }

    private boolean sendEnableStreamingCommand(
            NfcOsFunctions.NfcOsHandle connection,
            byte[] payload
    ) throws IOException {

        // With an empty header, the command is just a copy of the payload.
        final byte[] commandHeader = {};

        byte[] command = new byte[commandHeader.length + payload.length];

        System.arraycopy(commandHeader, 0, command, 0, commandHeader.length);
        System.arraycopy(payload, 0, command, commandHeader.length, payload.length);

        byte[] response = tranceiveWithRetries(connection, command);

        return responseIsSuccess(response);
    }

    private byte[] readPatchFram(
            NfcOsFunctions.NfcOsHandle connection,
            int startAddress,
            int numberOfBytes
    ) throws IOException {
        // Widens the request to whole blocks. For example, start 10 and 20 bytes give prefixZeros
        // 2, paddedAddress 8 and padded count 22, which rounds up to 24. That is 3 blocks from
        // block 1, and the bytes from offset 2 to 22 are returned.
        int prefixZeros = startAddress % BLOCK_SIZE;

        int paddedAddress = startAddress - prefixZeros;
        int paddedByteCount = numberOfBytes + prefixZeros;

        int remainder = paddedByteCount % BLOCK_SIZE;
        if (remainder != 0)
            paddedByteCount += (BLOCK_SIZE - remainder);

        int blockAddress = paddedAddress / BLOCK_SIZE;
        byte[] temp = new byte[paddedByteCount];
        int blockCount = temp.length / BLOCK_SIZE;

        // Blocks are read three at a time, and the last command asks for the 1 or 2 blocks left;
        // the command byte sent is count minus one.
        for (int i = 0; i < blockCount; i += 3) {
            int address = blockAddress + i;
            // up to 3 blocks per command
            int count = Math.min(3, blockCount - i);

            // addresses above one byte get an empty command
            final byte[] command = address <= 255
                    ? new byte[]{
                    (byte) 0x02,
                    (byte) 0x23,
                    (byte) address,
                    (byte) (count - 1),
            }
                    : new byte[]{};

            byte[] response = tranceiveWithRetries(connection, command);

            // A success response needs the flag byte plus count full blocks; block data starts at
            // response index 1.
            if (!responseIsSuccess(response) || response.length < 1 + count * BLOCK_SIZE) {
                return null;
            }

            // command was successful, extract data
            for (int j = 0; j < count; ++j)
                for (int k = 0; k < BLOCK_SIZE; ++k)
                    temp[(i + j) * BLOCK_SIZE + k] = response[j * BLOCK_SIZE + k + 1];
        }

        // Removes the alignment bytes added before and after the requested range.
        return Arrays.copyOfRange(temp, prefixZeros, prefixZeros + numberOfBytes);
    }
}
