/*
 * Y-axis bounds, optional title, header values and an icon-header flag.
 */
package com.torvodor.app.ui.charts

data class GraphYAxisModel(
        val max: Int,
        val min: Int,
        val title: String?,
        val values: List<GraphHeaderModel>,
        val addIconsHeader: Boolean = false)
