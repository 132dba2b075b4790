/*
 * Contract for an object that places a popup at x, y on a line chart view and fills its scroll
 * view.
 */
package com.torvodor.app.ui.charts

import android.widget.ScrollView

interface BalloonSource {
    val dataObject: Any
    val chartView: LLLineChartView
    val x: Float
    val y: Float

    fun populateBalloonContents(balloonScroll: ScrollView)

    fun update()
}
