/*
 * Highlight categories for a graph point, which GraphElementModel turns into colors.
 */
package com.torvodor.app.ui.charts

enum class GraphHighlightColor {
    NONE,
    NEW_SENSOR,
    VERY_LOW,
    LOW,
    NORMAL,
    HIGH,
    VERY_HIGH
}
