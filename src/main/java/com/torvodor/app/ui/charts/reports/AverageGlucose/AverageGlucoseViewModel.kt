/*
 * Pairs the average-glucose model with the bar data built from it.
 */
package com.torvodor.app.ui.charts.reports.AverageGlucose

import com.github.mikephil.charting.data.BarData
import com.torvodor.app.ui.charts.BarChartViewModel

data class AverageGlucoseViewModel(
        override val model: AverageGlucoseModel,
        override val chartData: BarData) : BarChartViewModel
