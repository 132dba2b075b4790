/*
 * Turns a low glucose events report model into view models, then sets up an MPAndroidChart
 * BarChart to show them. buildViewModel runs first. It makes one colored single-bar data set per
 * model value and a page title from the total event count. With no model, it builds only a page
 * view model with no title. setupChartView takes the resulting events view model and clears the
 * chart when it is null. Otherwise it installs the data, turns off touch interaction and leaves
 * axis styling to setupYAxis and setupXAxis. Only the x axis reads the model, for its range, time
 * zone and renderer values.
 */
package com.torvodor.app.ui.charts.reports.LowGlucoseEvents

import android.content.Context
import android.support.v4.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.torvodor.app.R
import com.torvodor.app.ui.charts.CustomXAxisRenderer
import com.torvodor.app.ui.charts.ReportViewModelBuilder
import com.torvodor.app.ui.charts.TimeAxisFormatter
import com.torvodor.app.ui.charts.buildPageViewModel
import com.torvodor.app.ui.widget.mpchart.formatter.IntegerFormatter
import kotlin.jvm.JvmStatic

class LowGlucoseEventsViewModelBuilder {

    companion object : ReportViewModelBuilder<LowGlucoseEventsReportModel, LowGlucoseEventsReportViewModel> {

        @JvmStatic
        override fun buildViewModel(context: Context, reportModel: LowGlucoseEventsReportModel): LowGlucoseEventsReportViewModel {

            // A local copy lets the null check smart-cast the model for the rest of the branch.
            val model = reportModel.model
            return if (model != null) {
                // The page title formats the total_events string resource with the model's event
                // count.
                val pageTitle = context.resources.getString(R.string.total_events, model.totalEvents)
                // Each value becomes its own data set with one bar at (x, y), and the value itself
                // is attached as the entry's data; an empty values list gives BarData with no
                // sets.
                val dataSets = model.values.map {
                    val dataSet =BarDataSet(
                        listOf(BarEntry(it.x.toFloat(), it.y.toFloat(), it)),
                        null
                    )
                    dataSet.setColor(ContextCompat.getColor(context, R.color.theme_glucose_low))
                    dataSet.setValueFormatter(IntegerFormatter.WITH_ZEROS)
                    dataSet
                }
                // Bar width is measured in x-axis units, so the two-hour width below treats x
                // values as milliseconds.
                val chartData = BarData(dataSets)
                // two hours, in milliseconds
                chartData.setBarWidth(7.2E6f)

                LowGlucoseEventsReportViewModel(
                        LowGlucoseEventsViewModel(model, chartData),
                        buildPageViewModel(context, reportModel.pageModel, pageTitle)
                )
            } else {
                // With no model there is no chart view model, and the page view model gets a null
                // title.
                LowGlucoseEventsReportViewModel(null, buildPageViewModel(context, reportModel.pageModel, null))
            }
        }

        @JvmStatic
        fun setupChartView(context: Context, chartView: BarChart, chartViewModel: LowGlucoseEventsViewModel?) {
            // This is set before the null check, so a cleared chart shows no placeholder text
            // either.
            chartView.setNoDataText("")

            if (chartViewModel == null) {
                // clear() removes data left from an earlier model, and the return skips all
                // remaining setup.
                chartView.clear()
                return
            }

            chartView.setDrawValueAboveBar(true)
            val rightAxis = chartView.axisRight
            rightAxis.setEnabled(true)
            val leftAxis = chartView.axisLeft
            leftAxis.setEnabled(true)

            val legend = chartView.legend
            legend.setEnabled(false)

            chartView.setClipValuesToContent(true)
            chartView.setMaxHighlightDistance(50f)
            chartView.setData(chartViewModel.chartData)

            chartView.description = null
            // Zooming, dragging and highlighting by tap or drag are all turned off, so the chart
            // cannot be moved or selected.
            chartView.setPinchZoom(false)
            chartView.setDragEnabled(false)
            chartView.setDoubleTapToZoomEnabled(false)
            chartView.isScaleXEnabled = false
            chartView.isScaleYEnabled = false
            chartView.setHighlightPerDragEnabled(false)
            chartView.setHighlightPerTapEnabled(false)
            val chartModel = chartViewModel.model

            setupYAxis(chartView)
            setupXAxis(context, chartView, chartModel)
            chartView.minOffset = 10f
            chartView.setExtraLeftOffset(15f)
            chartView.setExtraRightOffset(15f)
            chartView.setExtraBottomOffset(10f)
        }

        private fun setupYAxis(chartView: BarChart) {

            // Both y axes are styled the same and start at zero, so every bar rises from the
            // baseline.
            listOf(chartView.axisLeft, chartView.axisRight).forEach { axis ->
                axis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                axis.setDrawGridLines(false)
                axis.axisLineWidth = 1f
                axis.axisMinimum = 0f
            }
        }

        private fun setupXAxis(context: Context, chartView: BarChart, chartModel: LowGlucoseEventsModel) {

            val xAxis = chartView.getXAxis()
            xAxis.axisLineWidth = 1f
            xAxis.axisLineColor = ContextCompat.getColor(context, R.color.graphAxisColor)
            xAxis.textColor = ContextCompat.getColor(context, R.color.graphLabelAxisColor)
            xAxis.setCenterAxisLabels(true)
            xAxis.setDrawGridLines(true)
            xAxis.enableGridDashedLine(8f, 2f, 0f)
            xAxis.gridLineWidth = 1f
            xAxis.gridColor = ContextCompat.getColor(context, R.color.graphDottedLineColor)

            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Labels are formatted by a TimeAxisFormatter built with the zone of the model's
            // graphTime.
            xAxis.valueFormatter = TimeAxisFormatter(context, chartModel.graphTime.zone)
            // The x range comes from the model's xAxis bounds, not from the bar positions, so the
            // window does not depend on which events exist.
            xAxis.axisMaximum = chartModel.xAxis.max.toFloat()
            xAxis.axisMinimum = chartModel.xAxis.min.toFloat()
            // Replaces the default x renderer with CustomXAxisRenderer, passing it the model's
            // xAxis values, this xAxis and the chart's viewport handler and transformer.
            chartView.setXAxisRenderer(CustomXAxisRenderer(chartModel.xAxis.values, chartView.viewPortHandler, xAxis, chartView.rendererXAxis.transformer))
        }
    }

}
