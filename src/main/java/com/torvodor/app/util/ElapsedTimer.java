package com.torvodor.app.util;

import org.joda.time.Duration;

/**
 * This is an interface for a very simple timer to record both the start time of when an
 * observable process begins, and to obtain the time that has elapsed from the time the start method
 * was invoked until the time the getTimeElapsed was invoked.
 */
public interface ElapsedTimer {
    /** Start the timer */
    void start();

    /**
     * @return The time elapsed from the time "start" was called to the time
     * "getTimeElapsed" was called.
     *
     * @throws IllegalStateException "start" was not called"
     */
    Duration getTimeElapsed();
}
