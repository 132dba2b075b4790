/*
 * Builds the descending lists of alarm thresholds a picker offers, in mg/dL or mmol/L, for the low
 * or the high alarm.
 */
package com.torvodor.app.ui.alarm;

import java.util.ArrayList;
import java.util.List;

public class GlucoseAlarmValues {

    /**
     * mmol/L bounds are kept in tenths so the list is built with integer steps and each item is
     * divided by ten once. This avoids the drift that repeated subtraction of 0.1 would cause.
     */
    private static final int MMOL_HIGH_GLUCOSE_MAX_VALUE_X10 = 222;
    private static final int MMOL_HIGH_GLUCOSE_MIN_VALUE_X10 = 67;
    private static final int MMOL_HIGH_GLUCOSE_INCREMENT_X10 = 1;

    private static final int MMOL_LOW_GLUCOSE_MAX_VALUE_X10 = 56;
    private static final int MMOL_LOW_GLUCOSE_MIN_VALUE_X10 = 33;
    private static final int MMOL_LOW_GLUCOSE_INCREMENT_X10 = 1;

    private static final int MG_DL_HIGH_GLUCOSE_MAX_VALUE = 400;
    private static final int MG_DL_HIGH_GLUCOSE_MIN_VALUE = 120;
    private static final int MG_DL_HIGH_GLUCOSE_INCREMENT = 10;

    private static final int MG_DL_LOW_GLUCOSE_MAX_VALUE = 100;
    private static final int MG_DL_LOW_GLUCOSE_MIN_VALUE = 60;
    private static final int MG_DL_LOW_GLUCOSE_INCREMENT = 5;


    /**
     * Counts from max down to min by the increment, with both ends included. Low gives 100, 95,
     * ..., 60 (9 values); high gives 400, 390, ..., 120 (29 values).
     */
    public static List<Integer> getMgPerDlGlucoseValues(boolean isLowGlucose) {
        List<Integer> values = new ArrayList<>();

        int min = isLowGlucose ? MG_DL_LOW_GLUCOSE_MIN_VALUE : MG_DL_HIGH_GLUCOSE_MIN_VALUE;
        int max = isLowGlucose ? MG_DL_LOW_GLUCOSE_MAX_VALUE : MG_DL_HIGH_GLUCOSE_MAX_VALUE;
        int increment = isLowGlucose ? MG_DL_LOW_GLUCOSE_INCREMENT : MG_DL_HIGH_GLUCOSE_INCREMENT;

        int i = max;
        while (i >= min) {
            values.add(i);
            i -= increment;
        }
        return values;
    }

    /**
     * Steps down by one tenth. Low gives 5.6 down to 3.3 (24 values); high gives 22.2 down to 6.7
     * (156 values).
     */
    public static List<Double> getMmolPerLGlucoseValues(boolean isLowGlucose) {
        List<Double> values = new ArrayList<>();

        int min = isLowGlucose ? MMOL_LOW_GLUCOSE_MIN_VALUE_X10 : MMOL_HIGH_GLUCOSE_MIN_VALUE_X10;
        int max = isLowGlucose ? MMOL_LOW_GLUCOSE_MAX_VALUE_X10 : MMOL_HIGH_GLUCOSE_MAX_VALUE_X10;

        int i = max;
        while (i >= min) {
            values.add(i / 10.0d);
            i--;
        }

        return values;
    }
}
