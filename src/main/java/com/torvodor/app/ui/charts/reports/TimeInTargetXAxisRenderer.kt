/*
 * Draws the x-axis of a horizontal bar chart with one axis entry at each bar's x position, taken
 * from the data set when the renderer is built. After the axis line is drawn, it adds the glucose
 * unit as a small title at the top left of the content area.
 */
package com.torvodor.app.ui.charts.reports

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart
import com.github.mikephil.charting.utils.Utils
import com.torvodor.app.types.GlucoseUnit

class TimeInTargetXAxisRenderer(
    val context: Context,
    dataSet: IBarDataSet,
    chart: BarChart,
    val UOM: GlucoseUnit,
) : XAxisRendererHorizontalBarChart(
    chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT), chart
) {
    /** Manually calculated values of where to draw the bars */
    val values: Array<Float> = Array(dataSet.entryCount) { 0f }.apply {
        // The positions are read once here, so later changes to the data set do not move the axis
        // entries.
        for (i in indices) {
            this[i] = dataSet.getEntryForIndex(i).x
        }
    }

    override fun computeAxisValues(min: Float, max: Float) {
        val xAxis = mXAxis
        // Without an axis, the library's own computation is used.
        if (xAxis == null) {
            super.computeAxisValues(min, max)
            return
        }
        // Skips the superclass computation and copies bar positions into mEntries, growing it
        // when it has fewer slots than there are bars.
        if (xAxis.mEntries.size < values.size) xAxis.mEntries = FloatArray(values.size)
        xAxis.mEntryCount = values.size
        for (i in values.indices) {
            xAxis.mEntries[i] = values[i]
        }
    }

    override fun renderAxisLine(c: Canvas?) {
        super.renderAxisLine(c)
        renderAxisTitle(c, UOM, context)
    }

    fun renderAxisTitle(c: Canvas?, UOM: GlucoseUnit, context: Context) {
        val xAxis = mXAxis ?: return
        c ?: return

        c.save()

        // The right alignment is set on the shared label paint itself, so it stays set for later
        // label drawing.
        mAxisLabelPaint.textAlign = Paint.Align.RIGHT

        // With right alignment, the text ends at this x, just left of the content area by the axis
        // x offset.
        val xoff = mViewPortHandler.offsetLeft() - xAxis.xOffset

        // A copy of the paint, so the 8 dp size and the axis text color do not change the regular
        // labels.
        val smallLabelPaint = Paint(mAxisLabelPaint)
        smallLabelPaint.textSize = Utils.convertDpToPixel(8f)
        smallLabelPaint.color = xAxis.textColor

        // drawText treats y as the baseline, so the unit text sits just above the top of the
        // content area.
        val yoff = mViewPortHandler.contentTop()
        c.drawText(UOM.toString(context), xoff, yoff, smallLabelPaint)
        c.restore()
    }
}
