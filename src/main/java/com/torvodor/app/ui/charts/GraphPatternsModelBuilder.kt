/*
 * Builds the daily glucose patterns report: readings from the requested days are grouped by local
 * hour of day, and the 10th, 25th, 50th, 75th and 90th percentiles of each hour become five curves
 * plotted over one day. getReportModel fetches and bins the readings, then runs each curve through
 * the helpers in a fixed order: smooth, extrapolate, bound against the neighbouring curve, then
 * split into drawable runs. A y value of 0 marks an hour without enough data all through that
 * pipeline, so the helpers skip it and the final split leaves a gap there. The axis builders and
 * hourToPlotCoordinate place everything on a one-day time axis shifted by the local zone offset.
 */
package com.torvodor.app.ui.charts

import com.torvodor.app.types.GlucoseUnit
import org.joda.time.DateTime
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

class GraphPatternsModelBuilder {

    companion object : ReportModelBuilder<GraphPatternsReportModel> {
        @JvmStatic
        override fun getReportModel(parameters: ReportParameters): GraphPatternsReportModel {
            val endDate = parameters.end.withTimeAtEndOfDay()
            // The window ends at the last millisecond of the end day and reaches back
            // daysOfDataRequested whole days.
            val startDate = endDate.minusDays(parameters.daysOfDataRequested)

            // Get readings from 29 minutes before the start date up to 30 minutes before the end date.
            val readings = parameters.dataManager.historicReadingsBetweenDates(startDate.minusMinutes(29), endDate.minusMinutes(30), false, false)

            Timber.i("Historic readings - %d", readings.size)

            // Create the time bins
            val zone = GraphConstants.localTimeZone
            // Midnight at the end of the report day, converted to the local zone.
            val graphDate = endDate.withTimeAtStartOfDay().plusDays(1).toDateTime(zone)

            var visitedDaysCount = 0
            // There is one bin more than kHoursInDay; the extra last bin repeats hour 0 so the
            // curves can close at the right edge of the day. The loop below reads indices 0..24,
            // so the list must hold at least 25 bins.
            val binnedReadings = (0..GraphConstants.kHoursInDay).map{_ -> GraphTimeBin(kApolloDailyPatternsMinimumDaysOfData, kApolloDailyPatternsMinimumPointsPerDayAverage)}.toMutableList()

            if (readings.isNotEmpty()) {
                // Collects one token per distinct local day seen, so visitedDaysCount counts days
                // with data, not readings.
                val visitedDays = mutableSetOf<Any>()

                readings.forEach {reading ->
                    visitedDays.add(reading.timestampLocal.uniqueLocalDateTokenForAgp)

                    val hour = reading.timestampLocal.localHourOfDayForAgp

                    binnedReadings[hour].addReading(reading)

                    // Midnight readings also go into the closing bin, so the last bin matches bin
                    // 0.
                    if (hour == 0) {
                        binnedReadings.last().addReading(reading)
                    }
                }

                visitedDaysCount = visitedDays.count()
            }

            // Built before the sufficiency checks, so it is returned whether or not any curve can
            // be drawn.
            val pageModel = PageModel(parameters.daysOfDataRequested, visitedDaysCount)

            val medians = mutableListOf<GraphPercentileModel>()
            val p90s = mutableListOf<GraphPercentileModel>()
            val p10s = mutableListOf<GraphPercentileModel>()
            val p75s = mutableListOf<GraphPercentileModel>()
            val p25s = mutableListOf<GraphPercentileModel>()

            var sufficientPointCount = 0

            (0..24).forEach { i ->
                val bin = binnedReadings[i]

                // Bins that fail isSufficient get y = 0 in all five lists, and that 0 stands for
                // "no data" through every later step. Percentiles are rounded with Math.rint,
                // which rounds halves to the even integer.
                if (bin.isSufficient()) {
                    val x = hourToPlotCoordinate(i)

                    medians.add(GraphPercentileModel(x, Math.rint(bin.valueForPercentile(0.5)).toInt()))
                    p90s.add(GraphPercentileModel(x, Math.rint(bin.valueForPercentile(0.9)).toInt()))
                    p10s.add(GraphPercentileModel(x, Math.rint(bin.valueForPercentile(0.1)).toInt()))
                    p75s.add(GraphPercentileModel(x, Math.rint(bin.valueForPercentile(0.75)).toInt()))
                    p25s.add(GraphPercentileModel(x, Math.rint(bin.valueForPercentile(0.25)).toInt()))

                    sufficientPointCount++
                } else {
                    medians.add(GraphPercentileModel(hourToPlotCoordinate(i), 0))
                    p90s.add(GraphPercentileModel(hourToPlotCoordinate(i), 0))
                    p10s.add(GraphPercentileModel(hourToPlotCoordinate(i), 0))
                    p75s.add(GraphPercentileModel(hourToPlotCoordinate(i), 0))
                    p25s.add(GraphPercentileModel(hourToPlotCoordinate(i), 0))
                }
            }

            // Order matters here. Bounding runs on extrapolated curves, and the y axis is scaled
            // from the bounded p90s. Splitting comes last because it drops the zero points that
            // smoothing and extrapolation still use as markers.
            if (sufficientPointCount > 0 && medians.size > 0) {
                val p75Smoothed = smoothedPoints(p75s)
                val p25Smoothed = smoothedPoints(p25s)
                val medianSmoothed = smoothedPoints(medians)
                val p10Smoothed = smoothedPoints(p10s)
                val p90Smoothed = smoothedPoints(p90s)

                val p75Extrapolated = extrapolatedPoints(p75Smoothed)
                val p25Extrapolated = extrapolatedPoints(p25Smoothed)
                val medianExtrapolated = extrapolatedPoints(medianSmoothed)
                val p10Extrapolated = extrapolatedPoints(p10Smoothed)
                val p90Extrapolated = extrapolatedPoints(p90Smoothed)

                // The bounds nest outwards from the median: p25 is capped at the median and p75
                // raised to it. Then p10 is capped at the bounded p25 and p90 raised to the
                // bounded p75, so the bands never cross.
                val adjustedP25s = boundedPoints(p25Extrapolated, medianExtrapolated, null)
                val adjustedP75s = boundedPoints(p75Extrapolated, null, medianExtrapolated)
                val adjustedP10s = boundedPoints(p10Extrapolated, adjustedP25s, null)
                val adjustedP90s = boundedPoints(p90Extrapolated, null, adjustedP75s)

                val xAxis = createXAxis(24)
                val yAxis = createYAxis(adjustedP90s, parameters.UOM)

                val conditionalP90s = separatedPoints(adjustedP90s)
                val conditionalP75s = separatedPoints(adjustedP75s)
                val conditionalMedians = separatedPoints(medianExtrapolated)
                val conditionalP25s = separatedPoints(adjustedP25s)
                val conditionalP10s = separatedPoints(adjustedP10s)

                val patternModel = GraphPatternsModel(
                    GraphType.PATTERNS,
                    xAxis,
                    yAxis,
                    parameters.UOM,
                    graphDate,
                    24,
                    parameters.glucoseTargetMax,
                    parameters.glucoseTargetMin,
                    conditionalP90s,
                    conditionalP10s,
                    conditionalP75s,
                    conditionalP25s,
                    conditionalMedians)

                return GraphPatternsReportModel(patternModel, pageModel)
            }

            // When no hour had sufficient data there is no chart, only the page model.
            return GraphPatternsReportModel(null, pageModel)
        }

        private fun hourToPlotCoordinate(hour: Int): Long {
            // Subtracting the zone offset at the epoch makes hour h render as h:00 local time. For
            // example, with a +2h offset, hour 3 maps to 10800000 − 7200000 = 3600000.
            return hour * 3600000L - GraphConstants.localTimeZone.getOffset(DateTime(0L))
        }

        /**
         * Makes rangeHours + 1 headers, one per hour. Every third hour (0, 3, 6…) is flagged, and
         * the list is reversed, so headers run from the last hour down to hour 0.
         */
        fun createXAxis(rangeHours: Int): GraphXAxisModel {
            val headers = mutableListOf<GraphHeaderModel>()

            (0..rangeHours).forEach { i ->
                headers.add(GraphHeaderModel(hourToPlotCoordinate(i), i % 3 == 0))
            }

            headers.reverse()

            return GraphXAxisModel(hourToPlotCoordinate(rangeHours), hourToPlotCoordinate(0), "", headers)
        }

        fun createYAxis(points: List<GraphPercentileModel>, unit: GlucoseUnit): GraphYAxisModel {

            // The y markers are spaced 50 apart for mg/dL and 54 apart otherwise.
            val stepInterval = if (unit == GlucoseUnit.MG_PER_DECILITER) 50 else 54

            // Folding from 0 means an empty list gives a maximum of 0, so the normal upper limit
            // for the unit is chosen.
            val maxGlucose = points.fold(0, { maxGlucose, point -> max(maxGlucose, point.y)})
            val upperLimit = when {
                maxGlucose > GraphConstants.graphMaxThreshold -> GraphConstants.graphExtremeMax
                unit == GlucoseUnit.MG_PER_DECILITER -> GraphConstants.graphNormalMaxMgdl
                else -> GraphConstants.graphNormalMaxMmol
            }

            // Markers run from 0 up to upperLimit. For example, if upperLimit were 300 with a step
            // of 50, the markers would be 0, 50, …, 300, seven in all. A top value that is not a
            // multiple of the step gets no marker.
            val markers = (0..upperLimit).step(stepInterval).map {GraphHeaderModel(it.toLong(), true) }

            return GraphYAxisModel(upperLimit + GraphConstants.axisExtension, 0, null, markers)
        }

        // Apply the block to each point together with its neighbours up to `offset` positions before and after it
        fun valuesByOffset(points: List<GraphPercentileModel>, offset: Int, block: (List<GraphPercentileModel>, GraphPercentileModel, List<GraphPercentileModel>) -> List<GraphPercentileModel>): List<GraphPercentileModel> {
            // Neighbour lists run nearest first, so left[0] is the point one place before. The
            // block may return several points, so the result can be longer than the input.
            var newPoints = mutableListOf<GraphPercentileModel>()

            points.forEachIndexed { i, point ->

                val left = (1..offset).map { i2 -> elementAtIndex(points, i, 0 - i2) }.filterNotNull().toMutableList()
                val right = (1..offset).map { i2 -> elementAtIndex(points, i, i2) }.filterNotNull().toMutableList()

                newPoints.addAll(block(left, point, right))
            }

            return newPoints
        }

        /**
         * Wraps out-of-range indices around the day by kHoursInDay instead of by list size, which
         * expects one entry per hour plus the closing duplicate. For example, index 0 with offset
         * −2 returns the point at kHoursInDay − 2, shifted one day earlier. The x shift keeps
         * neighbours in time order across midnight.
         */
        fun elementAtIndex(points: List<GraphPercentileModel>, index: Int, offset: Int): GraphPercentileModel {
            val indexToFind = index + offset

            when {
                indexToFind < 0 -> {
                    val point = points[indexToFind + GraphConstants.kHoursInDay]

                    return GraphPercentileModel(point.x - GraphConstants.kOneDayMillis, point.y)
                }
                indexToFind > GraphConstants.kHoursInDay -> {
                    val point = points[indexToFind - GraphConstants.kHoursInDay]

                    return GraphPercentileModel(point.x + GraphConstants.kOneDayMillis, point.y)
                }
                else -> {
                    return points[indexToFind]
                }
            }
        }

        fun smoothedPoints(points: List<GraphPercentileModel>): List<GraphPercentileModel> {
            return valuesByOffset(points, 1) { before, point, after ->
                val first = before.firstOrNull()
                val last = after.firstOrNull()

                // Smoothing needs both neighbours and the point itself to have data; otherwise the
                // point is kept unchanged, so gaps and their edges are not dragged towards 0.
                if (first != null && last != null && (first.y > 0) && (last.y > 0) && (point.y > 0)) {
                    // A 1-4-1 weighted average with integer division. For example, 100, 130 and
                    // 190 give (100 + 520 + 190) / 6 = 135.
                    val yAvg = (first.y + (4 * point.y) + last.y) / 6

                    listOf(GraphPercentileModel(point.x, yAvg))
                } else {
                    listOf(point)
                }
            }
        }

        fun extrapolatedPoints(points: List<GraphPercentileModel>): List<GraphPercentileModel> {
            val extrapolatedPoints = valuesByOffset(points, 2) { before, point, after ->
                if (point.y <= 0) {
                    val extPoints = mutableListOf<GraphPercentileModel>()

                    // Check before
                    val p1 = before.firstOrNull()

                    if ((p1 != null) && p1.y > 0) {
                        val p2 = before.lastOrNull()
                        val extPointCoordinates = point.x - 1800000

                        // With two valued points before the gap, the line through them is
                        // extended; with only one, its value is copied flat.
                        if ((before.size == 2) && (p2 != null) && (p2.y > 0)) {
                            // Extrapolate from another point.
                            extPoints.add(extrapolatedPoint(p1, p2, extPointCoordinates))
                        } else {
                            // Copy the value of 'before' point
                            extPoints.add(GraphPercentileModel(extPointCoordinates, p1.y))
                        }
                    }

                    // Add current value
                    extPoints.add(point)

                    // Check after
                    val p3 = after.firstOrNull()

                    if ((p3 != null) && p3.y > 0) {
                        val p4 = after.lastOrNull()
                        val extPointCoordinates = point.x + 1800000

                        if ((after.size == 2) && (p4 != null) && (p4.y > 0)) {
                            // Extrapolate from another point.
                            extPoints.add(extrapolatedPoint(p4, p3, extPointCoordinates))
                        } else {
                            // Copy the value of 'after' point
                            extPoints.add(GraphPercentileModel(extPointCoordinates, p3.y))
                        }
                    }

                    extPoints
                } else {
                    listOf(point)
                }
            }

            val result = mutableListOf<GraphPercentileModel>()

            // Wrapped neighbours can produce half-hour points outside the day, so only points
            // between the hour 0 and hour 24 coordinates are kept.
            extrapolatedPoints.forEach { ep ->
                if ((ep.x >= hourToPlotCoordinate(0)) && (ep.x <= hourToPlotCoordinate(24))) {
                    result.add(ep)
                }
            }

            return result
        }

        fun extrapolatedPoint(point1: GraphPercentileModel, point2: GraphPercentileModel, x: Long): GraphPercentileModel {
            // The slope of the line through both points, in glucose per millisecond. For example,
            // a y of 100 at −2h and 120 at −1h gives 20 per hour, so x = −30min yields 100 + 1.5 ×
            // 20 = 130.
            val m = (point2.y.toDouble() - point1.y.toDouble()) / (point2.x.toDouble() - point1.x.toDouble())

            if (m.isNaN()) {
                // The slope is NaN when both points share x and y; the result is then 0, which
                // later acts as a gap.
                return GraphPercentileModel(x, 0)
            }

            val y = Math.rint(point2.y - (point2.x - x) * m).toInt()
            // The result is clamped to the glucose limits, since a steep line could run far
            // outside the plotted range.
            val yLimited = max(GraphConstants.glucoseLowerLimit, min(GraphConstants.glucoseUpperLimit, y))

            return GraphPercentileModel(x, yLimited)
        }

        fun boundedPoints(points: List<GraphPercentileModel>, upperBounds: List<GraphPercentileModel>?, lowerBounds: List<GraphPercentileModel>?): List<GraphPercentileModel> {
            val bounded = mutableListOf<GraphPercentileModel>()

            // Assumes items are equivalent
            points.forEachIndexed { i, point ->
                var bound = point.y

                // Index i in the bound lists is taken to be the same x as in points; a shorter
                // bound list would throw here.
                if (upperBounds != null) {
                    bound = min(upperBounds[i].y, bound)
                }

                if (lowerBounds != null) {
                    bound = max(lowerBounds[i].y, bound)
                }

                bounded.add(GraphPercentileModel(point.x, bound))
            }

            return bounded
        }

        fun separatedPoints(points: List<GraphPercentileModel>): List<List<GraphPercentileModel>> {
            var curSet = mutableListOf<GraphPercentileModel>()
            val sets = mutableListOf<MutableList<GraphPercentileModel>>()

            // Zero points end the current run and are dropped. For example, y values 5, 0, 7, 8, 0
            // give [[5], [7, 8]]. Leading, repeated or trailing zeros never produce empty runs.
            points.forEach { point ->
                if (point.y == 0) {
                    if (curSet.size > 0) {
                        sets.add(curSet)

                        curSet = mutableListOf()
                    }
                } else {
                    curSet.add(point)
                }
            }

            if (curSet.size > 0) {
                sets.add(curSet)
            }

            return sets
        }

        /**
         * These two minimums are given to every GraphTimeBin, and its isSufficient check uses
         * them.
         */
        const val kApolloDailyPatternsMinimumDaysOfData: Int = 5
        const val kApolloDailyPatternsMinimumPointsPerDayAverage: Int = 2
    }
}
