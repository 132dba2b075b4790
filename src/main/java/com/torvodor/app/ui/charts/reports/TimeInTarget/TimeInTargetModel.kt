/*
 * Holds what a time-in-target chart needs: the x axis, its element points, an integer percentage
 * in target, the glucose unit and a DateTime.
 */
package com.torvodor.app.ui.charts.reports.TimeInTarget

import com.torvodor.app.types.GlucoseUnit
import com.torvodor.app.ui.charts.GraphXAxisModel
import com.torvodor.app.ui.charts.Model
import org.joda.time.DateTime

data class TimeInTargetModel(val xAxis: GraphXAxisModel,
                 val values: List<TimeInTargetElementModel>,
                 val timeInTargetPercent:Int,
                 val UOM: GlucoseUnit,
                 val graphTime: DateTime
                 ) : Model
