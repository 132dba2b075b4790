/*
 * Configures an LLLineChartView and builds its MPAndroidChart line data for glucose graphs, all
 * through stateless functions in the companion object. buildXYViewModel turns a GraphXYModel into
 * a list of data sets and wraps them, with the notes, scans and time-change sets, in a
 * GraphXYViewModel. setupChartView is later handed a GraphViewModel and reads its model for axis
 * setup and its chartData for the visible value limit. Axis ranges, offsets, limit lines and touch
 * behaviour all depend on the graph type's feature set, so the same model can be drawn differently
 * per GraphType.
 */
package com.torvodor.app.ui.charts

import android.content.Context
import android.graphics.Color
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.torvodor.app.R
import com.torvodor.app.types.GlucoseUnit
import com.torvodor.app.ui.charts.GraphConstants.Companion.circleRadius
import com.torvodor.app.ui.charts.GraphConstants.Companion.graphLineThickness
import com.torvodor.app.ui.charts.GraphConstants.Companion.graphPointerHeight
import com.torvodor.app.ui.charts.GraphConstants.Companion.highlightScale
import com.torvodor.app.ui.charts.GraphConstants.Companion.noteIconHeight
import com.torvodor.app.ui.charts.GraphConstants.Companion.timeChangeIconHeight
import com.torvodor.app.ui.charts.GraphFeature.HIGHLIGHT_LINE_FOR_NOTES
import com.torvodor.app.ui.charts.GraphFeature.HIGHLIGHT_LINE_FOR_REALTIME
import com.torvodor.app.ui.charts.GraphFeature.SHOWS_ALARM_THRESHOLD
import com.torvodor.app.ui.charts.GraphFeature.SHOWS_ALL_REALTIME
import com.torvodor.app.ui.charts.GraphFeature.TOUCH_SUPPORT
import com.torvodor.app.util.NotesUtils

import kotlin.math.max

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Every member lives in the companion object and keeps no state, so callers use the class name and
 * each call depends only on its arguments.
 */
open class GraphViewModelBuilder {
    companion object {
        @JvmStatic
        fun setupChartView(context: Context, lineChartView: LLLineChartView, graphViewModel: GraphViewModel?) {
            // An empty no-data text leaves a blank area instead of the library's placeholder
            // message when the chart has no data or is cleared.
            lineChartView.setNoDataText("")

            // A null view model clears whatever the view showed before and returns early, so none
            // of the axis, offset or touch settings below are changed.
            if (graphViewModel == null) {
                lineChartView.clear()
                return
            }

            val graphModel = graphViewModel.model

            // The Y axis also needs the glucose unit because its label formatter prints values in
            // that unit.
            setupYAxis(context, lineChartView, graphModel, graphModel.UOM)
            setupXAxis(context, lineChartView, graphModel.xAxis, graphModel.graphTime)

            val axisRight = lineChartView.axisRight
            axisRight.isEnabled = false

            val legend = lineChartView.legend
            legend.isEnabled = false

            lineChartView.minOffset = 0f
            val featureSet = graphModel.graphType.featureSet
            // This local value shadows the imported constant of the same name, so the offset below
            // counts the icon height only when the Y axis asks for an icons header.
            val noteIconHeight: Float = if(graphModel.yAxis.addIconsHeader) GraphConstants.noteIconHeight else 0.0f
            // The top offset leaves room for note icons, the realtime pointer and a highlighted
            // circle, with a floor of 35. For example, with no icons header, no realtime highlight
            // and a scaled circle of 10, the sum is 0 + 0 + 10 + 4 = 14, so 35 is used.
            lineChartView.extraTopOffset = max(35f, noteIconHeight
                    + (if(featureSet.contains(HIGHLIGHT_LINE_FOR_REALTIME)) graphPointerHeight.toFloat() else 0.0f)
                    + (highlightScale * circleRadius) + 4
            )
            lineChartView.extraLeftOffset = 15f
            lineChartView.extraBottomOffset = 30f
            lineChartView.extraRightOffset = 20f
            // Clipping keeps data drawn outside the fixed axis ranges from spilling into the
            // offset margins.
            lineChartView.setClipValuesToContent(true)

            lineChartView.setViewModel(graphViewModel)
            lineChartView.description = null

            // Zoom and scale are switched off because both axes have fixed ranges set from the
            // model.
            lineChartView.setPinchZoom(false)
            lineChartView.isDoubleTapToZoomEnabled = false
            lineChartView.isScaleXEnabled = false
            lineChartView.isScaleYEnabled = false
            // This value is set again further down from the feature set, and that later assignment
            // is the one that takes effect.
            lineChartView.isHighlightPerDragEnabled = false

            lineChartView.setTouchEnabled(true)
            // Tapping only highlights entries when the graph type lists TOUCH_SUPPORT, while touch
            // itself stays enabled so dragging can still work.
            lineChartView.isHighlightPerTapEnabled = featureSet.contains(TOUCH_SUPPORT)
            lineChartView.highlightLineForNotes = featureSet.contains(HIGHLIGHT_LINE_FOR_NOTES)
            // The library stops drawing entry values once the visible entry count exceeds this
            // limit. Keeping it 20 above the total entry count keeps values such as the day labels
            // drawn.
            lineChartView.setMaxVisibleValueCount(graphViewModel.chartData.entryCount + 20)

            // Only graphs that show all realtime data can be dragged, and then only horizontally,
            // with highlighting following the drag.
            val allRealtimeEnabled = featureSet.contains(SHOWS_ALL_REALTIME)

            lineChartView.isDragEnabled = allRealtimeEnabled
            lineChartView.isDragXEnabled = allRealtimeEnabled
            lineChartView.isDragYEnabled = false
            lineChartView.isHighlightPerDragEnabled = allRealtimeEnabled
            // Taps farther than 50 from any entry select nothing.
            lineChartView.maxHighlightDistance = 50F
        }

        /**
         * Sets a fixed Y range from the model and rebuilds the limit lines on every call.
         */
        fun setupYAxis(context: Context, lineChartView: LLLineChartView, graphModel: GraphModel, unit: GlucoseUnit) {
            val graphModelYAxis = graphModel.yAxis
            val yAxis = lineChartView.axisLeft
            yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxis.setDrawGridLines(true)
            yAxis.axisMaximum = graphModelYAxis.max.toFloat()
            yAxis.axisMinimum = graphModelYAxis.min.toFloat()
            yAxis.setDrawAxisLine(false)
            yAxis.axisLineWidth = 0f
            yAxis.textColor = ContextCompat.getColor(context, R.color.graphLabelAxisColor)
            yAxis.textSize = 12f
            yAxis.setDrawTopYLabelEntry(true)

            // The last value of the axis model is taken as the largest one, and its position is
            // passed to the formatter. An empty list passes 0.
            val largestValue = graphModelYAxis.values.lastOrNull()
            yAxis.valueFormatter = GlucoseAxisFormatter(unit, largestValue?.position ?: 0L)

            // Clearing first stops repeated setup calls on the same view from stacking duplicate
            // limit lines.
            yAxis.removeAllLimitLines()
            // Alarm lines need both the SHOWS_ALARM_THRESHOLD feature and an XY model. Each
            // threshold that is null is skipped on its own, so a graph can show only one of the
            // two lines.
            if(graphModel.graphType.featureSet.contains(SHOWS_ALARM_THRESHOLD) && graphModel is GraphXYModel) {
                graphModel.highAlarmThreshold?.also { highAlarmThreshold ->
                    yAxis.addLimitLine(
                            limitLineForAlarmThreshold(
                                    highAlarmThreshold.toFloat(),
                                    ContextCompat.getColor(context, R.color.highAlarmThresholdColor)
                            )
                    )
                }

                graphModel.lowAlarmThreshold?.also { lowAlarmThreshold ->
                    yAxis.addLimitLine(
                            limitLineForAlarmThreshold(
                                    lowAlarmThreshold.toFloat(),
                                    ContextCompat.getColor(context, R.color.lowAlarmThresholdColor)
                            )
                    )
                }
            }

            // Patterns graphs mark the target range with two solid border lines at the low and
            // high limits.
            if (graphModel.graphType == GraphType.PATTERNS) {
                yAxis.addLimitLine(limitLineForTarget(context, graphModel.lowLimit.toFloat()))
                yAxis.addLimitLine(limitLineForTarget(context, graphModel.highLimit.toFloat()))
            }

            Timber.i("Setup yAxis %f to %f", yAxis.axisMinimum, yAxis.axisMaximum)
        }

        /**
         * The X values are read as epoch milliseconds, as the log line shows, and are labelled in
         * the time zone of the graph time.
         */
        fun setupXAxis(context: Context, lineChartView: LLLineChartView, model: GraphXAxisModel, graphTime: DateTime) {
            val xAxis = lineChartView.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.axisMaximum = model.max.toFloat()
            xAxis.axisMinimum = model.min.toFloat()
            xAxis.valueFormatter = TimeAxisFormatter(context, graphTime.zone)

            Timber.i("Setup xAxis %s to %s",
                    DateTime(xAxis.axisMinimum.toLong()).toString(),
                    DateTime(xAxis.axisMaximum.toLong()).toString())

            xAxis.axisLineWidth = 1f
            xAxis.axisLineColor = ContextCompat.getColor(context, R.color.graphAxisColor)
            xAxis.textColor = ContextCompat.getColor(context, R.color.graphLabelAxisColor)
            xAxis.textSize = 12f
        }

        /**
         * Fills the area between the high and low entry lists using a smooth cubic curve. The line
         * itself is invisible and zero width. fillColor is a colour resource id resolved here, and
         * alpha 153 of 255 is about 60 percent opacity.
         */
        fun dataSetForDualLine(context: Context, highValues: List<Entry>, lowValues: List<Entry>, fillColor: Int): DualLineDataSet {
            val dataSetDualLine = DualLineDataSet(highValues, lowValues, null)
            dataSetDualLine.mode = com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER
            dataSetDualLine.lineWidth = 0f
            dataSetDualLine.colors = listOf(Color.TRANSPARENT)
            dataSetDualLine.setDrawValues(false)
            dataSetDualLine.fillColor = ContextCompat.getColor(context, fillColor)
            dataSetDualLine.fillAlpha = 153
            dataSetDualLine.setDrawFilled(true)
            dataSetDualLine.setDrawCircles(false)
            dataSetDualLine.setDrawCircleHole(false)
            dataSetDualLine.isHighlightEnabled = false
            return dataSetDualLine
        }

        @JvmStatic
        fun buildXYViewModel(context: Context, graphModel: GraphXYModel?): GraphXYViewModel? {
            if (graphModel == null) return null

            // The order of additions is the draw order: later data sets are drawn over earlier
            // ones, so day labels sit at the bottom and scans on top.
            val chartData = ArrayList<ILineDataSet>()
            val featureSet = graphModel.graphType.featureSet
            val dayLineDataSet = dataSetForDayLabel(context, graphModel, DayLineLabelFormatter(graphModel.graphTime.zone))
            // Optional sets are added only when they have entries, while the target band and the
            // reading sets are always added.
            if (dayLineDataSet.entryCount > 0) chartData.add(dayLineDataSet)
            chartData.add(dataSetForTargetBand(context, graphModel))
            chartData.addAll(dataSetsForAllReadings(graphModel, context))
            val dataSetForTimeChanges = dataSetForTimeChanges(graphModel.timeChanges, context)
            if (dataSetForTimeChanges.entryCount > 0) chartData.add(dataSetForTimeChanges)
            // Note icons are anchored near the top of the Y range: the axis maximum minus 2 dp
            // converted to pixels.
            val dataSetForNotes = dataSetForNotes(graphModel.noteGroups, graphModel.yAxis.max - Utils.convertDpToPixel(2f), featureSet.contains(HIGHLIGHT_LINE_FOR_NOTES), context)
            if (dataSetForNotes.entryCount > 0) chartData.add(dataSetForNotes)
            val dataSetForScanning = dataSetForScans(graphModel.scans, featureSet.contains(HIGHLIGHT_LINE_FOR_REALTIME), context)
            if (dataSetForScanning.entryCount > 0) chartData.add(dataSetForScanning)

            val lineData = LineData(chartData)
            // The notes, scans and time-change sets are passed on even when they were left out of
            // the chart, so the view model always holds all three.
            return GraphXYViewModel(lineData, graphModel, dataSetForNotes, dataSetForScanning, dataSetForTimeChanges)
        }

        /**
         * Builds one data set per inner list of readings, so each list is drawn as its own line.
         */
        fun dataSetsForAllReadings(graphModel: GraphXYModel, context: Context): List<LineDataSet> {
            val dataSets = graphModel.values.map {
                dataSetForReadings(it, context)
            }.toMutableList()

            // Each set's all-low flag is computed once up front so the comparator does not fold
            // over the values on every comparison.
            val allValuesLowCache = dataSets.associateWith { areAllValuesLow(it) }

            // The data sets are returned sorted so that sets with all values low come last.
            return dataSets
                    .sortedWith(Comparator { set1, set2 ->
                        val firstAllValuesLow = allValuesLowCache[set1]!!
                        val secondAllValuesLow = allValuesLowCache[set2]!!

                        // Booleans order false before true, and sortedWith is stable. Flags of
                        // true, false, true therefore give the order second, first, third.
                        firstAllValuesLow.compareTo(secondAllValuesLow)
                    })
        }

        /**
         * Each entry carries its model as data so that a touched point can be mapped back to it.
         * Circle colours are collected in the same order as the entries, one per point.
         */
        fun dataSetForReadings(sensorValues: List<GraphElementModel>, context: Context): LineDataSet {
            val entries = ArrayList<Entry>()
            val circleColors = ArrayList<Int>()

            sensorValues.forEach { model ->
                entries.add(Entry(model.x.toFloat(), model.y.toFloat(), model))
                circleColors.add(model.graphHighlightColor(context))
            }

            val dataSet = LineDataSet(entries, null)
            dataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR
            // The whole line takes the colour of the first reading, or blue when the list is
            // empty.
            dataSet.colors = listOf(sensorValues.firstOrNull()?.graphColor(context) ?: Color.BLUE)
            dataSet.setDrawValues(false)
            dataSet.valueTextColor = Color.TRANSPARENT
            dataSet.lineWidth = 4f
            dataSet.circleRadius = GraphConstants.circleRadius
            dataSet.setDrawCircleHole(false)
            dataSet.setCircleColors(circleColors)
            dataSet.isHighlightEnabled = false

            return dataSet
        }

        /**
         * Scans are drawn as coloured circles only, with a transparent zero-width line, and are
         * the highlightable layer for readings.
         */
        fun dataSetForScans(scanViewModels: List<GraphElementModel>, highlightLineEnabled: Boolean, context: Context): LineDataSet {
            val entries = ArrayList<Entry>()
            val circleColors = ArrayList<Int>()

            for (model in scanViewModels) {
                val x = model.x
                val y = model.y
                entries.add(Entry(x.toFloat(), y.toFloat(), model))
                circleColors.add(model.graphHighlightColor(context))
            }

            val dataSet = LineDataSet(entries, null)
            dataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR
            dataSet.colors = listOf(Color.TRANSPARENT)
            dataSet.setDrawValues(false)
            dataSet.valueTextColor = Color.TRANSPARENT
            dataSet.lineWidth = 0f
            dataSet.circleRadius = GraphConstants.circleRadius
            dataSet.setDrawCircleHole(false)
            dataSet.setCircleColors(circleColors)
            dataSet.isHighlightEnabled = true
            dataSet.highlightLineWidth = graphLineThickness
            dataSet.highLightColor = GraphConstants.graphHighlightColor
            dataSet.enableDashedHighlightLine(8f, 4f, 4f)
            dataSet.setDrawHighlightIndicators(true)
            dataSet.setDrawHorizontalHighlightIndicator(false)
            // The dashed vertical line appears on highlight only when the caller enables it; the
            // horizontal line is always off.
            dataSet.setDrawVerticalHighlightIndicator(highlightLineEnabled)


            return dataSet
        }

        /**
         * Produces one icon entry per note group at the given y value. The group is kept as entry
         * data for lookup on tap.
         */
        fun dataSetForNotes(noteGroups: List<NoteGroup>, yCoordinate: Float, highlightLineEnabled: Boolean, context: Context): LineDataSet {
            val entries = ArrayList<Entry>()

            for (noteGroup in noteGroups) {
                // Notes are sorted before the icon is generated, so the icon reflects a stable
                // order for the group.
                val noteEntities = NotesUtils.listToTreeSetSortByClockDateAndUtcDateTime(noteGroup.notes)
                val drawable = NoteIcon(context, noteEntities).generateDrawable()
                        ?: ContextCompat.getDrawable(context, R.drawable.ic_note_default)
                val x = noteGroup.x.toFloat()
                entries.add(Entry(x, yCoordinate, drawable, noteGroup))
            }

            val dataSet = LineDataSet(entries, null)
            dataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR
            dataSet.colors = listOf(Color.TRANSPARENT)
            dataSet.setDrawValues(false)
            dataSet.setDrawIcons(true)
            dataSet.setDrawCircleHole(false)
            // Lifts the icon above the point by half the highlighted circle, half the icon height
            // and a further 5 dp, so a highlighted circle does not cover it.
            dataSet.iconsOffset = MPPointF.getInstance(0f, -(circleRadius * highlightScale / 2f + noteIconHeight / 2f + Utils.convertDpToPixel(5f)))
            dataSet.setDrawCircles(false)
            dataSet.setCircleColor(Color.TRANSPARENT)
            dataSet.isHighlightEnabled = true
            dataSet.highLightColor = GraphConstants.graphHighlightColor
            dataSet.highlightLineWidth = graphLineThickness
            dataSet.enableDashedHighlightLine(8f, 4f, 4f)
            dataSet.setDrawHorizontalHighlightIndicator(false)
            dataSet.setDrawVerticalHighlightIndicator(highlightLineEnabled)

            return dataSet
        }

        /**
         * Time changes become icon-only entries at y 0 with the timezone drawable, fetched
         * separately for each entry.
         */
        fun dataSetForTimeChanges(timeChangeViewModels: List<GraphTimeChangeModel>, context: Context): LineDataSet {
            val entries = ArrayList<Entry>()

            for (timeChange in timeChangeViewModels) {
                val x = timeChange.x.toFloat()
                val drawable = ContextCompat.getDrawable(context, R.drawable.timezone_button)
                entries.add(Entry(x, 0f, drawable, timeChange))
            }

            val dataSet = LineDataSet(entries, null)
            dataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR
            dataSet.colors = listOf(Color.TRANSPARENT)
            dataSet.setDrawValues(false)
            dataSet.setDrawIcons(true)
            dataSet.setDrawCircleHole(false)
            dataSet.setDrawCircles(false)
            dataSet.setCircleColor(Color.TRANSPARENT)
            dataSet.setDrawHorizontalHighlightIndicator(false)
            dataSet.setDrawVerticalHighlightIndicator(false)
            // Shifts each icon up by half its height.
            dataSet.iconsOffset = MPPointF.getInstance(0f, -(timeChangeIconHeight / 2f))

            return dataSet
        }

        /**
         * Builds the target range as a fill between two horizontal two-point lines that span the
         * whole X axis at the high and low limits.
         */
        fun dataSetForTargetBand(context: Context, graphModel: GraphModel): LineDataSet {
            val highValues = listOf(
                    Entry(graphModel.xAxis.min.toFloat(), graphModel.highLimit.toFloat()),
                    Entry(graphModel.xAxis.max.toFloat(), graphModel.highLimit.toFloat())
            )

            val lowValues = listOf(
                    Entry(graphModel.xAxis.min.toFloat(), graphModel.lowLimit.toFloat()),
                    Entry(graphModel.xAxis.max.toFloat(), graphModel.lowLimit.toFloat())
            )

            val dataSetDualLine = DualLineDataSet(highValues, lowValues, null)
            dataSetDualLine.mode = com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR
            dataSetDualLine.lineWidth = 0f
            dataSetDualLine.colors = listOf(Color.TRANSPARENT)
            dataSetDualLine.setDrawValues(false)
            dataSetDualLine.fillColor = ContextCompat.getColor(context, R.color.graphTargetRangeColor)
            // Alpha 136 of 255 makes the target band slightly more transparent than the fill made
            // by dataSetForDualLine.
            dataSetDualLine.fillAlpha = 136
            dataSetDualLine.setDrawFilled(true)
            dataSetDualLine.setDrawCircles(false)
            dataSetDualLine.setDrawCircleHole(false)
            dataSetDualLine.isHighlightEnabled = false
            return dataSetDualLine
        }

        fun limitLineForAlarmThreshold(value: Float, @ColorInt color: Int): LimitLine {
            val limitLine = LimitLine(value)
            limitLine.lineWidth = 1f
            // Alarm lines are dashed with 8 on, 4 off and a phase of 4, the same pattern used for
            // the highlight lines.
            limitLine.enableDashedLine(8f, 4f, 4f)
            limitLine.lineColor = color
            return limitLine
        }

        /**
         * Target lines are solid and use the target range border colour, which sets them apart
         * from the dashed alarm lines.
         */
        fun limitLineForTarget(context: Context, value: Float): LimitLine {
            val limitLine = LimitLine(value)
            limitLine.lineWidth = 1f
            limitLine.lineColor = ContextCompat.getColor(context, R.color.graphTargetRangeBorderColor)
            return limitLine
        }

        /**
         * Prepares a dataset of entries for a line which will
         * appear at each day change to show which day you are viewing.
         *
         *
         * The line is invisible, it shows only the text on it's path.
         * The Y position of each entry is set just above the minimum value of the Y axis.
         *
         * @param context      Context used to get colour resources
         * @return The dataset to pass to the chart
         */
        fun dataSetForDayLabel(context: Context, graphModel: GraphXYModel, formatter: IValueFormatter): LineDataSet {
            val dayLabelEntries = graphModel.dayChanges
                    .map {
                        // Each day change becomes the X of an entry whose Y is 5 axis units above
                        // the minimum. The formatter turns the entry into the label text.
                        Entry(it.toFloat(), (graphModel.yAxis.min + 5f))
                    }

            val daySetData = LineDataSet(dayLabelEntries, null)
            daySetData.lineWidth = 0f
            daySetData.color = Color.TRANSPARENT
            daySetData.setDrawValues(true)

            daySetData.valueTextColor = ContextCompat.getColor(context, R.color.graphLabelAxisColor)
            daySetData.valueTextSize = 12f
            daySetData.setDrawCircles(false)
            daySetData.valueFormatter = formatter
            daySetData.isHighlightEnabled = false

            return daySetData
        }

        fun areAllValuesLow(dataSet: LineDataSet): Boolean {
            // The fold starts at true and turns false at the first value above the threshold, then
            // stays false. A value equal to the threshold counts as low, and an empty set counts
            // as all low. Values that are below, above and below the threshold give true, false,
            // false, so the result is false.
            return dataSet.values.fold(true, fun(allLow, value) = if (!allLow || value.y > GraphConstants.glucoseLowerAlertThreshold) false else true)
        }
    }
}
