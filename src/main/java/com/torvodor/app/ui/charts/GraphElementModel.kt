/*
 * Holds one plotted glucose point: its x and y position, title, two color categories and the
 * sensor reading behind it. It turns those categories into Android color ints through the given
 * Context's resources.
 */
package com.torvodor.app.ui.charts

import android.content.Context
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose
import com.torvodor.app.R
import org.joda.time.DateTime

data class GraphElementModel(
    val x: Long,
    val y: Int,
    val title: String,
    val color: GraphElementColor,
    val highlightColor: GraphHighlightColor,
    val reading: SensorGlucose<DateTime>)
{
    /**
     * This is computed once at construction from the reading's runtime type. Because it is
     * declared in the body, equals, hashCode and copy ignore it.
     */
    val isRealtime = reading is RealTimeGlucose

    @ColorInt
    fun graphColor(context: Context): Int {
        // The when is an expression, so it must cover every GraphElementColor value, and a new
        // value needs a branch here.
        return when (color) {
            GraphElementColor.VERY_LOW -> ContextCompat.getColor(context, R.color.theme_glucose_low)
            GraphElementColor.GOOD -> ContextCompat.getColor(context, R.color.graphLineColor)
        }
    }

    @ColorInt
    fun graphHighlightColor(context: Context): Int {
        // LOW and HIGH resolve to the same warning color.
        return when (highlightColor) {
            GraphHighlightColor.VERY_HIGH -> ContextCompat.getColor(context, R.color.theme_glucose_high)
            GraphHighlightColor.HIGH -> ContextCompat.getColor(context, R.color.theme_glucose_warn)
            GraphHighlightColor.NORMAL -> ContextCompat.getColor(context, R.color.theme_glucose_ok)
            GraphHighlightColor.LOW -> ContextCompat.getColor(context, R.color.theme_glucose_warn)
            GraphHighlightColor.VERY_LOW -> ContextCompat.getColor(context, R.color.theme_glucose_low)
            GraphHighlightColor.NEW_SENSOR -> ContextCompat.getColor(context, R.color.black)
            // NONE skips the resource lookup and returns 0, which is a fully transparent color
            // int.
            GraphHighlightColor.NONE -> 0
        }
    }

    companion object {
        /**
         * The point gets an empty title, the VERY_LOW color and no highlight.
         */
        fun createWith(x: Long, y: Int, reading: SensorGlucose<DateTime>): GraphElementModel {
            return GraphElementModel(x, y, "", GraphElementColor.VERY_LOW, GraphHighlightColor.NONE, reading)
        }
    }
}
