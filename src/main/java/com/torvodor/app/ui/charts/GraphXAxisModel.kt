/*
 * Immutable x-axis bounds, optional title and headers; note the constructor takes max before min.
 */
package com.torvodor.app.ui.charts

data class GraphXAxisModel(val max: Long, val min: Long, val title: String?,
                           val values: List<GraphHeaderModel>) {
}
