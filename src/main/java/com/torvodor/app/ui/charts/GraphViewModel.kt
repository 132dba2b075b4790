package com.torvodor.app.ui.charts

import com.github.mikephil.charting.data.LineData

/* Graph view model holding the chart data and its graph model */
open class GraphViewModel(val chartData: LineData, override var model: GraphModel) : ViewModel<Model>
