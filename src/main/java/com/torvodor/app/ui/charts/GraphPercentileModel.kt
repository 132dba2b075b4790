/*
 * Immutable chart point with a Long x and an Int y.
 */
package com.torvodor.app.ui.charts

data class GraphPercentileModel(val x: Long, val y: Int) {
}
