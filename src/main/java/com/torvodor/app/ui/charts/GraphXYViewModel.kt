/*
 * Pairs chart LineData and the XY model with separate line data sets for notes, real-time readings
 * and time gaps.
 */
package com.torvodor.app.ui.charts

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class GraphXYViewModel(chartData:LineData,
                       model: GraphXYModel,
                       val notesDataSet: LineDataSet,
                       val realTimeReadingsDataSet: LineDataSet,
                       val timeGapDataSet: LineDataSet) : GraphViewModel(chartData, model) {
    fun getXYModel(): GraphXYModel {
        return model as GraphXYModel
    }
}
