/*
 * Holds settings shared by all graphs: type, axes, glucose unit, reference time, hour range and
 * limits. It is open so it can be subclassed.
 */
package com.torvodor.app.ui.charts

import com.torvodor.app.types.GlucoseUnit
import org.joda.time.DateTime

open class GraphModel(
    val graphType: GraphType,
    val xAxis: GraphXAxisModel,
    val yAxis: GraphYAxisModel,
    val UOM: GlucoseUnit,
    val graphTime: DateTime,
    val rangeHours: Int,
    val highLimit: Double,
    val lowLimit: Double) : Model
