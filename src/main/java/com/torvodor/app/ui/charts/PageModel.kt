/*
 * Holds the requested and available day counts for the chart page controls.
 */
package com.torvodor.app.ui.charts

data class PageModel(
        val daysOfDataRequested: Int,
        val daysOfDataAvailable: Int
) : ControlsModel
