/*
 * Adds five percentile point series for a patterns chart to the shared graph settings: outer and
 * inner top and bottom bands, plus the median.
 */
package com.torvodor.app.ui.charts

import com.torvodor.app.types.GlucoseUnit
import org.joda.time.DateTime

/**
 * Base parameters are plain arguments passed straight to GraphModel, so only the five series
 * become new properties here.
 */
class GraphPatternsModel(
    graphType: GraphType,
    xAxis: GraphXAxisModel,
    yAxis: GraphYAxisModel,
    UOM: GlucoseUnit,
    graphTime: DateTime,
    rangeHours: Int,
    highLimit: Double,
    lowLimit: Double,
    val outerTopPoints: List<List<GraphPercentileModel>>,
    val outerBottomPoints: List<List<GraphPercentileModel>>,
    val innerTopPoints: List<List<GraphPercentileModel>>,
    val innerBottomPoints: List<List<GraphPercentileModel>>,
    val medianPoints: List<List<GraphPercentileModel>>): GraphModel(
        graphType,
        xAxis,
        yAxis,
        UOM,
        graphTime,
        rangeHours,
        highLimit,
        lowLimit)
