/*
 * Renders the x axis line, then a tick for every header value that falls inside the visible x
 * range, with major ticks twice as long as minor ones.
 */
package com.torvodor.app.ui.charts

import android.graphics.Canvas

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class PreciseXAxisRenderer(values: List<GraphHeaderModel>, viewPortHandler: ViewPortHandler?, xAxis: XAxis, transformer: Transformer?) : CustomXAxisRenderer(values, viewPortHandler, xAxis, transformer) {
    override fun renderAxisLine(c: Canvas?) {
        super.renderAxisLine(c)
        drawTickMarks(c)
    }

    fun drawTickMarks(canvas: Canvas?) {
        if (canvas == null)
            return;

        for (value in values) {
            // Height is half the tick length in canvas pixels: a major tick spans 16 px across the
            // content bottom and a minor one 8 px.
            val height: Float = if(value.isMajor) 8F else 4F
            val pixel = transformer!!.getPixelForValues(value.position.toFloat(), height)
            if (mViewPortHandler.isInBoundsX(pixel.x.toFloat())) {
                canvas!!.drawLine(pixel.x.toFloat(), mViewPortHandler.contentBottom() - height, pixel.x.toFloat(), mViewPortHandler.contentBottom() + height, mAxisLinePaint)
            }
        }
    }
}
