/*
 * Glucose level categories, ordered from INDETERMINATE and BELOW_RANGE up to ABOVE_RANGE.
 */
package com.torvodor.app.ui.charts

enum class GlucoseLevelClassication {
    INDETERMINATE,
    BELOW_RANGE,
    LOW,
    BORDERLINE_LOW,
    GOOD,
    BORDERLINE_HIGH,
    HIGH,
    ABOVE_RANGE
}
