/*
 * Chart model of the low glucose events report: the x-axis, one bar per time-of-day bin, the
 * summed event count, the glucose unit and the graph time.
 */
package com.torvodor.app.ui.charts.reports.LowGlucoseEvents

import com.torvodor.app.types.GlucoseUnit
import com.torvodor.app.ui.charts.GraphXAxisModel
import com.torvodor.app.ui.charts.Model
import org.joda.time.DateTime

data class LowGlucoseEventsModel(val xAxis: GraphXAxisModel,

                                 val values: List<LowGlucoseEventElementModel>,

                                 val totalEvents: Int,

                                 val UOM: GlucoseUnit,

                                 val graphTime: DateTime) : Model {
}
