/*
 * Turns a CarbohydrateUnit and carb amounts into display text: string resource ids for unit labels
 * in long, "of carbs" and symbol form, plus a locale-aware number string. Every method treats a
 * null unit as SERVINGS. Grams, and any other non-servings unit, take the default branch, so
 * callers can pass an unset unit and still get a label and a matching number format.
 */
package com.torvodor.app.formatters;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.types.CarbohydrateUnit;

import java.text.DecimalFormat;

import org.apache.commons.lang3.ObjectUtils;

public class CarbohydrateUnitFormatter {
    private CarbohydrateUnitFormatter() {}

    /**
     * Example: null and SERVINGS both return R.string.servings; GRAMS returns R.string.grams.
     */
    public static @StringRes int format(@Nullable CarbohydrateUnit units) {
        switch (ObjectUtils.defaultIfNull(units, CarbohydrateUnit.SERVINGS)) {
            case SERVINGS: return R.string.servings;
            case GRAMS: default: return R.string.grams;
        }
    }

    public static @StringRes int formatWithOfCarbs(@Nullable CarbohydrateUnit units) {
        switch (ObjectUtils.defaultIfNull(units, CarbohydrateUnit.SERVINGS)) {
            case SERVINGS: return R.string.servingsOfCarbs;
            case GRAMS: default: return R.string.gramsOfCarbs;
        }
    }

    /**
     * Returns null when carbs is null, so callers must accept a null result. Otherwise it formats
     * with the default-locale DecimalFormat, which applies half-even rounding and locale grouping.
     * For servings, 2 gives "2.0" and 2.25 gives "2.2". For grams, 12.6 gives "13" and 1234 gives
     * "1,234" in an English locale.
     */
    public static String formatCarbValue(@Nullable CarbohydrateUnit units,
                                           @Nullable Number carbs) {
        if (carbs == null) return null;
        DecimalFormat df = new DecimalFormat();
        // should always have at least one digit in front of the decimal
        df.setMinimumIntegerDigits(1);

        switch (ObjectUtils.defaultIfNull(units, CarbohydrateUnit.SERVINGS)) {
            // if in servings, always display 1 decimal place
            case SERVINGS:
                df.setMaximumFractionDigits(1);
                df.setMinimumFractionDigits(1);
                break;

            // If in grams, display whole numbers
            case GRAMS:
            default:
                df.setMaximumFractionDigits(0);
                // since we want to use the default minimum fraction digits,
                // don't setMinimumFractionDigits here
                break;
        }

        return df.format(carbs);
    }

    /**
     * The value of gramsEquivalent is only checked for null to choose between the plain servings
     * label and the label with a grams equivalent. The number itself is never read here.
     */
    public static @StringRes int format(@Nullable CarbohydrateUnit units,
                                        @Nullable Float gramsEquivalent) {
        switch (ObjectUtils.defaultIfNull(units, CarbohydrateUnit.SERVINGS)) {
            case SERVINGS: return (gramsEquivalent == null) ?
                    R.string.servings : R.string.servingsWithGramsEquivalent;
            case GRAMS: default: return R.string.grams;
        }
    }

    /**
     * Gives the abbreviated symbol, which NoteFormatter places after the number from
     * formatCarbValue.
     */
    public static @StringRes int shortFormat(@Nullable CarbohydrateUnit units) {
        switch (ObjectUtils.defaultIfNull(units, CarbohydrateUnit.SERVINGS)) {
            case SERVINGS: return R.string.servingsSymbol;
            case GRAMS: default: return R.string.gramsSymbol;
        }
    }
}
