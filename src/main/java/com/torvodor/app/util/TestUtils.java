/*
 * Provides a launch-argument hook whose body leaves the intent untouched.
 */
package com.torvodor.app.util;

import android.content.Intent;

public final class TestUtils {

    private TestUtils() {
    }

    public static void processLaunchArguments(Intent intent) {
    }
}
