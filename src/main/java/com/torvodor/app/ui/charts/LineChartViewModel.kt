/*
 * Chart view model over Model that exposes line data for plotting.
 */
package com.torvodor.app.ui.charts

import com.github.mikephil.charting.data.LineData

interface LineChartViewModel : ViewModel<Model> {
    val chartData: LineData
}
