/*
 * Colour categories for chart elements; only VERY_LOW and GOOD exist.
 */
package com.torvodor.app.ui.charts

enum class GraphElementColor {
    VERY_LOW,
    GOOD
}
