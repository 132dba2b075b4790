/*
 * Supplies the current system date and the device's default time zone through static methods.
 */
package com.torvodor.app.util;

import java.util.Date;
import java.util.TimeZone;

public final class FSTorvoDorTime {
    public static Date overrideTime;
    public static TimeZone overrideZone;

    public static Date currentSystemDate() {
        return new Date();
    }

    public static TimeZone currentTimeZone() {
        return TimeZone.getDefault();
    }

}
