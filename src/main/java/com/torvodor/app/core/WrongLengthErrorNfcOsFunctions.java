/*
 * Wraps NfcOsFunctions so that responses to two kinds of command are checked for length before
 * being returned. A Read Multiple Blocks request must get back one flags byte plus eight bytes per
 * block. The three-byte 0xA1 0x07 request must get back one flags byte plus six or eight bytes.
 * Any other length raises WrongLengthException, and all other commands pass through unchecked.
 */
package com.torvodor.app.core;

import android.nfc.Tag;

import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcOsFunctions;

import java.io.IOException;
import java.util.Arrays;

import timber.log.Timber;

public class WrongLengthErrorNfcOsFunctions implements NfcOsFunctions {
  private final NfcOsFunctions inner;

  public WrongLengthErrorNfcOsFunctions(NfcOsFunctions inner) {
    this.inner = inner;
  }

  @Override
  public byte[] getId(Tag tag) {
    return inner.getId(tag);
  }

  @Override
  public NfcOsHandle getCommunicationHandle(Tag tag) {
    NfcOsHandle handle = inner.getCommunicationHandle(tag);
    if (handle == null) {
      return null;
    }
    return new WrongLengthErrorNfcOsHandle(handle);
  }

  private static class WrongLengthErrorNfcOsHandle implements NfcOsHandle {
    private final NfcOsHandle inner;

    private static final int PATCH_INFO_SIZE_ATHENA = 8;
    /**
     * There are two accepted info sizes, 8 and 6 bytes, and the block size reuses 8.
     */
    private static final int PATCH_INFO_SIZE_APOLLO = PATCH_INFO_SIZE_ATHENA - 2;
    private static final int BLOCK_SIZE = PATCH_INFO_SIZE_ATHENA;

    public WrongLengthErrorNfcOsHandle(NfcOsHandle inner) {
      this.inner = inner;
    }

    @Override
    public void connect() throws IOException {
      inner.connect();
    }

    @Override
    public void close() throws IOException {
      inner.close();
    }

    @Override
    public byte[] transceive(byte[] payload) throws IOException {
      byte[] response = inner.transceive(payload);

      // verify the number of bytes in the response to READ MULTIPLE BLOCK commands
      if (payload.length == 4 && payload[1] == 0x23) {
        // In ISO 15693, 0x23 is Read Multiple Blocks and payload[3] holds the block count minus
        // one; for example, payload[3] = 2 asks for 3 blocks, so 8 * 3 + 1 = 25 bytes are
        // expected.
        int expectedResponseLength = BLOCK_SIZE * (payload[3] + 1) + 1/*flags byte*/;
        if (response.length != expectedResponseLength) {
          Timber.e("Wrong length response to RMB(%d): %s", payload[3]+1, Arrays.toString(response));
          throw new WrongLengthException("Incorrect NFC response length", payload, response);
        }

      } else if (payload.length == 3 && payload[1] == (byte) 0xA1 && payload[2] == 0x07) {
        // verify the number of bytes in the response to GPI command
        if (response.length != PATCH_INFO_SIZE_APOLLO+1 && response.length != PATCH_INFO_SIZE_ATHENA+1) {
          Timber.e("Wrong length response to GPI: %s", Arrays.toString(response));
          throw new WrongLengthException("Incorrect NFC response length", payload, response);
        }
      }

      return response;
    }
  }

  /**
   * Extends IOException so that callers already handling NFC I/O failures catch it, and keeps the
   * request and response for inspection within the package.
   */
  static class WrongLengthException extends IOException {
    final byte[] payLoad;
    final byte[] response;

    public WrongLengthException(byte[] payLoad, byte[] response) {
      super();
      this.payLoad = payLoad;
      this.response = response;
    }

    public WrongLengthException(String message, byte[] payLoad, byte[] response) {
      super(message);
      this.payLoad = payLoad;
      this.response = response;
    }
  }
}
