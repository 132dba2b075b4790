/*
 * Labels the chart's glucose axis. It returns an empty label for NaN, zero, values outside
 * 40..500, or values above yMax.
 */
package com.torvodor.app.ui.charts

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.torvodor.app.types.GlucoseUnit

import org.apache.commons.math3.util.Precision

class GlucoseAxisFormatter(val UOM: GlucoseUnit, val yMax: Long) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return if (!value.isNaN() && value != 0f && value <= GraphConstants.glucoseUpperLimit &&
                value >= GraphConstants.glucoseLowerLimit && value <= yMax) {
            // Non-mg/dL values are divided by 18 and rounded to a whole number, so 180 gives "10".
            val rawValue = if (UOM == GlucoseUnit.MG_PER_DECILITER) value.toDouble() else value.toDouble() / 18.0
            String.format(GraphConstants.defaultLocale, "%.0f", Precision.round(rawValue, 0))
        } else {""}
    }
}
