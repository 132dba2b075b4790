/*
 * Patch event handler that passes events to a static logcat method.
 */
package com.torvodor.app.core;

import com.renrorix.flashglucose.sensorabstractionservice.PatchEventHandler;

public class PatchEventLogcatWriter implements PatchEventHandler {
  @Override
  public void onPatchEvent(String patchId, int eventId, int eventInfo) {
    // The argument order is info then id, the reverse of onPatchEvent, and the patch id is
    // dropped.
    logEventToLogcat(eventInfo, eventId);
  }

  public static void logEventToLogcat(int eventInfo, int eventId) {
  }
}
