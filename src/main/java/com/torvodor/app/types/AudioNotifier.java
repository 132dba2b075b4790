package com.torvodor.app.types;

/**
 * Sound and vibration feedback for a sensor scan: when it starts, when it succeeds and when it
 * fails.
 */
public interface AudioNotifier {

    void notifyStarted();

    void notifySuccess();

    void notifyError();
}
