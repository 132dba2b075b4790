/*
 * Collects the glucose readings that fall in one hour-of-day slot, keeping their values in
 * ascending order and recording which calendar dates contributed. A bin counts as sufficient once
 * it has both enough distinct dates and enough values for the configured minimum number of days.
 */
package com.torvodor.app.ui.widget.mpchart.dailypatterns.model;

import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class AGPBin {

    // minimum number of values per required day for the bin to be sufficient
    private static final int MINIMUM_POINTS_PER_DAY_AVERAGE = 2;
    private final List<Double> values = new ArrayList<>();
    private final Set<LocalDate> uniqueDates = new HashSet<>();
    double sum;

    private final int minimumDaysOfData;

    public AGPBin(int minimumDaysOfData) {
        this.minimumDaysOfData = minimumDaysOfData;
    }

    public void addReading(SensorGlucose<DateTime> value) {
        addValue(value.getGlucoseValue());
        // The date is shifted 30 minutes forward so that a reading at 23:45, which is rounded into
        // the next hour's bin, is also counted on the next day's date.
        uniqueDates.add(value.getTimestampLocal().plusMinutes(30).withTimeAtStartOfDay().toLocalDate());
        sum += value.getGlucoseValue();
    }

    public void addValue(double value) {
        this.values.add(value);
        // The list is re-sorted on each insert so that getValues always returns values in
        // ascending order.
        Collections.sort(values);
    }

    public boolean isSufficient() {
        // For example, a minimum of 5 days needs at least 5 distinct dates and at least 10 values.
        return uniqueDates.size() >= minimumDaysOfData &&
                this.values.size() >= minimumDaysOfData * MINIMUM_POINTS_PER_DAY_AVERAGE;
    }

    public List<Double> getValues() {
        return values;
    }
}
