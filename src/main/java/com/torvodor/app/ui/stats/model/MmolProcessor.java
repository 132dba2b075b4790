/*
 * Snaps a mg/dL glucose value to the nearest value that can be shown in mmol/L. It converts to
 * approximate mmol/L, rounds to one decimal place and converts back, so the result is still in
 * mg/dL. getRoundingPrecision gives zero decimals for mg/dL and one for any other unit.
 */
package com.torvodor.app.ui.stats.model;

import com.torvodor.app.types.GlucoseUnit;

import org.apache.commons.math3.util.Precision;

public class MmolProcessor {

    private MmolProcessor(){}

    public static double roundToMmol(double glucoseValue){
        final GlucoseUnit fromUnit = GlucoseUnit.MG_PER_DECILITER;
        final GlucoseUnit toUnit = GlucoseUnit.MMOL_PER_LITER_APPROXIMATE;

        final double inMmol = toUnit.convert(glucoseValue, fromUnit);
        final double rounded = Precision.round(inMmol, getRoundingPrecision(toUnit));
        return fromUnit.convert(rounded, toUnit);
    }

    public static int getRoundingPrecision(GlucoseUnit units){
        return units == GlucoseUnit.MG_PER_DECILITER ? 0 : 1;
    }
}
