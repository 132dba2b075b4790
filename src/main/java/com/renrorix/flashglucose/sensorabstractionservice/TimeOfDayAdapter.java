package com.renrorix.flashglucose.sensorabstractionservice;

import java.util.Date;
import java.util.TimeZone;

/**
 * Converts between the caller's timestamp type {@code T} and the representations the service
 * works with. The service checks an implementation when it is constructed.
 *
 * @param <T> the timestamp type handed to and returned by the service
 */
public interface TimeOfDayAdapter<T> {

    /**
     * The instant {@code date}, as a timestamp in {@code timeZone}.
     */
    T fromDate(Date date, TimeZone timeZone);

    /**
     * The instant of {@code time}, which is in {@code timeZone}.
     */
    Date toDate(T time, TimeZone timeZone);

    /**
     * A UTC timestamp from milliseconds since the epoch.
     */
    T fromMillisecondsUTC(long dateRawMillisUTC);

    /**
     * A local timestamp in {@code timeZone}, from its UTC milliseconds and its local clock
     * milliseconds.
     */
    T fromMillisecondsLocal(long dateRawMillis, long dateOffsetMillis, TimeZone timeZone);

    /**
     * The clock time of {@code time} as milliseconds, whatever its time zone: the same clock time
     * in two zones gives the same value.
     */
    long toMilliseconds(T time);

    /**
     * A UTC timestamp {@code elapsed} seconds after the start of {@code year}.
     */
    T fromElapsedSeconds(int elapsed, int year);

    /**
     * Whole seconds from the start of {@code year} (UTC) to the instant of {@code time}.
     */
    int toElapsedSeconds(T time, int year);

    /**
     * Throws IllegalArgumentException with {@code message} when {@code time} is not in UTC.
     */
    void verifyIsUTC(T time, String message);

    /**
     * Throws IllegalArgumentException with {@code message} when the two timestamps are in
     * different time zones.
     */
    void verifySameTimeZone(T time1, T time2, String message);
}
