/*
 * Formats glucose values that are stored in mg/dL for display in the user's chosen unit, acting as
 * a java.text.NumberFormat. The injected Provider is queried on every call, so a change of unit
 * affects the next format without rebuilding the formatter. Each instance format method converts
 * the value first, then delegates to the static getFormat for that unit. The static helpers also
 * serve callers that pass the unit explicitly, such as ObservableGlucoseFormatter.
 */
package com.torvodor.app.formatters;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.types.GlucoseUnit;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.ObjectUtils;

public class GlucoseFormatter extends NumberFormat {
    private final Provider<GlucoseUnit> units;

    /**
     * Stores the Provider itself rather than one unit value, so the unit is read fresh on each
     * call.
     */
    @Inject public GlucoseFormatter(Provider<GlucoseUnit> units) {
        this.units = units;
    }

    public @StringRes int units() {
        return format(units.get());
    }

    public double convert(@Nullable Number mgPerDeciLiter) {
        return convert(mgPerDeciLiter, units.get());
    }

    /**
     * The inherited format(double) and format(Object) entry points route here, so they also
     * convert from mg/dL before formatting.
     */
    @Override public StringBuffer format(double mgPerDeciLiter, StringBuffer buffer, FieldPosition field) {
        return getFormat(units.get()).format(convert(mgPerDeciLiter), buffer, field);
    }

    @Override public StringBuffer format(long mgPerDeciLiter, StringBuffer buffer, FieldPosition field) {
        return getFormat(units.get()).format(convert(mgPerDeciLiter), buffer, field);
    }

    static public final int MG_PER_DECILITER_PRECISION = 1;
    static public final double MMOL_PER_LITER_PRECISION = 0.1;

    /**
     * Returns the size of one display step in the current unit: 0.1 for either mmol/L unit, and 1
     * for mg/dL or a null unit.
     */
    public double getPrecision() {
        switch (ObjectUtils.defaultIfNull(units.get(), GlucoseUnit.MG_PER_DECILITER )) {
            case MMOL_PER_LITER:
            case MMOL_PER_LITER_APPROXIMATE: return MMOL_PER_LITER_PRECISION;

            case MG_PER_DECILITER:
            default: return (double)MG_PER_DECILITER_PRECISION;
        }
    }

    /**
     * Converts the value to the display unit and then adds one display step. Only the sign of
     * directionNotMagnitude is used, so -3 and -1 both subtract one step and 0 adds nothing. In
     * mg/dL a positive direction adds 1; in mmol/L it adds 0.1, and the sum is printed with one
     * decimal.
     */
    public String offsetAndFormat(long mgPerDeciLiter, int directionNotMagnitude) {
        final double oneUnitInMgPerDeciLiter = getPrecision() * Math.signum(directionNotMagnitude);
        return getFormat(units.get()).format(convert(mgPerDeciLiter) + oneUnitInMgPerDeciLiter);
    }

    @Override public Number parse(String string, ParsePosition position) {
        throw new NotImplementedException("No need for parsing");
    }

    /**
     * With no unit, the value is returned unchanged as a double, and a null value becomes 0.0.
     * Otherwise the conversion from mg/dL is done by GlucoseUnit.convert.
     */
    static public double convert(@Nullable Number mgPerDeciLiter, @Nullable GlucoseUnit units) {
        if (units == null)
            return mgPerDeciLiter == null ? 0.0 : mgPerDeciLiter.doubleValue();

        return units.convert(mgPerDeciLiter, GlucoseUnit.MG_PER_DECILITER);
    }

    static public String format(@Nullable Number mgPerDeciLiter, @Nullable GlucoseUnit units) {
        return getFormat(units).format(convert(mgPerDeciLiter, units));
    }

    /**
     * Builds a new default-locale format on each call. Integer output for mg/dL uses the half-even
     * rounding of getIntegerInstance, so 120.5 gives "120" and 121.5 gives "122".
     */
    static public NumberFormat getFormat(@Nullable GlucoseUnit units) {
        switch (ObjectUtils.defaultIfNull(units, GlucoseUnit.MG_PER_DECILITER )) {
            case MMOL_PER_LITER:
            case MMOL_PER_LITER_APPROXIMATE:
                // always exactly one digit after the decimal point,
                // e.g. 1.0, 0.1, 33.3
                final NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMinimumFractionDigits(1);
                numberFormat.setMaximumFractionDigits(1);
                return numberFormat;

            case MG_PER_DECILITER:
            default:
                return NumberFormat.getIntegerInstance();
        }
    }

    /**
     * Like the other unit-label helpers below, this treats a null unit as mg/dL and groups both
     * mmol/L variants under one label.
     */
    static public @StringRes int format(@Nullable GlucoseUnit units) {
        switch (ObjectUtils.defaultIfNull(units, GlucoseUnit.MG_PER_DECILITER )) {
            case MMOL_PER_LITER:
            case MMOL_PER_LITER_APPROXIMATE: return R.string.mmol;
            case MG_PER_DECILITER: default: return R.string.mgdl;
        }
    }

    static public @StringRes int quantityUnit(@Nullable GlucoseUnit units) {
        switch (ObjectUtils.defaultIfNull(units, GlucoseUnit.MG_PER_DECILITER )) {
            case MMOL_PER_LITER:
            case MMOL_PER_LITER_APPROXIMATE: return R.string.millimole;
            case MG_PER_DECILITER: default: return R.string.milligrams;
        }
    }

    static public @StringRes int volumeUnit(@Nullable GlucoseUnit units) {
        switch (ObjectUtils.defaultIfNull(units, GlucoseUnit.MG_PER_DECILITER )) {
            case MMOL_PER_LITER:
            case MMOL_PER_LITER_APPROXIMATE: return R.string.liter;
            case MG_PER_DECILITER: default: return R.string.deciLiter;
        }
    }
}
