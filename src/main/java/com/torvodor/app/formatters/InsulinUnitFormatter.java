/*
 * Formats insulin doses for display, either as a bare localized number or inside the insulinUnits
 * plural resource.
 */
package com.torvodor.app.formatters;

import android.content.Context;
import android.content.res.Resources;

import com.torvodor.app.R;

import java.text.DecimalFormat;

/**
 * Insulin unit formatting utility with support for localizing
 * insulin doses.
 */
public class InsulinUnitFormatter {
    /**
     * The result has at most one decimal place and no trailing zero. For example, 3.0 gives "3"
     * and 2.25 gives "2.2" under half-even rounding.
     */
    public static String formatInsulinDoseWithoutLabel(double doseUnit) {
        // This is to localize the decimal place (comma vs dot).
        final DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(1);
        df.setMinimumFractionDigits(0);
        return df.format(doseUnit);
    }

    public static String formatInsulinDose(Context context, double doseUnit) {
        final Resources res = context.getResources();
        final int pluralCount;
        // Picks the plural quantity by rounding away from one: 1.5 gives 2 and 1 gives 1, while
        // 0.5 rounds down to 0. The displayed number still comes from
        // formatInsulinDoseWithoutLabel, so 0.5 prints as "0.5".
        if (doseUnit >= 1) {
            pluralCount = (int) Math.ceil(doseUnit);
        } else {
            pluralCount = (int) Math.floor(doseUnit);
        }

        return res.getQuantityString(R.plurals.insulinUnits,
                pluralCount,
                formatInsulinDoseWithoutLabel(doseUnit));
    }

    private InsulinUnitFormatter() {
    }
}
