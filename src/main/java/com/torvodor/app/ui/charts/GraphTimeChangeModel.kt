/*
 * Immutable time change between two instants at x, with break and display flags.
 */
package com.torvodor.app.ui.charts

import org.joda.time.DateTime

data class GraphTimeChangeModel(val from: DateTime, val to: DateTime, val x: Long, val isBreakRequired: Boolean,
                                val isDisplayRequired: Boolean) {
}
