/*
 * Graph view model that exposes its model cast back to GraphPatternsModel.
 */
package com.torvodor.app.ui.charts

import com.github.mikephil.charting.data.LineData

class GraphPatternsViewModel(chartData: LineData, model: GraphPatternsModel) : GraphViewModel(chartData, model) {
    val patternsModel: GraphPatternsModel
        get() = model as GraphPatternsModel
}
