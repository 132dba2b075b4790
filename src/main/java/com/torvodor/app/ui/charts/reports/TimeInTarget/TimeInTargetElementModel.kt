/*
 * One chart point: x position, integer y value, title and highlight color.
 */
package com.torvodor.app.ui.charts.reports.TimeInTarget

import com.torvodor.app.ui.charts.GraphHighlightColor

data class TimeInTargetElementModel(val x: Double, val y: Int, val title: String, val highlightColor: GraphHighlightColor)
