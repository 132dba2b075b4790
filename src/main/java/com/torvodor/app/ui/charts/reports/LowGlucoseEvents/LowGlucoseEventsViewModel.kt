/*
 * Holds the events model together with the bar chart data that buildViewModel derives from it.
 */
package com.torvodor.app.ui.charts.reports.LowGlucoseEvents

import com.github.mikephil.charting.data.BarData
import com.torvodor.app.ui.charts.BarChartViewModel

data class LowGlucoseEventsViewModel(
        override val model: LowGlucoseEventsModel,
        override val chartData: BarData
) : BarChartViewModel
