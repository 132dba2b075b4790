package com.torvodor.app.core.modules;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * For tests whose screens send requests on Rx's io threads and take the answers back on the main
 * thread: runs the main looper until the condition holds.
 */
public final class MainThread {
    private MainThread() {
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still waiting after 30 s");
            }
            Thread.sleep(20);
        }
    }
}
