/*
 * Draws a chart Y axis whose ticks come from header positions instead of evenly spaced intervals,
 * and prints the glucose unit as a small title above the plot. computeAxisValues lets the base
 * renderer run, then replaces its entries, centered entries, entry count and label count with the
 * values positions, giving one tick per header. renderAxisLine draws the base axis line and then
 * calls renderAxisTitle, which places the unit text beside the content's left edge according to
 * the label position.
 */
package com.torvodor.app.ui.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.torvodor.app.types.GlucoseUnit

class PreciseYAxisRenderer(val context: Context, viewPortHandler: ViewPortHandler, yAxis: com.github.mikephil.charting.components.YAxis, transformer: Transformer,
                                    val UOM: GlucoseUnit, val values: List<GraphHeaderModel>) : YAxisRenderer(viewPortHandler, yAxis, transformer) {

	override fun computeAxisValues(min: Float, max: Float) {
		// The base computation runs first, and every entry it produces is overwritten below; an
		// empty values list leaves zero entries.
		super.computeAxisValues(min, max)
		// one axis entry per header position
		val entries = values.map { it.position  }
		mAxis.mEntries = entries.map({ it.toFloat() }).toFloatArray()
		// Centered entries get the same positions, so ticks are not shifted between neighbouring
		// entries.
		mAxis.mCenteredEntries = entries.map({ it.toFloat() }).toFloatArray()
		mAxis.mEntryCount = mAxis.mEntries.size
		mAxis.setLabelCount(mAxis.mEntryCount)
		// kOneHourMillis is 3,600,000; log10 of that is about 6.56, so this is ceil(-6.56) = -6.
		mAxis.mDecimals = Math.ceil(-Math.log10(GraphConstants.kOneHourMillis.toDouble())).toInt()
	}

	override fun renderAxisLine(c: Canvas?) {
		super.renderAxisLine(c)
		renderAxisTitle(c, UOM, context)
	}

	fun renderAxisTitle(canvas: Canvas?, unit: GlucoseUnit, context: Context) {
		if (mYAxis == null || canvas == null) {
			return
		}
		// The save and restore pair keeps the title drawing from leaving canvas state changes
		// behind.
		canvas.save()

		val xpos: Float
		val yPos: Float

		// Outside labels are right-aligned and end xOffset left of the content edge; inside labels
		// are left-aligned and start xOffset right of it. The alignment is set on the shared label
		// paint, and the copy made below inherits it.
		if (mYAxis.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
			mAxisLabelPaint.textAlign = Paint.Align.RIGHT
			xpos = mViewPortHandler.offsetLeft() - mYAxis.xOffset
		} else {
			mAxisLabelPaint.textAlign = Paint.Align.LEFT
			xpos = mViewPortHandler.offsetLeft() + mYAxis.xOffset
		}


		// A copy is made so that the smaller size and the axis colour do not alter the paint used
		// for tick labels.
		val titlePaint = Paint(mAxisLabelPaint)
		titlePaint.textSize = Utils.convertDpToPixel(8f)
		titlePaint.color = mYAxis.textColor

		// The baseline sits 10dp above the content top, placing the title in the space above the
		// plot.
		yPos = mViewPortHandler.contentTop() - Utils.convertDpToPixel(10f);

		canvas.drawText(unit.toString(context), xpos, yPos, titlePaint)

		canvas.restore()
	}
}
