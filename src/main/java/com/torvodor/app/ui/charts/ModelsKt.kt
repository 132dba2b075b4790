/*
 * Turns glucose readings into chart highlight colors and builds the page header model. A reading
 * is first classified by GlucoseState and then folded into a GraphHighlightColor category.
 * graphHighlightColor then resolves that category to a color int from app resources.
 * buildPageViewModel formats a days-of-data caption and colors it red when fewer days are
 * available than were requested.
 */
@file:JvmName("ModelsKt")

package com.torvodor.app.ui.charts

import android.content.Context
import android.graphics.Color
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat

import com.torvodor.app.R
import com.torvodor.app.types.GlucoseState
import com.torvodor.app.types.GlucoseUnit

/**
 * Folds the classifier's states into fewer categories: DANGER_LOW and LOW both map to VERY_LOW,
 * and DANGER_HIGH and HIGH both map to VERY_HIGH; NEW_SENSOR is never returned from here.
 */
fun highlightColor(
    mgdL: Double,
    glucoseRangeMin: Double,
    glucoseRangeMax: Double,
    unit: GlucoseUnit
): GraphHighlightColor {
    return when (GlucoseState.getState(mgdL, glucoseRangeMin, glucoseRangeMax, unit)) {
        GlucoseState.DANGER_LOW -> GraphHighlightColor.VERY_LOW
        GlucoseState.LOW -> GraphHighlightColor.VERY_LOW
        GlucoseState.BELOW_TARGET -> GraphHighlightColor.LOW
        GlucoseState.NORMAL -> GraphHighlightColor.NORMAL
        GlucoseState.ABOVE_TARGET -> GraphHighlightColor.HIGH
        GlucoseState.DANGER_HIGH -> GraphHighlightColor.VERY_HIGH
        GlucoseState.HIGH -> GraphHighlightColor.VERY_HIGH
        GlucoseState.NONE -> GraphHighlightColor.NONE
    }
}

/**
 * HIGH and LOW share the warning color, and NONE is transparent, so unclassified readings draw no
 * visible highlight.
 */
@ColorInt
fun graphHighlightColor(context: Context, highlightColor: GraphHighlightColor): Int {
    return when (highlightColor) {
        GraphHighlightColor.VERY_HIGH -> ContextCompat.getColor(context, R.color.theme_glucose_high)
        GraphHighlightColor.HIGH -> ContextCompat.getColor(context, R.color.theme_glucose_warn)
        GraphHighlightColor.NORMAL -> ContextCompat.getColor(context, R.color.theme_glucose_ok)
        GraphHighlightColor.LOW -> ContextCompat.getColor(context, R.color.theme_glucose_warn)
        GraphHighlightColor.VERY_LOW -> ContextCompat.getColor(context, R.color.theme_glucose_low)
        GraphHighlightColor.NEW_SENSOR -> ContextCompat.getColor(context, R.color.black)
        GraphHighlightColor.NONE -> Color.TRANSPARENT
    }
}

/**
 * The format string receives available days first, then requested days. Example: 5 of 7 days gives
 * the dark red color, and 7 of 7 gives dark gray.
 */
fun buildPageViewModel(context: Context, pageModel: PageModel, extraInfoText: String?): PageViewModel {
    val daysCovered = String.format(context.resources.getString(R.string.days_of_data),
        pageModel.daysOfDataAvailable, pageModel.daysOfDataRequested)
    val daysCoveredColor = if (pageModel.daysOfDataAvailable < pageModel.daysOfDataRequested)
        ContextCompat.getColor(context, R.color.red_dark)
    else
        Color.DKGRAY
    return PageViewModel(pageModel, daysCovered, daysCoveredColor, extraInfoText)
}
