/*
 * Turns an average-glucose report model into view models, then configures a BarChart to show them.
 * buildViewModel maps each model value to its own one-bar data set and attaches a page view model
 * whose description states the overall daily average. With no model it returns a null chart view
 * model. setupChartView takes that chart view model, binds its data and applies fixed,
 * non-interactive styling, then calls setupYAxis and setupXAxis, which take the axis range, time
 * zone and tick positions from the model.
 */
package com.torvodor.app.ui.charts.reports.AverageGlucose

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
import com.torvodor.app.ui.charts.descriptionForValue
import com.torvodor.app.ui.charts.graphHighlightColor

class AverageGlucoseViewModelBuilder {
    companion object : ReportViewModelBuilder<AverageGlucoseReportModel, AverageGlucoseReportViewModel> {
        @JvmStatic
        override fun buildViewModel(context: Context, reportModel: AverageGlucoseReportModel): AverageGlucoseReportViewModel {
            reportModel.model?.let { model ->
                val description = context.resources.getString(
                        R.string.daily_average,
                        model.overallAverage.descriptionForValue(model.UOM),
                        model.UOM.toString(context))
                // Each value gets its own one-entry data set so every bar can carry its own
                // highlight color.
                val barDataSets: List<BarDataSet> = model.values.map {
                    // The element model is stored as the entry's data so
                    // AverageGlucoseValueFormatter can read its title and height.
                    val entries = listOf(BarEntry(it.x.toFloat(), it.y.toFloat(), it))
                    val barSet = BarDataSet(entries, null)
                    barSet.color = graphHighlightColor(context, it.highlightColor)
                    barSet.valueTextColor = ContextCompat.getColor(context, R.color.black)
                    barSet.valueFormatter = AverageGlucoseValueFormatter()
                    return@map barSet
                }

                val barData = BarData(barDataSets)
                // Two hours, in milliseconds
                barData.barWidth = 1000f * 60f * 60f * 2f
                return AverageGlucoseReportViewModel(
                        viewModel = AverageGlucoseViewModel(model, barData),
                        pageViewModel = buildPageViewModel(context, reportModel.pageModel, description)
                )
            }
            // Without a model the chart view model is null, and the page has no description;
            // setupChartView then clears the chart.
            return AverageGlucoseReportViewModel(null, buildPageViewModel(context, reportModel.pageModel, null))
        }

        @JvmStatic
        fun setupChartView(context: Context,
                           chartView: BarChart,
                           chartViewModel: AverageGlucoseViewModel?) {
            // Set before the null check so a cleared chart shows a blank area instead of the
            // library's placeholder text.
            chartView.setNoDataText("")
            if (chartViewModel == null) {
                chartView.clear()
                return
            }
            // Zooming, dragging and tap or drag highlighting are all turned off below, so the
            // chart is a static picture.
            chartView.setDrawValueAboveBar(true)
            chartView.axisRight.isEnabled = true
            chartView.axisLeft.isEnabled = true
            chartView.legend.isEnabled = false
            chartView.setClipValuesToContent(true)
            chartView.setMaxHighlightDistance(50f)
            chartView.data = chartViewModel.chartData
            chartView.description = null
            chartView.setPinchZoom(false)
            chartView.isDragEnabled = false
            chartView.isDoubleTapToZoomEnabled = false
            chartView.isScaleXEnabled = false
            chartView.isScaleYEnabled = false
            chartView.isHighlightPerDragEnabled = false
            chartView.isHighlightPerTapEnabled = false
            val chartModel = chartViewModel.model
            // Axes are configured after the data is bound; setupXAxis sets explicit minimum and
            // maximum values, so the range comes from the model rather than the bars.
            setupYAxis(chartView)
            setupXAxis(context, chartView, chartModel)

            chartView.setMinOffset(10f)
            chartView.setExtraLeftOffset(15f)
            chartView.setExtraRightOffset(15f)
            chartView.setExtraBottomOffset(10f)
        }

        private fun setupYAxis(barChart: BarChart) {
            // Both Y axes get the same styling, with labels drawn inside the plot area.
            for (yAxis in listOf(barChart.axisLeft, barChart.axisRight)) {
                yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
                yAxis.setDrawGridLines(false)
                yAxis.axisLineWidth = 1f
                // Pinning the minimum at zero makes every bar rise from the baseline, whatever the
                // data's lowest value.
                yAxis.axisMinimum = 0f
            }
        }

        private fun setupXAxis(context: Context, barChart: BarChart, chartModel: AverageGlucoseModel) {
            val xAxis = barChart.xAxis
            xAxis.axisLineWidth = 1f
            xAxis.axisLineColor = ContextCompat.getColor(context, R.color.graphAxisColor)
            xAxis.textColor = ContextCompat.getColor(context, R.color.graphLabelAxisColor)
            xAxis.textSize = 12f
            xAxis.setCenterAxisLabels(true)
            xAxis.setDrawGridLines(true)
            xAxis.enableGridDashedLine(8f, 2f, 0f)
            xAxis.gridLineWidth = 1f
            xAxis.gridColor = ContextCompat.getColor(context, R.color.graphDottedLineColor)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Tick labels are formatted as times in the graph's own time zone.
            xAxis.valueFormatter = TimeAxisFormatter(context, chartModel.graphTime.zone)
            xAxis.axisMaximum = chartModel.xAxis.max.toFloat()
            xAxis.axisMinimum = chartModel.xAxis.min.toFloat()
            // A custom renderer is built from the model's axis values and the chart's transformer,
            // so tick positions come from the model.
            barChart.setXAxisRenderer(CustomXAxisRenderer(
                    chartModel.xAxis.values,
                    barChart.viewPortHandler,
                    xAxis,
                    barChart.rendererXAxis.transformer))
        }
    }
}
