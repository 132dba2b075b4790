/*
 * Patch event handler constructed with an Analytics instance, which it keeps in a package-visible
 * field.
 */
package com.torvodor.app.core;

import com.renrorix.flashglucose.sensorabstractionservice.PatchEventHandler;
import com.torvodor.app.types.Analytics;

public class PatchEventFirebaseUploader implements PatchEventHandler {
  Analytics mAnalytics;

  public PatchEventFirebaseUploader(Analytics analytics) {
    mAnalytics = analytics;
  }

  @Override
  public void onPatchEvent(String patchId, int eventId, int eventInfo) {
  }
}
