/*
 * Puts x-axis ticks and labels exactly at the positions carried by the supplied header models,
 * instead of letting the chart library space them evenly.
 */
package com.torvodor.app.ui.charts

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.log10

open class CustomXAxisRenderer(val values: List<GraphHeaderModel>, viewPortHandler: ViewPortHandler?, xAxis: XAxis, transformer: Transformer?) : XAxisRenderer(viewPortHandler, xAxis, transformer) {
    override fun computeAxisValues(min: Float, max: Float) {
        // With no x-axis attached, the library's default tick computation runs instead.
        mXAxis ?: return super.computeAxisValues(min, max)
        val values3 = values.map { it.position.toFloat() }
        mAxis.mEntries = values3.toFloatArray()
        mAxis.mCenteredEntries = values3.toFloatArray()
        mAxis.mEntryCount = mAxis.mEntries.size
        mAxis.setLabelCount(mAxis.mEntryCount)
        // one hour in milliseconds
        val span = GraphConstants.kOneHourMillis.toFloat()
        // For any span of 1 or more, the ceiling of minus log10 is zero or negative, so labels get
        // no decimal places.
        mAxis.mDecimals = ceil(-log10(span).toDouble()).toInt()
        // Label sizes are measured again so that they match the replaced entries.
        super.computeSize()
    }
}
