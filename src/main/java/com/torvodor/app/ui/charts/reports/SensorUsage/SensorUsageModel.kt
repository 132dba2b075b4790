/*
 * Immutable sensor usage data (scan totals, captured data, glucose unit and chart time), typed as
 * a chart Model.
 */
package com.torvodor.app.ui.charts.reports.SensorUsage

import com.torvodor.app.types.GlucoseUnit
import com.torvodor.app.ui.charts.Model
import org.joda.time.DateTime

data class SensorUsageModel(val scanCount: Int, val averageScans: Int, val dataCaptured: Double, val UOM: GlucoseUnit, val graphTime: DateTime) : Model
