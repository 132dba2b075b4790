/*
 * Renders line charts whose data sets may be DualLineDataSet instances, filling the band between a
 * high-values line and a low-values line, and draws one highlight line with a triangular pointer.
 * After the data pass the chart calls drawExtras, which paints the highlight line, then the point
 * circles, then the icons. Circle images come from a DataSetImageCache kept for each data set,
 * with one bitmap per circle color; the highlighted point gets a larger bitmap built anew each
 * frame. Filled areas and cubic lines are built as paths in value coordinates and are converted to
 * pixels by the transformer just before drawing. The cache's bitmap builder writes to the
 * renderer's shared mRenderPaint and mHighlightPaint, changing their color, width and style.
 */
package com.torvodor.app.ui.charts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Custom [LineChartRenderer] that handles rendering [DualLineDataSet]
 * instances and the highlight line with its pointer.
 *
 * Used by [LLLineChartView].
 */
class LLLineChartRenderer : LineChartRenderer {

    constructor(graph: LLLineChartView, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
            super(graph, animator, viewPortHandler) {
        // Use round caps so that lines meet point circles at the tips
        mRenderPaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Casts the base class's chart reference; the cast holds because the constructor only accepts
     * an LLLineChartView.
     */
    val graph: LLLineChartView
        get() {
            return mChart as LLLineChartView
        }

    /**
     * Order matters: the highlight line goes first so the point circle covers the spot where it
     * meets the line, and icons go last so they sit above both.
     */
    override fun drawExtras(c: Canvas) {
        drawHighlightLine(c)
        drawCircles(c)
        drawIcons(c)
    }

    /** Draws the highlight line, with a pointer triangle at its top, for the last highlighted entry. */
    fun drawHighlightLine(c: Canvas) {
        val lineData = mChart.lineData
        // Uses the last highlight, while drawCircles enlarges the first one; with a single
        // highlight both refer to the same entry.
        val highlight = graph.highlighted?.lastOrNull()
        lineData ?: return
        highlight ?: return
        val e = lineData.getEntryForHighlight(highlight)
        val set = lineData.getDataSetForEntry(e)
        // Nothing is drawn when the highlight maps to no entry, the set is not a line set, or
        // highlighting is turned off for the set.
        if (set is ILineDataSet &&
                e != null &&
                set.isHighlightEnabled) {
            val index = set.getEntryIndex(e)
            mXBounds.set(mChart, set)

            // Fallback pointer color when circles are off; otherwise the pointer takes the circle
            // color of this entry, which cycles by entry index modulo the number of circle colors
            // (index 7 with 3 colors uses color 1).
            var pointerColor = Color.parseColor("#757575")
            if (set.isDrawCirclesEnabled) {
                pointerColor = set.getCircleColor(index % set.circleColorCount)
            }

            val trans = mChart.getTransformer(set.axisDependency)
            val xVal = e.x
            // Scaling by phaseY keeps the line on the point while the chart animates its y values
            // in.
            val yVal = e.y * mAnimator.phaseY
            val pt = trans.getPixelForValues(xVal, yVal)
            val lineX = pt.x.toFloat()
            val lineY = pt.y.toFloat()
            c.save()
            mHighlightPaint.color = set.highLightColor
            mHighlightPaint.strokeWidth = set.highlightLineWidth
            mHighlightPaint.pathEffect = set.dashPathEffectHighlight

            if (set.isVerticalHighlightIndicatorEnabled) {
                mRenderPaint.style = Paint.Style.FILL
                mRenderPaint.color = pointerColor

                // draw a triangle at the top of the highlight line
                val graphPointerSize = Utils.convertDpToPixel(GraphConstants.graphPointerHeight)
                // The triangle sits at the top of the view (y = 0), not at the content top: with a
                // size of 6 px at lineX 100 its corners are (94, 0) and (106, 0), and its tip is
                // (100, 6), pointing down.
                mHighlightLinePath.reset()
                mHighlightLinePath.moveTo(lineX - graphPointerSize, 0f)
                mHighlightLinePath.lineTo(lineX + graphPointerSize, 0f)
                mHighlightLinePath.lineTo(lineX, graphPointerSize)
                mHighlightLinePath.close()
                c.drawPath(mHighlightLinePath, mRenderPaint)

                // The vertical line starts at the triangle's tip, so it doesn't cross the pointer,
                // and runs to the bottom of the content area.
                mHighlightLinePath.reset()
                mHighlightLinePath.moveTo(lineX, graphPointerSize)
                mHighlightLinePath.lineTo(lineX, mViewPortHandler.contentBottom())
                c.drawPath(mHighlightLinePath, mHighlightPaint)
            }

            // The horizontal line spans the content area at the point's pixel y.
            if (set.isHorizontalHighlightIndicatorEnabled) {
                mHighlightLinePath.reset()
                mHighlightLinePath.moveTo(mViewPortHandler.contentLeft(), lineY)
                mHighlightLinePath.lineTo(mViewPortHandler.contentRight(), lineY)
                c.drawPath(mHighlightLinePath, mHighlightPaint)
            }
            c.restore()
        }
    }

    /** Draws the point circles from cached bitmaps, enlarging the highlighted one. */
    override fun drawCircles(c: Canvas) {

        c.save()

        mRenderPaint.style = Paint.Style.FILL

        val phaseY = mAnimator.phaseY

        mCirclesBuffer[0] = 0f
        mCirclesBuffer[1] = 0f

        val dataSets = mChart.lineData.dataSets

        for (i in 0 until dataSets.size) {

            val dataSet = dataSets[i]

            if (!dataSet.isVisible || !dataSet.isDrawCirclesEnabled || dataSet.entryCount ==0)
                continue

            mCirclePaintInner.color = dataSet.circleHoleColor

            val trans = mChart.getTransformer(dataSet.axisDependency)
            mXBounds.set(mChart, dataSet)
            val circleRadius = dataSet.circleRadius
            val circleHoleRadius = dataSet.circleHoleRadius
            val drawCircleHole = (dataSet.isDrawCircleHoleEnabled &&
                    circleHoleRadius < circleRadius &&
                    circleHoleRadius > 0f)
            val drawTransparentCircleHole = (drawCircleHole && dataSet.circleHoleColor == 1122867)

            val imageCache: DataSetImageCache
            // One cache per data set, kept across frames in mImageCaches.
            if (mImageCaches.containsKey(dataSet)) {
                imageCache = mImageCaches[dataSet]!!
            } else {
                imageCache = DataSetImageCache()
                mImageCaches.put(dataSet, imageCache)
            }
            // init reports a change only when the number of circle colors differs from the cached
            // array size, so cached bitmaps are rebuilt only then; on the first frame the array is
            // empty, so a set with at least one color triggers a fill.
            val changed = imageCache.init(dataSet)

            if (changed) {
                imageCache.fill(dataSet, drawCircleHole, drawTransparentCircleHole)
            }

            val highlighted = graph.getHighlighted()
            val highlight = highlighted?.firstOrNull()

            // end is inclusive: the loop visits mXBounds.min through min + range.
            val end = mXBounds.range + mXBounds.min
            var j = mXBounds.min

            while (j <= end) {

                // A missing entry ends the walk for this set.
                val e = dataSet.getEntryForIndex(j) ?: break

                mCirclesBuffer[0] = e.x
                mCirclesBuffer[1] = e.y * phaseY

                trans.pointValuesToPixel(mCirclesBuffer)

                // The walk stops at the first point past the right edge; points left of the
                // content or outside it vertically are skipped but the walk goes on.
                if (!mViewPortHandler.isInBoundsRight(mCirclesBuffer[0]))
                    break

                if (!mViewPortHandler.isInBoundsLeft(mCirclesBuffer[0]) || !mViewPortHandler.isInBoundsY(mCirclesBuffer[1])) {
                    j++
                    continue
                }

                // Cached bitmaps are picked by entry index modulo the color count, matching the
                // way circle colors cycle.
                var circleBitmap: Bitmap? = imageCache.getBitmap(j)
                var imageRadius = circleRadius
                // An entry counts as highlighted when the highlight names this data set's index
                // and the x/y lookup returns this same entry; its bitmap is then built anew at
                // radius times highlightScale, with the hole scaled the same way.
                if (dataSet.isHighlightEnabled && highlight != null && highlight.dataSetIndex == i && dataSet.getEntryForXValue(highlight.x, highlight.y) == e) {
                    imageRadius *= GraphConstants.highlightScale

                    circleBitmap = imageCache.getBitmap(
                        dataSet,
                        imageRadius,
                        j,
                        drawTransparentCircleHole,
                        circleHoleRadius * GraphConstants.highlightScale,
                        drawCircleHole)
                }

                if (circleBitmap != null) {
                    // The bitmap's top-left corner is placed one radius up and left of the point,
                    // so its circle is centered near the point.
                    c.drawBitmap(
                        circleBitmap,
                        mCirclesBuffer[0] - imageRadius,
                        mCirclesBuffer[1] - imageRadius, null)
                }

                j++
            }
        }

        c.restore()
    }

    /**
     * Draws each visible entry's icon at its pixel position, shifted by the data set's icon
     * offset.
     */
    fun drawIcons(c: Canvas) {

        c.save()

        mRenderPaint.style = Paint.Style.FILL

        mCirclesBuffer[0] = 0f
        mCirclesBuffer[1] = 0f

        val dataSets = mChart.lineData.dataSets

        for (i in 0 until dataSets.size) {

            val dataSet = dataSets[i]

            if (!dataSet.isVisible || !dataSet.isDrawIconsEnabled || dataSet.entryCount ==0)
                continue

            val trans = mChart.getTransformer(dataSet.axisDependency)
            mXBounds.set(mChart, dataSet)
            val fromX = mXBounds.min
            val toX = mXBounds.max
            // Returns x, y pairs flattened into one array for entries fromX through toX, so pair
            // j/2 belongs to entry fromX + j/2.
            val iconPositions = trans.generateTransformedValuesLine(dataSet, mAnimator.phaseX, mAnimator.phaseY, fromX, toX)
            // The offset is taken from MPPointF's pool, converted in place, and handed back with
            // recycleInstance once this set's icons are drawn.
            val iconOffset = MPPointF.getInstance(dataSet.iconsOffset)

            // Convert the icon offset from dp to pixels
            iconOffset.x = Utils.convertDpToPixel(iconOffset.x)
            iconOffset.y = Utils.convertDpToPixel(iconOffset.y)

            var j = 0
            while (j < iconPositions.size) {

                val positionX = iconPositions[j]
                val positionY = iconPositions[j + 1]

                if (!mViewPortHandler.isInBoundsRight(positionX))
                    break

                // Skip icons left of the visible area
                if (!mViewPortHandler.isInBoundsLeft(positionX)) {
                    j += 2
                    continue
                }

                // Example: j = 6 is the fourth pair, which is entry mXBounds.min + 3.
                val entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min)

                if (entry.icon != null && dataSet.isDrawIconsEnabled) {
                    val icon = entry.icon
                    val px = (positionX + iconOffset.x).toInt()
                    val py = (positionY + iconOffset.y).toInt()
                    Utils.drawImage(c, icon, px, py, icon.intrinsicWidth, icon.intrinsicHeight)
                }
                j += 2
            }

            MPPointF.recycleInstance(iconOffset)
        }

        c.restore()
    }

    /** Fills the area under the line, or between the lines of a [DualLineDataSet], in chunks of 128 entries. */
    override fun drawLinearFill(c: Canvas, dataSet: ILineDataSet, trans: Transformer, bounds: BarLineScatterCandleBubbleRenderer.XBounds) {

        c.save()

        val filled = mGenerateFilledPathBuffer

        // endingIndex is inclusive.
        val startingIndex = bounds.min
        val endingIndex = bounds.range + bounds.min
        // Example: min 0 and range 300 give chunks 0..128, 128..256 and 256..300; the next start,
        // 384, is past the clamped end of 300, so the loop ends. Neighbouring chunks share their
        // boundary entry so the filled pieces touch.
        var indexInterval = 128

        var currentStartIndex: Int
        var currentEndIndex: Int
        var iterations = 0

        do {
            currentStartIndex = startingIndex + iterations * indexInterval
            currentEndIndex = currentStartIndex + indexInterval
            currentEndIndex = if (currentEndIndex > endingIndex) endingIndex else currentEndIndex

            if (currentStartIndex <= currentEndIndex) {
                generateFilledPath(dataSet, currentStartIndex, currentEndIndex, filled)

                // generateFilledPath works in value coordinates; the path is turned into pixels
                // only here.
                trans.pathValueToPixel(filled)

                val drawable = dataSet.fillDrawable
                if (drawable != null)
                    drawFilledPath(c, filled, drawable)
                else
                    drawFilledPath(c, filled, dataSet.fillColor, dataSet.fillAlpha)
            }

            iterations++
        } while (currentStartIndex <= currentEndIndex)

        c.restore()
    }

    /** Generate the path that defines the filled area. */
    private fun generateFilledPath(dataSet: ILineDataSet, startIndex: Int, endIndex: Int, outputPath: Path) {

        // fillMin is the y value that a plain set's fill reaches down to.
        val fillMin = dataSet.fillFormatter.getFillLinePosition(dataSet, mChart)
        val phaseY = mAnimator.phaseY
        val isDrawSteppedEnabled = (dataSet.mode == LineDataSet.Mode.STEPPED)

        outputPath.reset()

        val e: Entry = dataSet.getEntryForIndex(startIndex)
        // The path starts on the fill line below the first entry and rises to that entry.
        outputPath.moveTo(e.x, fillMin)
        outputPath.lineTo(e.x, e.y * phaseY)

        var prev: Entry? = e
        var eBits: Entry? = null

        // Trace the high-values line
        for (x in startIndex + 1..endIndex) {

            eBits = dataSet.getEntryForIndex(x)

            // In stepped mode each step runs horizontally at the previous y and then vertically to
            // the new y, matching the stepped line.
            if (isDrawSteppedEnabled && prev != null) {
                outputPath.lineTo(eBits!!.x, prev.y * phaseY)
            }

            outputPath.lineTo(eBits!!.x, eBits.y * phaseY)

            prev = eBits
        }

        // For dual sets the low line is traced backwards from endIndex to startIndex, so the high
        // and low lines form one loop around the band between them; null low entries are skipped.
        if (dataSet is DualLineDataSet) {
            var prevLow: Entry? = null
            for (x in endIndex downTo startIndex) {

                val low = dataSet.lowEntryForIndex(x)

                if (low != null) {
                    if (isDrawSteppedEnabled && prevLow != null) {
                        outputPath.lineTo(low.x, prevLow.y * phaseY)
                    }

                    outputPath.lineTo(low.x, low.y * phaseY)
                    prevLow = low
                }
            }

            // After drawing the low-values line, the path's current position is at the tail
            // end of that line. Add a segment back to the first entry of the high-values line.
            outputPath.lineTo(e.x, e.y * phaseY)
        } else {
            // Close the path down to the fill line
            if (eBits != null) {
                // Drops from the last entry to the fill line, and close() then runs along the fill
                // line back to the start. When the chunk holds one entry, eBits stays null and the
                // path is only the vertical segment at that entry.
                outputPath.lineTo(eBits!!.x, fillMin)
            }
        }

        outputPath.close()
    }

    /** Overridden to support drawing [DualLineDataSet]-derived classes. */
    override fun drawCubicBezier(dataSet: ILineDataSet) {
        // Without a chart the base implementation is used.
        if (mChart == null) {
            super.drawCubicBezier(dataSet)
            return
        }

        mRenderPaint.strokeJoin = Paint.Join.ROUND
        mRenderPaint.strokeCap = Paint.Cap.ROUND

        val phaseY = mAnimator.phaseY

        val trans = mChart.getTransformer(dataSet.axisDependency)

        mXBounds.set(mChart, dataSet)

        val intensity = dataSet.cubicIntensity

        // the path for the cubic-spline
        cubicPath.reset()

        if (mXBounds.range >= 1) {
            var prevPrev: Entry?
            var prev: Entry? = dataSet.getEntryForIndex(Math.max(mXBounds.min + 1 - 2, 0))
            var cur: Entry? = dataSet.getEntryForIndex(Math.max(mXBounds.min + 1 - 1, 0))
            var next: Entry? = cur
            var nextIndex = -1

            if (cur == null)
                return

            // let the spline start
            cubicPath.moveTo(cur.x, cur.y * phaseY)

            // Each step draws the segment from prev to cur; the entry fetched as next is reused as
            // cur on the following step instead of being looked up again.
            for (j in mXBounds.min + 1..mXBounds.range + mXBounds.min) {

                prevPrev = prev
                prev = cur
                cur = if (nextIndex == j) next else dataSet.getEntryForIndex(j)

                // At the last entry, next is cur itself, so the final control point lies on the
                // end point.
                nextIndex = if (j + 1 < dataSet.entryCount) j + 1 else j
                next = dataSet.getEntryForIndex(nextIndex)

                if (prevPrev == null || prev == null || cur == null || next == null)
                    continue

                // Control points
                val prevDx = (cur.x - prevPrev.x) * intensity
                val prevDy = (cur.y - prevPrev.y) * intensity
                val curDx = (next.x - prev.x) * intensity
                val curDy = (next.y - prev.y) * intensity

                cubicPath.cubicTo(prev.x + prevDx, (prev.y + prevDy) * phaseY, cur.x - curDx, (cur.y - curDy) * phaseY,
                        cur.x, (cur.y * phaseY))
            }

            if (dataSet is DualLineDataSet) {
                // The low line is traced back from the last visible index, so it starts where the
                // high line ends.
                val startXForDirection = mXBounds.min + mXBounds.range
                prev = dataSet.lowEntryForIndex(startXForDirection)
                cur = dataSet.lowEntryForIndex(startXForDirection)

                // The low-values line may have no entry at its end. Check for that.
                if (prev == null || cur == null)
                    return

                // A straight segment joins the end of the high line to the end of the low line.
                cubicPath.lineTo(prev.x, prev.y * phaseY)

                nextIndex = -1
                for (xVal in startXForDirection - 1 downTo mXBounds.min) {

                    prevPrev = prev
                    prev = cur
                    cur = if (nextIndex == xVal) next else dataSet.lowEntryForIndex(xVal)

                    // Going downward, next is the entry at the lower index, clamped at 0.
                    nextIndex = if (xVal - 1 >= 0) xVal - 1 else xVal
                    next = dataSet.lowEntryForIndex(nextIndex)

                    if (prevPrev == null || prev == null || cur == null || next == null)
                        continue

                    val prevDx = (cur.x - prevPrev.x) * intensity
                    val prevDy = (cur.y - prevPrev.y) * intensity
                    val curDx = (next.x - prev.x) * intensity
                    val curDy = (next.y - prev.y) * intensity

                    cubicPath.cubicTo(prev.x + prevDx, (prev.y + prevDy) * phaseY, cur.x - curDx, (cur.y - curDy) * phaseY,
                            cur.x, (cur.y * phaseY))
                }
            }
        }

        // if filled is enabled, close the path
        if (dataSet.isDrawFilledEnabled) {

            // The fill works on a copy because drawCubicFill closes its path and converts it to
            // pixels, and cubicPath must stay in value coordinates until it is stroked.
            cubicFillPath.reset()
            cubicFillPath.addPath(cubicPath)
            // The fill is drawn before the stroke, so the line sits on top of it.
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds)
            mRenderPaint.style = Paint.Style.STROKE

        } else {
            mRenderPaint.style = Paint.Style.STROKE
        }

        mRenderPaint.color = dataSet.color

        trans.pathValueToPixel(cubicPath)

        // Render here
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint)

        // Leaves the shared paint with no path effect for later drawing.
        mRenderPaint.pathEffect = null
    }

    /** Overridden to support rendering [DualLineDataSet]-derived datasets. */
    override fun drawCubicFill(c: Canvas, dataSet: ILineDataSet, spline: Path, trans: Transformer, bounds: BarLineScatterCandleBubbleRenderer.XBounds) {

        c.save()

        // Plain sets are closed down to the fill line below the last and first visible entries. A
        // dual set's spline already ends at the low line's start, so close() joins it back to the
        // high line's start.
        if (dataSet !is DualLineDataSet) {
            val fillMin = dataSet.fillFormatter.getFillLinePosition(dataSet, mChart)

            var e: Entry = dataSet.getEntryForIndex(bounds.min + bounds.range)
            spline.lineTo(e.x, fillMin)

            e = dataSet.getEntryForIndex(bounds.min)
            spline.lineTo(e.x, fillMin)
        }

        spline.close()

        trans.pathValueToPixel(spline)

        val drawable = dataSet.fillDrawable
        if (drawable != null) {

            drawFilledPath(c, spline, drawable)
        } else {

            drawFilledPath(c, spline, dataSet.fillColor, dataSet.fillAlpha)
        }

        c.restore()
    }

    override fun drawHighlightLines(c: Canvas?, x: Float, y: Float, set: ILineScatterCandleRadarDataSet<*>?) {
        // Highlight lines are drawn by drawHighlightLine instead
    }

    /**
     * Holds one prebuilt circle bitmap per circle color of a data set, plus a reusable path for
     * ring shapes.
     */
    private inner class DataSetImageCache {

        private var circleBitmaps: Array<Bitmap?> = arrayOfNulls(0)
        private val mCirclePathBuffer = Path()

        fun init(dataSet: ILineDataSet): Boolean {
            val size = dataSet.circleColorCount
            var changed = false
            if (circleBitmaps.size != size) {
                changed = true
                circleBitmaps = arrayOfNulls(size)
            }
            return changed
        }

        fun fill(dataSet: ILineDataSet, drawCircleHole: Boolean, drawTransparentCircleHole: Boolean) {
            val colorCount = dataSet.circleColorCount
            val circleRadius = dataSet.circleRadius
            val circleHoleRadius = dataSet.circleHoleRadius
            for (i in 0 until colorCount) {

                circleBitmaps[i] = getBitmap(
                    dataSet,
                    circleRadius,
                    i,
                    drawTransparentCircleHole,
                    circleHoleRadius,
                    drawCircleHole)
            }
        }

        /**
         * Builds a new bitmap for one circle: a filled circle in the color for index, an optional
         * hole, and a 1 dp black outline when the color value isn't 0. It overwrites the outer
         * renderer's mRenderPaint color and the mHighlightPaint color, width, path effect and
         * style.
         */
        fun getBitmap(dataSet: ILineDataSet,
                      circleRadius: Float,
                      index: Int,
                      drawTransparentCircleHole: Boolean,
                      circleHoleRadius: Float,
                      drawCircleHole: Boolean): Bitmap {
            val strokeWidth = Utils.convertDpToPixel(1f)
            // Example: a radius of 10 px and a 1 px stroke give a 22 px square, with the circle
            // centered at 10.5.
            val bitmapWidth = (circleRadius * 2.1 + strokeWidth).toInt()

            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapWidth, Bitmap.Config.ARGB_4444)
            val c = Canvas(bitmap)

            mRenderPaint.color = dataSet.getCircleColor(index % dataSet.circleColorCount)
            mHighlightPaint.color = Color.BLACK
            mHighlightPaint.strokeWidth = strokeWidth
            mHighlightPaint.pathEffect = null
            mHighlightPaint.style = Paint.Style.STROKE

            if (drawTransparentCircleHole) {
                mCirclePathBuffer.reset()
                // The inner circle is wound opposite to the outer one, so with the path's default
                // winding fill the hole stays unpainted and the shape is a ring.
                mCirclePathBuffer.addCircle(circleRadius, circleRadius, circleRadius, Path.Direction.CW)
                mCirclePathBuffer.addCircle(circleRadius, circleRadius, circleHoleRadius, Path.Direction.CCW)
                c.drawPath(mCirclePathBuffer, mRenderPaint)
            } else {
                val offset = strokeWidth / 2.0f + circleRadius
                c.drawCircle(offset, offset, circleRadius, mRenderPaint)
                if (drawCircleHole) {
                    c.drawCircle(offset, offset, circleHoleRadius, mCirclePaintInner)
                }

                // The outline is skipped when the color value is 0, which is fully transparent.
                if (mRenderPaint.color != 0) {
                    c.drawCircle(offset, offset, circleRadius, mHighlightPaint)
                }
            }

            return bitmap
        }

        /**
         * Wraps the entry index onto the cached colors, so with 3 colors entry 5 gets bitmap 2.
         */
        fun getBitmap(entryIndex: Int): Bitmap? {
            return circleBitmaps[entryIndex % circleBitmaps.size]
        }
    }

    /**
     * Reused for the pointer triangle and both highlight lines, and reset before each shape.
     */
    private val mHighlightLinePath = Path()

    /**
     * Scratch x, y pair that the transformer converts in place.
     */
    private val mCirclesBuffer = FloatArray(2)
    /**
     * Circle caches keyed by data set and kept across frames.
     */
    private val mImageCaches = HashMap<IDataSet<*>, DataSetImageCache>()
}
