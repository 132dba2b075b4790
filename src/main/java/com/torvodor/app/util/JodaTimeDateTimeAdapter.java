/*
 * Converts between Joda DateTime and Date/TimeZone pairs, raw millisecond values, and seconds
 * counted from the start of a year in UTC, for the sensor abstraction's adapter interface. Zones
 * are mapped by dateTimeZoneFromTimeZoneSafe, which falls back to a fixed offset for GMT-offset
 * IDs that Joda rejects. The verify methods throw IllegalArgumentException carrying the caller's
 * message when zone IDs don't match.
 */
package com.torvodor.app.util;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOfDayAdapter;

import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

/** A TimeOfDayAdapter for the joda DateTime class. */
public class JodaTimeDateTimeAdapter implements TimeOfDayAdapter<DateTime> {

    @Override
    public DateTime fromDate(Date date, TimeZone timeZone) {
        long dateRawMillis = date.getTime();
        DateTimeZone zone = dateTimeZoneFromTimeZoneSafe(timeZone);
        return new DateTime(dateRawMillis, zone);
    }

    @Override
    public Date toDate(DateTime time, TimeZone timeZone) {
        return time.toDate();
    }

    @Override
    public DateTime fromMillisecondsUTC(long dateRawMillisUTC) {
        return new DateTime(dateRawMillisUTC, DateTimeZone.UTC);
    }

    @Override
    public DateTime fromMillisecondsLocal(long dateRawMillis, long dateOffsetMillis, TimeZone timeZone) {
        // Treats the millis as a UTC instant and only changes the zone it is shown in. For
        // example, 0 ms with a +02:00 zone gives 02:00 local, the same instant.
        return fromMillisecondsUTC(dateRawMillis).withZone(dateTimeZoneFromTimeZoneSafe(timeZone));
    }

    @Override
    public long toMilliseconds(DateTime time) {
        // Keeps the wall-clock fields and reads them as UTC, so the result is local clock time in
        // millis. For example, 10:00 at +02:00 returns 7,200,000 ms more than getMillis().
        return time.withZoneRetainFields(DateTimeZone.UTC).getMillis();
    }

    @Override
    public DateTime fromElapsedSeconds(int elapsed, int year) {
        // 86,400 seconds lands at 00:00 UTC on the second day of the given year.
        return new DateTime(year, 1, 1, 0, 0, 0, 0, DateTimeZone.UTC).plusSeconds(elapsed);
    }

    @Override
    public int toElapsedSeconds(DateTime time, int year) {
        DateTime begin = new DateTime(year, 1, 1, 0, 0, 0, 0, DateTimeZone.UTC);
        // getStandardSeconds drops leftover milliseconds. A time before the year start gives a
        // negative count.
        return (int) new Duration(begin, time).getStandardSeconds();
    }

    @Override
    public void verifyIsUTC(DateTime time, String message) {
        // Compares zone IDs rather than offsets, so a zone that is at offset zero under another ID
        // still fails.
        if (!time.getZone().getID().equals(DateTimeZone.UTC.getID())) {
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public void verifySameTimeZone(DateTime time1, DateTime time2, String message) {
        if (!time1.getZone().getID().equals(time2.getZone().getID())) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Attempts to create an accurate DateTimeZone based on a given TimeZone.
     * If the TimeZone is just a raw GMT offset, it will attempt to instead create an offset
     * DateTimeZone.
     *
     * @param timeZone The TimeZone to convert
     * @return The corresponding, accurate DateTimeZone
     */
    private static DateTimeZone dateTimeZoneFromTimeZoneSafe(TimeZone timeZone) {
        try {
            // Throws IllegalArgumentException when Joda cannot map the zone's ID.
            return DateTimeZone.forTimeZone(timeZone);

        } catch (IllegalArgumentException e) {

            String tzId = timeZone.getID();

            // Falls back only for IDs like "GMT+05:30". A bare "GMT" or any other ID rethrows the
            // original exception.
            if(!tzId.startsWith("GMT") || tzId.length() <= "GMT".length()) {
                throw e;
            }

            // The raw offset leaves out daylight saving; "GMT+05:30" gives 19,800,000 ms.
            int offset = timeZone.getRawOffset();
            return DateTimeZone.forOffsetMillis(offset);
        }
    }
}
