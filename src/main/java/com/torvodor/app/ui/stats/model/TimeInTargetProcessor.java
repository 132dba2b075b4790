/*
 * Turns glucose readings into whole-number percentages for five bands, indexed by the ordinal of
 * GlucoseColors.getState, and forces them to sum to 100.
 */
package com.torvodor.app.ui.stats.model;

import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.ui.widget.mpchart.GlucoseColors;

import org.joda.time.DateTime;

public class TimeInTargetProcessor {

    private TimeInTargetProcessor(){}

    public static final int BIN_LOW = 0;
    public static final int BIN_BELOW_TARGET = 1;
    public static final int BIN_NORMAL = 2;
    public static final int BIN_ABOVE_TARGET = 3;
    public static final int BIN_HIGH = 4;
    private static final int NUMBER_BINS = 5;

    public static int[] calculateRoundedPercents(UserProfile userProfile, Iterable<SensorGlucose<DateTime>> results){
        final int[] bins = new int[5];
        int totalCount = 0;
        for (SensorGlucose<DateTime> result : results){
            // The state's ordinal is used directly as the bin index, so it must be 0 to 4.
            bins[GlucoseColors.getState(result.getGlucoseValue(), userProfile).ordinal()]++;
            totalCount++;
        }

        final int[] percentages = new int[bins.length];
        for (int i = 0; i < bins.length; i++){
            // Multiplying by 100f first makes this a float division; for example, 1 reading out of
            // 3 gives 33.33, which rounds to 33.
            percentages[i] = Math.round(bins[i] * 100f / totalCount);
        }

        // get largest value to add remainder to
        int largest = -1;
        int largestIndex = -1;
        int totalPercentage = 0;
        for (int i = 0; i < percentages.length; i++){
            totalPercentage += percentages[i];
            largest = Math.max(largest, percentages[i]);
            // On ties the later index wins, because an equal value also updates it; percentages 0,
            // 0, 33, 33, 33 pick index 4.
            if (largest == percentages[i]){
                largestIndex = i;
            }
        }

        // Round off errors check (100 - total)
        final int delta = 100 - totalPercentage;
        // The rounding shortfall or excess goes to the largest bin. Continuing the example, 33 +
        // 33 + 33 = 99, so index 4 becomes 34.
        percentages[largestIndex] += delta;

        return percentages;
    }
}
