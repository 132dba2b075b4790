/*
 * Wraps NfcOsFunctions to log each NFC step through Timber without changing any results. Returned
 * handles are wrapped so that connect, close and transceive log before and after the inner call.
 * Failures are logged and rethrown unchanged, so callers see the same exceptions as they would
 * without the wrapper.
 */
package com.torvodor.app.core;

import android.nfc.Tag;

import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcOsFunctions;

import java.io.IOException;
import java.util.Arrays;

import timber.log.Timber;

public class LoggingNfcOsFunctions implements NfcOsFunctions {
  private final NfcOsFunctions inner;

  public LoggingNfcOsFunctions(NfcOsFunctions inner) {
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
      Timber.e("getCommunicationHandle returned null");
      return null;
    } else {
      Timber.v("getCommunicationHandle returned a handle");
      return new LoggingNfcOsHandle(handle);
    }
  }

  private static class LoggingNfcOsHandle implements NfcOsHandle {
    private final NfcOsHandle inner;

    public LoggingNfcOsHandle(NfcOsHandle inner) {
      this.inner = inner;
    }

    @Override
    public void connect() throws IOException {
      try {
        Timber.v("calling connect");
        inner.connect();
        Timber.v("connect did not throw an exception");
      } catch (IOException e) {
        Timber.e(e, "connect threw an exception");
        throw e;
      }
    }

    @Override
    public void close() throws IOException {
      try {
        Timber.v("calling close");
        inner.close();
        Timber.v("close did not throw an exception");
      } catch (IOException e) {
        Timber.e(e, "close threw an exception");
        throw e;
      }
    }

    @Override
    public byte[] transceive(byte[] request) throws IOException {
      // Request and response bytes are logged in full through Arrays.toString, for example [2, 35,
      // 0, 2].
      Timber.v("calling transceive(%s)", Arrays.toString(request));
      try {
        byte[] response = inner.transceive(request);
        // Successful responses are logged at INFO, unlike the VERBOSE traces around them.
        Timber.i("transceive returned: %s", Arrays.toString(response));
        return response;
      } catch (IOException e) {
        // The exception is passed as a format argument rather than as the throwable, so only its
        // toString is logged, without a stack trace.
        Timber.e("transceive threw an exception: %s", e);
        throw e;
      }
    }
  }
}
