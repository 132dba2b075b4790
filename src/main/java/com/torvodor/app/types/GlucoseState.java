package com.torvodor.app.types;

import com.torvodor.app.core.AppConstants;
import com.torvodor.app.formatters.GlucoseFormatter;

import org.apache.commons.lang3.Range;
import org.apache.commons.math3.util.Precision;

public enum GlucoseState {
    LOW,
    DANGER_LOW,
    BELOW_TARGET,
    NORMAL,
    ABOVE_TARGET,
    DANGER_HIGH,
    HIGH,
    NONE,
    ;

    /**
     * get the {@link GlucoseState} that the given glucose bar sits in
     *
     * @param glucose         glucose value to check
     * @param glucoseTarget   target range for glucose
     * @param glucoseDisplay  unit to display glucose in
     * @return                threshold zone of the glucose
     */
    public static GlucoseState getState(double glucose, Range<Float> glucoseTarget, GlucoseUnit glucoseDisplay) {
        final float low = glucoseTarget.getMinimum(),
                high = glucoseTarget.getMaximum();

        return getState(glucose, low, high, glucoseDisplay);
    }

    /**
     * get the {@link GlucoseState} that the given glucose bar sits in
     *
     * @param glucose         glucose value to check
     * @param low             minimum of the glucose target
     * @param high            maximum of the glucose target
     * @param glucoseDisplay  unit to display glucose in
     * @return                threshold zone of the glucose
     */
    public static GlucoseState getState(double glucose, double low, double high, GlucoseUnit glucoseDisplay) {
        // The bounds and the reading are converted to the display unit and rounded to one decimal
        // before comparing. If the reading and the high bound both show as 10.0, the reading is
        // NORMAL even when its raw value is slightly higher.
        final double convertedLow = Precision.round(GlucoseFormatter.convert(low, glucoseDisplay), 1),
                convertedHigh = Precision.round(GlucoseFormatter.convert(high, glucoseDisplay), 1),
                convertedGlucose = Precision.round(GlucoseFormatter.convert(glucose, glucoseDisplay), 1);

        // The fixed cut-offs 40, 70, 240 and 500 test the raw, unconverted glucose, and their
        // order decides the result. Under 70 is always LOW or DANGER_LOW, whatever the target. A
        // reading inside a target that extends above 240 stays NORMAL. Negative input gives NONE.
        return (glucose < 0) ? NONE :
                (glucose < AppConstants.Glucose.SENSOR_MIN) ? LOW :
                        (glucose < AppConstants.Glucose.DANGER_LOW) ? DANGER_LOW :
                                (convertedGlucose < convertedLow) ? BELOW_TARGET :
                                        (convertedGlucose <= convertedHigh) ? NORMAL :
                                                (glucose <= AppConstants.Glucose.DANGER_HIGH) ? ABOVE_TARGET :
                                                        (glucose <= AppConstants.Glucose.SENSOR_MAX) ? DANGER_HIGH : HIGH;
    }
}
