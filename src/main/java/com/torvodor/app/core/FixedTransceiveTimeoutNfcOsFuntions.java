/*
 * Wraps NfcOsFunctions so that every transceive on a returned handle runs with a chosen NFC-V
 * timeout. getId passes straight through, and getCommunicationHandle wraps the inner handle
 * together with the tag and the timeout. Before each exchange, the handle changes the tag
 * service's NFC-V timeout by reflection and remembers the previous value, then restores it
 * afterward. If the change cannot be made, the exchange still runs with whatever timeout is in
 * place.
 */
package com.torvodor.app.core;

import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Build;

import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcOsFunctions;

import java.io.IOException;
import java.lang.reflect.Method;

import timber.log.Timber;

public class FixedTransceiveTimeoutNfcOsFuntions implements NfcOsFunctions {
  private final NfcOsFunctions inner;
  private final int timeout;

  public FixedTransceiveTimeoutNfcOsFuntions(NfcOsFunctions inner, int timeout) {
    this.inner = inner;
    this.timeout = timeout;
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
    return new FixedTransceiveTimeoutNfcOsHandle(handle, tag, timeout);
  }

  private static class FixedTransceiveTimeoutNfcOsHandle implements NfcOsHandle {
    /**
     * Sentinel returned when the timeout could not be read or changed; it tells transceive to skip
     * the restore.
     */
    private static final int SET_TIMEOUT_FAILED = -1;

    private final NfcOsHandle inner;
    private final Tag tag;

    private final int timeout;

    public FixedTransceiveTimeoutNfcOsHandle(NfcOsHandle inner, Tag tag, int timeout) {
      this.inner = inner;
      this.tag = tag;
      this.timeout = timeout;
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
    public byte[] transceive(byte[] bytes) throws IOException {
      // The value returned is the tag's earlier timeout, which the finally block needs for the
      // restore.
      int previousTimeout = trySetTimeout(tag, timeout);

      try {
        return inner.transceive(bytes);
      } finally {
        // the nfcv timeout is a tag property, not connection-specific,
        // so we must restore it when we are done
        if (previousTimeout != SET_TIMEOUT_FAILED) {
          trySetTimeout(tag, previousTimeout);
        }
      }
    }

    /**
     * Reflection and version failures are logged and turned into the sentinel, so a failed timeout
     * change does not stop the exchange.
     */
    private static int trySetTimeout(Tag tag, int newTimeout) {
      try {
        return setTimeout(tag, newTimeout);
      } catch (Exception e) {
        Timber.e(new AppError(AppError.Reason.NFC_SET_TIMEOUT_FAILURE, e), "unable to change timeout");
        return SET_TIMEOUT_FAILED;
      }
    }


    private static int setTimeout(Tag tag, int newTimeout) throws Exception {
      // Reflection is skipped above API 27 (O_MR1); on those versions the sentinel is returned and
      // the timeout is left unchanged.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
        Timber.e(new AppError(AppError.Reason.NFC_SET_TIMEOUT_FAILURE), "API Compatibility prevents introspection of NFC timeout commands");
        return SET_TIMEOUT_FAILED;
      }

      Method getTagServiceMethod = tag.getClass().getMethod("getTagService");
      Class tagServiceClass = getTagServiceMethod.getReturnType();
      Method getTimeoutMethod = tagServiceClass.getMethod("getTimeout", int.class);
      Method setTimeoutMethod = tagServiceClass.getMethod("setTimeout", int.class, int.class);
      // The NFC_V technology id is read reflectively as a static field of TagTechnology.
      int nfcvTechId = TagTechnology.class.getField("NFC_V").getInt(null);
      Object tagService = getTagServiceMethod.invoke(tag);

      int originalTimeout = (int) getTimeoutMethod.invoke(tagService, nfcvTechId);
      setTimeoutMethod.invoke(tagService, nfcvTechId, newTimeout);
      // Reading the value back confirms the OS applied it, and only then is the original returned;
      // for example, setting 500 over a previous 300 returns 300 for the later restore.
      int updatedTimeout = (int) getTimeoutMethod.invoke(tagService, nfcvTechId);

      if (updatedTimeout == newTimeout) {
        Timber.v("timeout changed from %d to %d", originalTimeout, updatedTimeout);
        return originalTimeout;
      } else {
        Timber.e(new AppError(AppError.Reason.NFC_SET_TIMEOUT_FAILURE), "timeout change ignored by OS");
        return SET_TIMEOUT_FAILED;
      }
    }
  }
}
