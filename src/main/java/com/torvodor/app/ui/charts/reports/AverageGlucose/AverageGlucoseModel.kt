/*
 * Chart data for the average-glucose report: the x-axis, one point per time-of-day bucket, the
 * rounded overall average, the glucose unit and a reference time for the graph.
 */
package com.torvodor.app.ui.charts.reports.AverageGlucose

import com.torvodor.app.types.GlucoseUnit
import com.torvodor.app.ui.charts.GraphXAxisModel
import com.torvodor.app.ui.charts.Model

import org.joda.time.DateTime

data class AverageGlucoseModel(
    val xAxis: GraphXAxisModel,
    val values: List<AverageGlucoseElementModel>,
    val overallAverage: Double,
    val UOM: GlucoseUnit,
    val graphTime: DateTime,
) : Model
