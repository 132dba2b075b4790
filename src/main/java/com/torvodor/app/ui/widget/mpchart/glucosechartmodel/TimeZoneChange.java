/*
 * Describes a time zone change between two instants. The constructor asks AppDateTimeUtils once
 * for the change in minutes and splits it into an hour part and a minute part. The getters build
 * display pieces from those parts: a sign, absolute values, each instant's zone short name and a
 * signed, abbreviated duration. The Context is kept only to format that duration.
 */
package com.torvodor.app.ui.widget.mpchart.glucosechartmodel;

import android.content.Context;

import com.torvodor.app.util.AppDateTimeUtils;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Represents a time zone change that occurred some time between 'from' and 'to' date/times.
 */
public class TimeZoneChange {

    private int totalOffsetAsMinutes = 0;
    private int offsetHoursPortion = 0;
    private int offsetMinutesPortion = 0;

    public final DateTime fromDateTime;
    public final DateTime toDateTime;
    private Context context;

    public TimeZoneChange(DateTime fromDateTime, DateTime toDateTime, Context context) {
        this.fromDateTime = fromDateTime;
        this.toDateTime = toDateTime;
        this.context = context;

        totalOffsetAsMinutes = AppDateTimeUtils.getTimeZoneChangeAsOffsetInMinutes(fromDateTime, toDateTime);

        // Java integer division and remainder truncate toward zero, so both parts keep the sign of
        // the total: -330 minutes gives -5 hours and -30 minutes.
        offsetHoursPortion = totalOffsetAsMinutes / 60;
        offsetMinutesPortion = totalOffsetAsMinutes % 60;
    }

    public int getOffsetHoursPortion() {
        return offsetHoursPortion;
    }

    public int getOffsetMinutesPortion() {
        return offsetMinutesPortion;
    }

    public int getOffsetHoursPortionAsAbsoluteValue() {
        return Math.abs(offsetHoursPortion);
    }

    public int getOffsetMinutesPortionAsAbsoluteValue() {
        return Math.abs(offsetMinutesPortion);
    }

    /**
     * The hour part decides the sign, and the minute part is checked only when the hour part is
     * zero. So -30 minutes gives "-", and no change gives "".
     */
    public String getPlusOrMinusSign() {
        if (offsetHoursPortion > 0) {
            return "+";
        }
        else if (offsetHoursPortion < 0) {
            return "-";
        }
        else {
            if (offsetMinutesPortion > 0) {
                return "+";
            }
            else if (offsetMinutesPortion < 0) {
                return "-";
            }
            return "";
        }
    }

    public String getTimeFromShortName() {
        return getShortName(fromDateTime);
    }

    public String getTimeToShortName() {
        return getShortName(toDateTime);
    }

    private String getShortName(DateTime dateTime) {
        Long millis = dateTime.getMillis();
        // The short name is looked up at the instant itself, so a zone reports its daylight-saving
        // name when that applies at that time.
        return dateTime.getZone().getShortName(millis);
    }

    public String getTimeZoneChangeAsFormattedString() {
        return getPlusOrMinusSign() + AppDateTimeUtils.formatDurationAbbrevHoursMins(context, Duration.standardMinutes(Math.abs(totalOffsetAsMinutes)));
    }

}
