/*
 * Marks one x-axis header position and whether it is major.
 */
package com.torvodor.app.ui.charts

data class GraphHeaderModel(val position: Long, val isMajor: Boolean)
