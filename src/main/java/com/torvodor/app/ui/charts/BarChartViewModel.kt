/*
 * View model that exposes data for a bar chart from the charting library.
 */
package com.torvodor.app.ui.charts

import com.github.mikephil.charting.data.BarData

interface BarChartViewModel : ViewModel<Model> {
    val chartData: BarData
}
