/*
 * Describes time units by their length in milliseconds, and by how many fit in an hour and in a
 * minute (zero when fewer than one fits). resolveTime expresses an instant in that unit; for
 * example, 5,400,000 ms in HOURS gives 1.5.
 */
package com.torvodor.app.ui.widget.mpchart;

import org.joda.time.DateTime;

public enum  TemporalResolution {
    DAYS     (86400000, 0, 0),
    HOURS    (3600000,  1, 0),
    MINUTES  (60000,    60, 1),
    HALF_MINUTES(30000, 120, 2);

    public final long millis;
    public final int  perHour;
    public final int  perMinute;

    TemporalResolution(long millis, int perHour, int perMinute) {
        this.millis  = millis;
        this.perHour = perHour;
        this.perMinute = perMinute;
    }

    public double resolveTime(DateTime dateTime) {
        return resolveTime(dateTime.getMillis());
    }

    public double resolveTime(long unixInMillis) {
        return (double) unixInMillis / millis;
    }
}
