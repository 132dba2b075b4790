/*
 * Static Joda-Time helpers: the current time in the zone reported by a TimeOsFunctions,
 * abbreviated duration strings from pluralized app resources, zone offset changes and midpoints,
 * and range checks by instant or by wall-clock time. It also holds comparators that sort notes and
 * sensor readings ascending or descending. The ClockDateTime comparators compare local clock
 * readings and ignore zones, while the TimestampUtc ones compare instants.
 */
package com.torvodor.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.torvodor.app.R;
import com.torvodor.app.database.NoteEntity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.ReadableDuration;

import timber.log.Timber;

/**
 * Utilities for working with DateTime objects.
 */
public class AppDateTimeUtils {

    /**
     * One minute in milliseconds, 60 × 1000 = 60,000.
     */
    public static final long PADDING_MILLIS = 60 * 1000;    // 1 min.

    /**
     * Create a new DateTime that represents the current system time, set to
     * the current time zone.
     *
     * @param timeOsFunctions the TimeOsFunctions implementation being used
     * @return a new DateTime with the TimeZone of the current time zone
     */
    public static DateTime now(@NonNull TimeOsFunctions timeOsFunctions) {
        // The instant comes from getCurrentTime and only the zone is replaced, so the millisecond
        // value is unchanged.
        return new DateTime(timeOsFunctions.getCurrentTime()).
                withZone(DateTimeZone.forTimeZone(timeOsFunctions
                .getCurrentTimeZone()));
    }

    public static DateTimeZone currentDateTimeZone(
            @NonNull TimeOsFunctions timeOsFunctions) {

        return DateTimeZone.forTimeZone(timeOsFunctions
                .getCurrentTimeZone());
    }

    public static CharSequence formatDurationAbbrev(Context context,
            ReadableDuration duration) {

        Resources r = context.getResources();

        // getStandard values are totals, not remainders, so the largest nonzero unit wins: 5,400
        // seconds gives hours 1 and shows only the hour, 90 seconds shows one minute, and anything
        // under one second falls through with seconds 0.
        Duration standardDuration = duration.toDuration();
        int hours = (int) standardDuration.getStandardHours();
        int minutes = (int) standardDuration.getStandardMinutes();
        int seconds = (int) standardDuration.getStandardSeconds();

        if (hours != 0) {
            return r.getQuantityString(R.plurals.abbrevDurationHrs, hours,
                    hours);
        } else if (minutes != 0) {
            return r.getQuantityString(R.plurals.abbrevDurationMins, minutes,
                    minutes);
        } else {
            return r.getQuantityString(R.plurals.abbrevDurationSecs, seconds,
                    seconds);
        }
    }

    public static CharSequence formatDurationAbbrevHoursMins(Context context,
            ReadableDuration duration) {

        Resources r = context.getResources();

        Duration standardDuration = duration.toDuration();
        int hours = (int) standardDuration.getStandardHours();
        // Minutes are the remainder after whole hours: 150 minutes gives hours 2 and minutes 30,
        // which durationHourMinuteConcatenate joins; 120 minutes shows only hours, and 45 minutes
        // shows only minutes.
        int minutes = (int) standardDuration.minus(Duration.standardHours(hours))
                .getStandardMinutes();

        if (hours > 0) {
            if (minutes > 0) {
                return r.getString(
                        R.string.durationHourMinuteConcatenate,
                        r.getQuantityString(R.plurals.abbrevDurationHrs, hours,
                                hours),
                        r.getQuantityString(R.plurals.abbrevDurationMins, minutes,
                                minutes));
            } else {
                return r.getQuantityString(R.plurals.abbrevDurationHrs, hours,
                        hours);
            }
        } else {
            // Also reached with zero hours and zero minutes, so a duration under one minute is
            // formatted as 0 minutes.
            return r.getQuantityString(R.plurals.abbrevDurationMins, minutes,
                    minutes);
        }
    }

    public static int getTimeZoneChangeAsOffsetInMinutes(DateTime time1,
                                                         DateTime time2) {

        DateTimeZone zone1 = time1.getZone();
        DateTimeZone zone2 = time2.getZone();

        Timber.v("zone2.getOffset(time2)==%s && zone1.getOffset(" +
                "time1)==%s", zone2.getOffset(time2), zone1.getOffset(time1));

        // Each zone's offset is taken at its own instant, so daylight-saving shifts count; offsets
        // of 3,600,000 ms and 7,200,000 ms give (7,200,000 − 3,600,000) / 60,000 = 60, positive
        // when time2's zone is ahead.
        return (zone2.getOffset(time2) - zone1.getOffset(time1)) / (1000 * 60);
    }

    public static DateTime getMiddlePoint(DateTime time1, DateTime time2) {

        final long millis1 = time1.getMillis();
        // Half the signed span is added to time1, so the result keeps time1's zone and works
        // whichever argument is later; integer division drops an odd millisecond, e.g. a 1,001 ms
        // span adds 500.
        long span = (time2.getMillis() - millis1) / 2;
        return time1.plusMillis((int) span);
    }

    public static boolean isInRange(DateTime startUtc, DateTime endUtc,
            TimestampType timeStampType, DateTime targetUtc) {

        // Both bounds are inclusive in either mode; a null TimestampType throws
        // NullPointerException from the switch.
        switch (timeStampType) {
        case UTC:
            if (targetUtc.isBefore(startUtc)) {
                return false;
            }
            if (targetUtc.isAfter(endUtc)) {
                return false;
            }
            return true;

        case LOCAL:
            // LOCAL compares each value's wall-clock reading in its own zone, so 10:00 at UTC+2
            // counts as later than 09:00 at UTC+0 even though it is the earlier instant.
            if (targetUtc.toLocalDateTime().isBefore(startUtc.toLocalDateTime())) {
                    return false;
            }
            if (targetUtc.toLocalDateTime().isAfter(endUtc.toLocalDateTime())) {
                return false;
            }
            return true;
        }

        // Reached only for a TimestampType constant other than UTC and LOCAL.
        return false;
    }

    /**
     * @param value1 to compare
     * @param value2 to compare
     */
    public static int compareNoteEntityByClockDateTimeAsc(
            NoteEntity value1, NoteEntity value2) {

        // Orders by local clock time and ignores zones; equal clock readings return 0 even when
        // the instants differ.
        if (value1.getEntryDateTime().toLocalDateTime()
                .isBefore(value2.getEntryDateTime().toLocalDateTime())) {
            return -1;
        } else if (value1.getEntryDateTime()
                .toLocalDateTime()
                .isAfter(value2.getEntryDateTime().toLocalDateTime())) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * @param value1 to compare
     * @param value2 to compare
     */
    public static int compareNoteEntityByClockDateTimeDesc(
            NoteEntity value1, NoteEntity value2) {

        // The signs are swapped from the ascending version, so later clock times sort first.
        if (value1.getEntryDateTime().toLocalDateTime()
                .isBefore(value2.getEntryDateTime().toLocalDateTime())) {
            return 1;
        } else if (value1.getEntryDateTime()
                .toLocalDateTime()
                .isAfter(value2.getEntryDateTime().toLocalDateTime())) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * @param value1 to compare
     * @param value2 to compare
     */
    public static int compareSensorGlucoseByClockDateTimeAsc(
            SensorGlucose<DateTime> value1,
            SensorGlucose<DateTime> value2) {

        // Uses the clock reading of the local timestamp, not the UTC one, so readings taken across
        // a zone change sort by displayed time.
        if (value1.getTimestampLocal().toLocalDateTime()
                .isBefore(value2.getTimestampLocal().toLocalDateTime())) {
            return -1;
        } else if (value1.getTimestampLocal()
                .toLocalDateTime()
                .isAfter(value2.getTimestampLocal().toLocalDateTime())) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * @param value1 to compare
     * @param value2 to compare
     */
    public static int compareSensorGlucoseByClockDateTimeDesc(
            SensorGlucose<DateTime> value1,
            SensorGlucose<DateTime> value2) {

        // Reverse of the ascending clock comparator: an earlier clock time returns 1.
        if (value1.getTimestampLocal().toLocalDateTime()
                .isBefore(value2.getTimestampLocal().toLocalDateTime())) {
            return 1;
        } else if (value1.getTimestampLocal()
                .toLocalDateTime()
                .isAfter(value2.getTimestampLocal().toLocalDateTime())) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * @param value1 to compare
     * @param value2 to compare
     */
    public static int compareSensorGlucoseByTimestampUtcAsc(
            SensorGlucose<DateTime> value1,
            SensorGlucose<DateTime> value2) {

        // Compares instants, so the zones of the two UTC timestamps do not affect the order.
        if (value1.getTimestampUTC().isBefore(value2.getTimestampUTC())) {
            return -1;
        } else if (value1.getTimestampUTC().isAfter(value2.getTimestampUTC())) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * @param value1 to compare
     * @param value2 to compare
     */
    public static int compareSensorGlucoseByTimestampUtcDesc(
            SensorGlucose<DateTime> value1,
            SensorGlucose<DateTime> value2) {

        // Descending by instant; equal instants return 0.
        if (value1.getTimestampUTC().isBefore(value2.getTimestampUTC())) {
            return 1;
        } else if (value1.getTimestampUTC().isAfter(value2.getTimestampUTC())) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Private so the static helpers cannot be instantiated.
     */
    private AppDateTimeUtils() {}
}
