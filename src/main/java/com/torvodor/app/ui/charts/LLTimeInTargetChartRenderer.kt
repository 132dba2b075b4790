/*
 * Draws the value labels and icons of a horizontal bar chart by overriding the base renderer's
 * label pass. For each data set it reads that set's bar buffer of pixel rectangles, four floats
 * per bar, averaging slots 1 and 3 for a bar's vertical center and using slot 2 as the horizontal
 * anchor for its label. Plain sets walk the buffer one bar at a time. Stacked sets also turn each
 * stack segment's running sum into a pixel x through the axis transformer. Each label's side is
 * picked from the value's sign, the draw-above-bar setting and axis inversion.
 */
package com.torvodor.app.ui.charts

import android.graphics.Canvas

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class LLTimeInTargetChartRenderer (chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    HorizontalBarChartRenderer(chart, animator, viewPortHandler)
{
    /**
     * Walks data sets in index order so that mBarBuffers[dataSetIndex] lines up with the set being
     * labelled.
     */
    override fun drawValues(c: Canvas) {

        // if values are drawn
        if (isDrawingValuesAllowed(mChart)) {

            val dataSets = mChart.barData.dataSets

            // Fixed 5dp gap kept between a bar's end and its label.
            val valueOffsetPlus = Utils.convertDpToPixel(5f)
            var posOffset: Float
            var negOffset: Float
            val drawValueAboveBar = mChart.isDrawValueAboveBarEnabled

            for (dataSetIndex in 0 until mChart.barData.dataSetCount) {

                val dataSet = dataSets[dataSetIndex]

                if (!shouldDrawValues(dataSet))
                    continue

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet)

                val isInverted = mChart.isInverted(dataSet.axisDependency)

                // Height of a sample string, used to shift the text baseline down by half so
                // labels sit centered on the bar row.
                val valueTextHeight = Utils.calcTextHeight(mValuePaint, "10").toFloat()

                val buffer = mBarBuffers[dataSetIndex]

                val phaseY = mAnimator.phaseY

                // Pooled point, converted from dp to pixels; it must be returned by the
                // recycleInstance call at the end of each data-set pass.
                val iconsOffset = MPPointF.getInstance(dataSet.iconsOffset)
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)


                if (!dataSet.isStacked) {

                    var j = 0
                    // phaseX limits how much of the buffer is visited while animating; with 10
                    // bars (40 floats) and phaseX 0.5, j runs 0, 4, 8, 12, 16, so only 5 bars get
                    // labels.
                    while (j < buffer.buffer.size * mAnimator.phaseX) {
                        val y = (buffer.buffer[j + 1] + buffer.buffer[j + 3]) / 2f

                        // A bar above the content area ends this data set's loop, while one below
                        // the bottom only skips that bar.
                        if (!mViewPortHandler.isInBoundsTop(buffer.buffer[j + 1]))
                            break

                        if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[j + 1])) {
                            j += 4
                            continue
                        }

                        // Each bar takes four floats, so j / 4 is the entry index.
                        val entry = dataSet.getEntryForIndex(j / 4)
                        val `val` = entry.y
                        val formattedValue = dataSet.valueFormatter.getFormattedValue(`val`, entry, dataSetIndex, mViewPortHandler)

                        // calculate the correct offset depending on the draw position of the value
                        val textWidth = Utils.calcTextWidth(mValuePaint, formattedValue).toFloat()
                        // With the label above the bar, a positive value's text starts past the
                        // bar end and a negative value's text ends before it; otherwise they swap.
                        // Example: textWidth 30 and gap 5 give posOffset 5 and negOffset -35 when
                        // drawing above the bar.
                        posOffset = if (drawValueAboveBar) valueOffsetPlus else -(textWidth + valueOffsetPlus)
                        negOffset = if (drawValueAboveBar) -(textWidth + valueOffsetPlus) else valueOffsetPlus


                        // Mirrors the offsets for an inverted axis; continuing the example,
                        // posOffset 5 becomes -35 and negOffset -35 becomes 5.
                        if (isInverted) {
                            posOffset = -posOffset - textWidth
                            negOffset = -negOffset - textWidth
                        }


                        if (dataSet.isDrawValuesEnabled) {
                            // Text is drawn from its baseline, so adding half the text height to
                            // the row center centers it vertically.
                            drawValue(
                                c,
                                formattedValue,
                                buffer.buffer[j + 2] + if (`val` >= 0f) posOffset else negOffset,
                                y + (valueTextHeight / 2.0f),
                                dataSet.getValueTextColor(j / 4)
                            )
                        }


                        val icon = entry.icon
                        if (icon != null && dataSet.isDrawIconsEnabled) {
                            // The icon takes the label's x plus the icon offset, but the bare row
                            // center for y, without the text-height shift.
                            val px = buffer.buffer[j + 2] + (if (`val` >= 0) posOffset else negOffset) + iconsOffset.x
                            val py = y + iconsOffset.y

                            Utils.drawImage(c,
                                icon,
                                px.toInt(),
                                py.toInt(),
                                icon.intrinsicWidth,
                                icon.intrinsicHeight)
                        }

                        j += 4
                    }

                } else {

                    // Stacked branch: entries with yVals get a label per segment, and entries
                    // without them are labelled like plain bars.
                    val trans = mChart.getTransformer(dataSet.axisDependency)

                    // bufferIndex walks the bar buffer at four floats per segment, while index
                    // counts entries.
                    var bufferIndex = 0
                    var index = 0

                    while (index < dataSet.entryCount * mAnimator.phaseX) {

                        val entry = dataSet.getEntryForIndex(index)

                        val color = dataSet.getValueTextColor(index)
                        val vals = entry.yVals
                        if (vals != null) {

                            // Pairs of floats for the transformer; only the even slot of each pair
                            // is set, so after conversion transformed[k] is that segment's pixel
                            // x.
                            val transformed = FloatArray(vals.size * 2)

                            // get the stack-offset for negative / positive values
                            var posY = 0f
                            // Positive segments stack up from 0 and negative ones fill from
                            // -negativeSum back toward 0. Example with vals [3, -2, 4, -1] and
                            // negativeSum 3: the positions come out 3, -3, 7, -1.
                            var negY = -entry.negativeSum

                            var y: Float
                            var valueIndex = 0
                            var yIndex = 0

                            while (valueIndex < vals.size * 2) {

                                val value = vals[yIndex]
                                // A zero value is placed at 0 while either stack side is still at
                                // 0.
                                y = if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                                    value
                                } else if (value >= 0.0f) {
                                    posY += value
                                    posY
                                } else {
                                    val stackTop = negY
                                    negY -= value
                                    stackTop
                                }
                                // Scaling by phaseY animates the stack growing from zero.
                                transformed[valueIndex] = y * phaseY
                                valueIndex += 2
                                yIndex++
                            }

                            trans.pointValuesToPixel(transformed)

                            var k = 0
                            while (k < transformed.size) {
                                // k steps over pairs, so k / 2 recovers the stack value this label
                                // shows.
                                val y = vals[k / 2]
                                val formattedValue = dataSet.valueFormatter.getFormattedValue(y, entry, dataSetIndex, mViewPortHandler)

                                val textWidth = Utils.calcTextWidth(mValuePaint, formattedValue).toFloat()
                                posOffset = if (drawValueAboveBar) valueOffsetPlus else -(textWidth + valueOffsetPlus)
                                negOffset = if (drawValueAboveBar) -(textWidth + valueOffsetPlus) else valueOffsetPlus


                                if (isInverted) {
                                    posOffset = -posOffset - textWidth
                                    negOffset = -negOffset - textWidth
                                }

                                // Negative values, and zero values when negY is 0 and posY is
                                // positive, take the negative-side offset.
                                val drawBelow = y == 0.0f && negY == 0.0f && posY > 0.0f || y < 0.0f
                                val x = transformed[k] + if (drawBelow) negOffset else posOffset

                                // bufferIndex is not advanced inside this loop, so every segment
                                // of the entry uses the first segment's rectangle for its row
                                // center.
                                val y2 = (buffer.buffer[bufferIndex + 1] + buffer.buffer[bufferIndex + 3]) / 2f


                                // This break leaves only the segment loop; the next entry is still
                                // processed.
                                if (!mViewPortHandler.isInBoundsTop(y2))
                                    break

                                if (!mViewPortHandler.isInBoundsX(x)) {
                                    k += 2
                                    continue
                                }

                                if (!mViewPortHandler.isInBoundsBottom(y2)) {
                                    k += 2
                                    continue
                                }

                                if (dataSet.isDrawValuesEnabled) {
                                    drawValue(c, formattedValue, x, y2 + (valueTextHeight / 2.0f), color)
                                }

                                if (entry.icon != null && dataSet.isDrawIconsEnabled) {

                                    val icon = entry.icon

                                    val px = x + iconsOffset.x
                                    val py = y2 + iconsOffset.y

                                    Utils.drawImage(c,
                                        icon,
                                        px.toInt(),
                                        py.toInt(),
                                        icon.intrinsicWidth,
                                        icon.intrinsicHeight)
                                }

                                k += 2
                            }
                        } else {

                            // Entry without stack values: the same bounds checks as plain bars,
                            // but here a bar above the top ends the whole data set.
                            if (!mViewPortHandler.isInBoundsTop(buffer.buffer[bufferIndex + 1]))
                                break

                            // Both skip paths below advance bufferIndex and index themselves,
                            // because continue jumps past the shared advance at the end of the
                            // loop.
                            if (!mViewPortHandler.isInBoundsX(buffer.buffer[bufferIndex])) {
                                bufferIndex += 4
                                index++
                                continue
                            }

                            if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[bufferIndex + 1])) {
                                bufferIndex += 4
                                index++
                                continue
                            }

                            val `val` = entry.y
                            val formattedValue = dataSet.valueFormatter.getFormattedValue(`val`, entry, dataSetIndex, mViewPortHandler)
                            val textWidth = Utils.calcTextWidth(mValuePaint, formattedValue).toFloat()
                            posOffset = if (drawValueAboveBar) valueOffsetPlus else -(textWidth + valueOffsetPlus)
                            negOffset = if (drawValueAboveBar) -(textWidth + valueOffsetPlus) else valueOffsetPlus


                            if (isInverted) {
                                posOffset = -posOffset - textWidth
                                negOffset = -negOffset - textWidth
                            }


                            if (dataSet.isDrawValuesEnabled) {
                                drawValue(c,
                                    formattedValue,
                                    buffer.buffer[bufferIndex + 2] + if (entry.y >= 0) posOffset else negOffset,
                                    buffer.buffer[bufferIndex + 1] + (valueTextHeight / 2.0f),
                                    color)
                            }

                            if (entry.icon != null && dataSet.isDrawIconsEnabled) {

                                val icon = entry.icon

                                val px = buffer.buffer[bufferIndex + 2] + (if (entry.y >= 0) posOffset else negOffset) + iconsOffset.x
                                val py = buffer.buffer[bufferIndex + 1] + iconsOffset.y

                                Utils.drawImage(c,
                                    icon,
                                    px.toInt(),
                                    py.toInt(),
                                    icon.intrinsicWidth,
                                    icon.intrinsicHeight)
                            }
                        }

                        // Moves past every segment of this entry; an entry with 3 stack values
                        // advances 12 floats.
                        bufferIndex = if (vals == null) bufferIndex + 4 else bufferIndex + 4 * vals.size
                        index++
                    }
                }

                // Returns the pooled point taken at the start of this data-set pass.
                MPPointF.recycleInstance(iconsOffset)
            }
        }
    }

    /**
     * Makes the check at the top of drawValues always pass, so labels are drawn whatever the entry
     * count or zoom.
     */
    override fun isDrawingValuesAllowed(chart: ChartInterface?): Boolean { return true }
}
