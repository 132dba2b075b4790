/*
 * Holds 24 hourly AGPBin buckets and fills them from a set of sensor readings. setData rebuilds
 * the buckets, rounds each reading's local time to the nearest hour to pick its bin, and records
 * the span of calendar days the readings cover. get wraps its index by 24, so hour 24 is the same
 * bin as hour 0.
 */
package com.torvodor.app.ui.widget.mpchart.dailypatterns.model;

import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.torvodor.app.database.SensorReadingsSet;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class AGPBinList extends ArrayList<AGPBin> {
    private static final int HOURS = 24;
    private int totalDayCount;
    private final int minimumNumberOfDaysRequired;

    public AGPBinList(int minimumNumberOfDaysRequired) {
        super(HOURS);
        this.minimumNumberOfDaysRequired = minimumNumberOfDaysRequired;
    }

    public AGPBinList(SensorReadingsSet data, int minimumNumberOfDaysRequired) {
        this(minimumNumberOfDaysRequired);
        setData(data);
    }

    public void setData(SensorReadingsSet data) {
        // Clearing and recreating the bins lets setData be called again without mixing in readings
        // from an earlier set.
        this.clear();
        for (int i = 0; i < HOURS; i++) {
            this.add(new AGPBin(minimumNumberOfDaysRequired));
        }

        // The set must not be empty, because first() and last() seed the range; the loop below
        // still widens it if a reading lies outside those endpoints.
        LocalDate first = data.first().getTimestampLocal().toLocalDate();
        LocalDate last = data.last().getTimestampLocal().toLocalDate();
        for (SensorGlucose<DateTime> entry : data) {
            DateTime dateTime = entry.getTimestampLocal();
            // readings are assigned to the nearest hour
            int index = (dateTime.getHourOfDay() + (dateTime.getMinuteOfHour() < 30 ? 0 : 1)) % HOURS;
            // For example, 14:29 goes to bin 14, 14:30 goes to bin 15, and 23:45 becomes 24, which
            // wraps to bin 0.
            this.get(index).addReading(entry);

            LocalDate current = dateTime.toLocalDate();
            if (current.isBefore(first)) {
                first = current;
            } else if (current.isAfter(last)) {
                last = current;
            }
        }

        // The count includes both end dates: readings all on one date give 1, and readings spread
        // over three consecutive dates give 3.
        totalDayCount = Days.daysBetween(first, last).getDays() + 1;
    }

    @Override
    public AGPBin get(int index) {
        return super.get(index % HOURS);
    }

    public int getTotalDayCount() {
        return totalDayCount;
    }
}
