/*
 * Immutable point for one bar of the low glucose events chart: its plot position, event count,
 * label and highlight colour.
 */
package com.torvodor.app.ui.charts.reports.LowGlucoseEvents

import com.torvodor.app.ui.charts.GraphHighlightColor

data class LowGlucoseEventElementModel(val x: Long,

                                       val y: Int,

                                       val title: String,

                                       val highlightColor: GraphHighlightColor) {
}
