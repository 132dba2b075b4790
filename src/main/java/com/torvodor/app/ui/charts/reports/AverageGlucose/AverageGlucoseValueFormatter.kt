/*
 * Labels each bar with the title of the element model stored on its entry.
 */
package com.torvodor.app.ui.charts.reports.AverageGlucose

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class AverageGlucoseValueFormatter : IValueFormatter {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        val model = entry?.data as? AverageGlucoseElementModel
        // Bars with zero or negative height get no label, and so do entries whose data is not an
        // AverageGlucoseElementModel, so empty slots show no text.
        if (model != null && model.y > 0) {
            return model.title
        }
        return ""
    }
}
