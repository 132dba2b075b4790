package com.torvodor.app.ui.stats;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.torvodor.app.ui.widget.TimeZoneMode;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;

import timber.log.Timber;

/**
 * Calculate the start and end times for a chart's data. Supports the following based on whether a
 * start, end, both start and end times, or one of start or end times with a day length are given:
 * 1. start time and end time: given start and end times with ability to add the whole day(s).
 * 2. end time with day length: calculate start time using day length.
 * 3. start time with day length: calculate end time using day length.
 *
 */
public class ChartTimeSpan {

    /**
     * Bit flags, combined with |. USE_WHOLE_DAYS snaps the start to 00:00:00.000 and the end to
     * 23:59:59.999. Each USE_EXTENDED_* flag widens only the historic loading window, by 30
     * minutes at its end.
     */
    public static final int USE_TIME_AS_GIVEN = 0;
    public static final int USE_WHOLE_DAYS = 1;
    public static final int USE_EXTENDED_START = 1 << 1;
    public static final int USE_EXTENDED_END = 1 << 2;
    public static final int USE_EXTENDED = USE_EXTENDED_START | USE_EXTENDED_END;

    public final Period daysToLoad;
    protected static final org.joda.time.Period NO_TIME = Period.days(0);           // 0 days
    protected static final org.joda.time.Period ONE_DAY = Period.days(1);           // 1 day
    protected static final org.joda.time.Period ONE_WEEK = Period.days(7);           // 7 days
    protected static final org.joda.time.Period TWO_WEEKS = Period.days(14);        // 14 days
    protected static final org.joda.time.Period THIRTY_DAYS = Period.days(30);      // 30 days
    protected static final org.joda.time.Period NINETY_DAYS = Period.days(90);      // 90 days

    private enum TimeShift { FROM_START, FROM_END }
    private enum DateType { START, END }

    private TimeZoneMode zoneMode = TimeZoneMode.UTC_AS_LOCAL;
    private DateTime perceivedStartTime;
    private final DateTime historicDataLoadingStartTime;
    private final DateTime realTimeDataLoadingStartTime;
    private DateTime perceivedEndTime;
    private final DateTime historicDataLoadingEndTime;
    private final DateTime realTimeDataLoadingEndTime;

    /**
     * Create a ChartTimeSpan with the given DateTime values.
     *
     * @param givenStartTime The start time or null.
     * @param givenEndTime The end time or null.
     * @param daysToLoad The amount of days to load based on given either an start or end date.
     * @param calcOptions Options for calculating the correct time given options.  Usually one of
     * {@link ChartTimeSpan#USE_TIME_AS_GIVEN} or {@link ChartTimeSpan#USE_WHOLE_DAYS}.
     */
    public ChartTimeSpan(@Nullable DateTime givenStartTime, @Nullable DateTime givenEndTime,
                         @Nullable Period daysToLoad, int calcOptions, TimeZoneMode zoneMode) {
        // Both perceived times must end up non-null. With no start and no daysToLoad,
        // perceivedStartTime stays null and the minusMinutes call below throws.
        this.perceivedStartTime = calcDateTime(givenStartTime, calcOptions, DateType.START);
        this.perceivedEndTime = calcDateTime(givenEndTime, calcOptions, DateType.END);

        this.daysToLoad = daysToLoad;

        // When one end is given with a day count, the other end is derived from it. Example: an
        // end on day D, 14 days and USE_WHOLE_DAYS give a start of D minus 13 days at 00:00. That
        // covers 14 calendar days, D included.
        if (givenEndTime != null && givenStartTime == null && daysToLoad != null) {
            this.perceivedStartTime = calcDateTime(givenEndTime, daysToLoad, calcOptions, TimeShift.FROM_END);
        } else if (givenEndTime == null && givenStartTime != null && daysToLoad != null) {
            this.perceivedEndTime = calcDateTime(givenStartTime, daysToLoad, calcOptions, TimeShift.FROM_START);
        } // we have both start and end or neither: use the given values as start and end times

        // The historic window may extend 30 minutes past each perceived end. The real-time window
        // always equals the perceived span.
        this.historicDataLoadingEndTime = this.perceivedEndTime.plusMinutes((calcOptions & USE_EXTENDED_END) > 0 ? 30 : 0);
        this.historicDataLoadingStartTime = this.perceivedStartTime.minusMinutes((calcOptions & USE_EXTENDED_START) > 0 ? 30 : 0);
        this.realTimeDataLoadingEndTime =this.perceivedEndTime;
        this.realTimeDataLoadingStartTime = this.perceivedStartTime;
        this.zoneMode = zoneMode;
        Timber.i("Constructor: this.perceivedStartTime==" + perceivedStartTime + " && this.perceivedEndTime==" + perceivedEndTime);
        Timber.i("Constructor: this.historicDataLoadingStartTime==" + historicDataLoadingStartTime + " && this.historicDataLoadingEndTime==" + historicDataLoadingEndTime);

    }

    /**
     * With USE_WHOLE_DAYS, one day is taken back so the count includes the base day. Example:
     * start day D plus 7 days minus 1 gives day D+6, then 23:59:59.999. If the shift would land on
     * the wrong side of baseTime, as with a zero period, baseTime is kept.
     */
    private DateTime calcDateTime(@Nullable DateTime baseTime, @NonNull Period period,
                                  int options, TimeShift shift) {
        Period minusNumericDay = ((options & USE_WHOLE_DAYS) > 0) ? ONE_DAY : NO_TIME;
        Period plusNumericDay = ((options & USE_WHOLE_DAYS) > 0) ? ONE_DAY : NO_TIME;
        DateType dateType;
        switch (shift) {
            case FROM_START:
                // baseTime must be non-null on both paths. The constructor only calls this with a
                // non-null given time.
                DateTime time = baseTime.plus(period).minus(minusNumericDay);
                // if the start time is after the end time, then don't add the period and instead use the given date
                if (!baseTime.isAfter(time)) {
                    baseTime = time;
                }
                dateType = DateType.END;
                break;

            case FROM_END:
            default:
                DateTime newStartTime = baseTime.minus(period).plus(plusNumericDay);
                // if, once we subtract the period, the start time is after the given end time, then don't subtract
                if (!newStartTime.isAfter(baseTime)) {
                    baseTime = newStartTime;
                }
                dateType = DateType.START;
                break;
        }
        return calcDateTime(baseTime, options, dateType);
    }

    /**
     * date is returned unchanged, null included, unless USE_WHOLE_DAYS is set.
     */
    private DateTime calcDateTime(@Nullable DateTime date, int options, DateType dateType) {

        if (date != null && (options & USE_WHOLE_DAYS) > 0) {
            switch (dateType) {
                case START:
                    date = date.withTimeAtStartOfDay();  // 00:00:00.000
                    break;

                case END:
                default:
                    date = date.withTime(23, 59, 59, 999);
                    break;
            }
        }
        return date;
    }

    public DateTime getHistoricDataLoadingEndTime() {
        return getTime(this.historicDataLoadingEndTime);
    }

    public DateTime getHistoricDataLoadingStartTime() {
        return getTime(this.historicDataLoadingStartTime);
    }

    public DateTime getRealTimeDataLoadingEndTime() {
        return getTime(this.realTimeDataLoadingEndTime);
    }

    public DateTime getRealTimeDataLoadingStartTime() {
        return getTime(this.realTimeDataLoadingStartTime);
    }

    public TimestampType getTimestampType() {
        // Every mode other than LOCAL reports UTC, including the default UTC_AS_LOCAL.
        return (TimeZoneMode.LOCAL != this.zoneMode)? TimestampType.UTC: TimestampType.LOCAL;
    }

    public DateTime getPerceivedEndTime() {
        return getTime(this.perceivedEndTime);
    }

    public DateTime getPerceivedStartTime() {
        return getTime(this.perceivedStartTime);
    }

    private DateTime getTime(DateTime time) {
        // In non-LOCAL modes the same instant is returned in the UTC zone, so its field values
        // change. A null time throws here.
        return (TimeZoneMode.LOCAL != this.zoneMode)? time.withZone(DateTimeZone.UTC):time;
    }

}
