/*
 * Turns a patterns report model into line chart data made of filled bands and median lines. Each
 * outer and inner band comes from parallel lists of top and bottom point series, which are paired
 * by index into one data set through dataSetForDualLine. Outer bands go in first, then inner
 * bands, then medians. Every Entry keeps its source point as its data object, so later consumers
 * can get back to the original values.
 */
package com.torvodor.app.ui.charts

import android.content.Context
import android.support.v4.content.ContextCompat

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.torvodor.app.R

class DailyPatternsViewModelBuilder : GraphViewModelBuilder() {

    companion object : ReportViewModelBuilder<GraphPatternsReportModel, DailyPatternsReportViewModel> {
        @JvmStatic
        override fun buildViewModel(context: Context, reportModel: GraphPatternsReportModel): DailyPatternsReportViewModel {
            // Without a graph, the report still gets its page view model, but the chart part is
            // null.
            val graph = reportModel.model ?: return DailyPatternsReportViewModel(null, buildPageViewModel(context, reportModel.pageModel, null))

            val dataSets = mutableListOf<ILineDataSet>()
            val outerTopPoints = graph.outerTopPoints.map { it.map { Entry(it.x.toFloat(), it.y.toFloat(), it) } }
            val outerBottomPoints = graph.outerBottomPoints.map { it.map { Entry(it.x.toFloat(), it.y.toFloat(), it) } }
            // Runs over the top series; the bottom list needs at least as many series, or indexing
            // throws.
            for (i in outerTopPoints.indices) {
                dataSets.add(dataSetForDualLine(context,outerTopPoints[i], outerBottomPoints[i], R.color.adc_percentile_bright))
            }
            val innerTopPoints = graph.innerTopPoints.map { it.map { Entry(it.x.toFloat(), it.y.toFloat(), it) } }
            val innerBottomPoints = graph.innerBottomPoints.map { it.map { Entry(it.x.toFloat(), it.y.toFloat(), it) } }
            for (i in innerTopPoints.indices) {
                dataSets.add(dataSetForDualLine(context, innerTopPoints[i], innerBottomPoints[i], R.color.adc_percentile_dark))
            }
            val medianPoints = graph.medianPoints.map { it.map { Entry(it.x.toFloat(), it.y.toFloat(), it) } }
            for (i in medianPoints.indices) {
                val dataSet = LineDataSet(medianPoints[i], null)
                dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                dataSet.lineWidth = 4f
                dataSet.colors = listOf(ContextCompat.getColor(context, R.color.graphLineColor))
                dataSet.fillAlpha = 100
                dataSet.setDrawValues(false)
                dataSet.setDrawCircles(false)
                dataSets.add(dataSet)
            }
            return DailyPatternsReportViewModel(
                   GraphPatternsViewModel(LineData(dataSets), graph),
                   buildPageViewModel(context, reportModel.pageModel, null)
            )
        }
    }
}
