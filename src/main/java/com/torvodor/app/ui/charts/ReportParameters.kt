/*
 * Holds the inputs for building a report: end time, number of days requested, target glucose
 * range, unit, and data manager.
 */
package com.torvodor.app.ui.charts

import com.torvodor.app.database.DataManager
import com.torvodor.app.types.GlucoseUnit

import org.joda.time.DateTime

open class ReportParameters(val end: DateTime, val daysOfDataRequested: Int, val glucoseTargetMax: Double, val glucoseTargetMin: Double, val UOM : GlucoseUnit, val dataManager: DataManager)
