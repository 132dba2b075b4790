package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * Receives the events a sensor (patch) reports while its data is processed.
 */
public interface PatchEventHandler {

    /**
     * Drops every event.
     */
    PatchEventHandler IGNORE = new PatchEventHandler() {
        @Override
        public void onPatchEvent(String patchId, int eventId, int eventInfo) {
        }
    };

    void onPatchEvent(String patchId, int eventId, int eventInfo);
}
