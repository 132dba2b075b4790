/*
 * One averaged chart point: plot x position, whole-number value, label text and highlight color.
 */
package com.torvodor.app.ui.charts.reports.AverageGlucose

import com.torvodor.app.ui.charts.GraphHighlightColor

data class AverageGlucoseElementModel(
    val x: Long,
    val y: Int,
    val title: String,
    val highlightColor: GraphHighlightColor,
)
