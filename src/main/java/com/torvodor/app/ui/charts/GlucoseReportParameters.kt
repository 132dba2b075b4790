/*
 * Report parameters for glucose graphs. It stores the graph type, the icon width as a Duration,
 * and the high and low alarm thresholds, either of which may be null. The end time, days
 * requested, target range, unit and data manager are only forwarded to ReportParameters and are
 * not stored as properties here.
 */
package com.torvodor.app.ui.charts

import com.torvodor.app.database.DataManager
import com.torvodor.app.types.GlucoseUnit

import org.joda.time.DateTime
import org.joda.time.Duration

class GlucoseReportParameters(val graphType: GraphType,
                              val iconWidth: Duration,
                              val highAlarmThreshold: Int?,
                              val lowAlarmThreshold: Int?,
                              end: DateTime,
                              daysOfDataRequested: Int,
                              glucoseTargetMax: Double,
                              glucoseTargetMin: Double,
                              UOM: GlucoseUnit,
                              dataManager: DataManager):
        ReportParameters(end, daysOfDataRequested, glucoseTargetMax, glucoseTargetMin, UOM, dataManager)
