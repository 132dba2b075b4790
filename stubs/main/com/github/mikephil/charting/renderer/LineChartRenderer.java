// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: draws each line data set as a straight, stepped or cubic line (into
// an off-screen bitmap that is then drawn onto the chart's canvas), its fill, its circles, value
// texts and highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws straight and cubic lines into an off-screen bitmap, fills under them, then adds circles,
 * value texts and highlight lines. Each pass recomputes the shared mXBounds before it reads it.
 * Unlike MPAndroidChart, this stub never applies a dash effect to the line itself.
 */
public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {

    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    /** Lines are drawn into this bitmap first, the size of the chart. */
    protected Bitmap mDrawBitmap;
    protected Canvas mBitmapCanvas;
    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();
    protected Path mGenerateFilledPathBuffer = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);
        LineData lineData = mChart.getLineData();
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
        c.drawBitmap(mDrawBitmap, 0, 0, null);
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        // This stub drops dashed lines, whereas the library applies the data set's dash path
        // effect at this point.
        mRenderPaint.setPathEffect(null);
        // HORIZONTAL_BEZIER falls through to straight lines in this stub, while the library draws
        // a horizontal Bézier curve for that mode.
        if (dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
            drawCubicBezier(dataSet);
        } else {
            drawLinear(c, dataSet);
        }
        mRenderPaint.setPathEffect(null);
    }

    /** Straight (or stepped) line through the entries in view; the fill goes on c, the line on the bitmap. */
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        if (dataSet.isDrawFilledEnabled() && mXBounds.range >= 1) {
            drawLinearFill(c, dataSet, trans, mXBounds);
        }
        if (dataSet.getLineWidth() <= 0f || mXBounds.range < 1) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        boolean stepped = dataSet.getMode() == LineDataSet.Mode.STEPPED;
        Path line = new Path();
        Entry prev = dataSet.getEntryForIndex(mXBounds.min);
        line.moveTo(prev.getX(), prev.getY() * phaseY);
        for (int j = mXBounds.min + 1; j <= mXBounds.min + mXBounds.range; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (stepped) {
                line.lineTo(e.getX(), prev.getY() * phaseY);
            }
            line.lineTo(e.getX(), e.getY() * phaseY);
            prev = e;
        }
        trans.pathValueToPixel(line);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        // The whole line takes one colour here, whereas the library colours each segment from the
        // data set's colour list when that list holds more than one colour.
        mRenderPaint.setColor(dataSet.getColor());
        mBitmapCanvas.drawPath(line, mRenderPaint);
    }

    /** Fills the area between the line and the fill position of the data set. */
    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans, XBounds bounds) {
        Path filled = mGenerateFilledPathBuffer;
        filled.reset();
        float fillMin = dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart);
        float phaseY = mAnimator.getPhaseY();
        Entry first = dataSet.getEntryForIndex(bounds.min);
        filled.moveTo(first.getX(), fillMin);
        Entry last = first;
        for (int j = bounds.min; j <= bounds.min + bounds.range; j++) {
            last = dataSet.getEntryForIndex(j);
            filled.lineTo(last.getX(), last.getY() * phaseY);
        }
        filled.lineTo(last.getX(), fillMin);
        filled.close();
        trans.pathValueToPixel(filled);
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            drawFilledPath(c, filled, drawable);
        } else {
            drawFilledPath(c, filled, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
    }

    /** Cubic curve through the entries in view, drawn onto the bitmap. */
    protected void drawCubicBezier(ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        float phaseY = mAnimator.getPhaseY();
        float intensity = dataSet.getCubicIntensity();
        int last = dataSet.getEntryCount() - 1;
        cubicPath.reset();
        if (mXBounds.range >= 1) {
            Entry first = dataSet.getEntryForIndex(mXBounds.min);
            cubicPath.moveTo(first.getX(), first.getY() * phaseY);
            for (int j = mXBounds.min + 1; j <= mXBounds.min + mXBounds.range; j++) {
                Entry prevPrev = dataSet.getEntryForIndex(Math.max(j - 2, 0));
                Entry prev = dataSet.getEntryForIndex(j - 1);
                Entry cur = dataSet.getEntryForIndex(j);
                Entry next = dataSet.getEntryForIndex(Math.min(j + 1, last));
                // control points follow the slopes through the neighbouring entries
                float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
                float curDx = (next.getX() - prev.getX()) * intensity;
                float curDy = (next.getY() - prev.getY()) * intensity;
                cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                        cur.getX() - curDx, (cur.getY() - curDy) * phaseY,
                        cur.getX(), cur.getY() * phaseY);
            }
        }
        if (dataSet.isDrawFilledEnabled() && mXBounds.range >= 1) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }
        trans.pathValueToPixel(cubicPath);
        if (dataSet.getLineWidth() > 0f) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(dataSet.getColor());
            mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
        }
    }

    /** Closes the curve down to the fill position and fills it. */
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) {
        float fillMin = dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart);
        spline.lineTo(dataSet.getEntryForIndex(bounds.min + bounds.range).getX(), fillMin);
        spline.lineTo(dataSet.getEntryForIndex(bounds.min).getX(), fillMin);
        spline.close();
        trans.pathValueToPixel(spline);
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            drawFilledPath(c, spline, drawable);
        } else {
            drawFilledPath(c, spline, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
    }

    /** Draws the drawable inside the (pixel) path, over the content area. */
    protected void drawFilledPath(Canvas c, Path filledPath, Drawable drawable) {
        int save = c.save();
        c.clipPath(filledPath);
        drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
        drawable.draw(c);
        c.restoreToCount(save);
    }

    /** Fills the (pixel) path with the colour at the given alpha (0-255). */
    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor, int fillAlpha) {
        Paint.Style previousStyle = mRenderPaint.getStyle();
        int previousColor = mRenderPaint.getColor();
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor((fillAlpha << 24) | (fillColor & 0xffffff));
        c.drawPath(filledPath, mRenderPaint);
        mRenderPaint.setStyle(previousStyle);
        mRenderPaint.setColor(previousColor);
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        java.util.List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            ILineDataSet dataSet = dataSets.get(i);
            // Icons are never drawn in this stub, unlike the library.
            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(dataSet);
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            // texts sit above the point, clear of its circle
            float valOffset = (dataSet.isDrawCirclesEnabled() ? dataSet.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
            mXBounds.set(mChart, dataSet);
            float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(),
                    mXBounds.min, mXBounds.max);
            for (int j = 0; j < positions.length; j += 2) {
                float x = positions[j];
                float y = positions[j + 1];
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);
                String text = dataSet.getValueFormatter().getFormattedValue(entry.getY(), entry, i, mViewPortHandler);
                drawValue(c, text, x, y - valOffset, dataSet.getValueTextColor(j / 2));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    /** A filled circle (with its hole) on each entry in view. */
    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = mAnimator.getPhaseY();
        float[] buffer = new float[2];
        for (ILineDataSet dataSet : mChart.getLineData().getDataSets()) {
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            float radius = dataSet.getCircleRadius();
            float holeRadius = dataSet.getCircleHoleRadius();
            boolean drawHole = dataSet.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f;
            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                buffer[0] = e.getX();
                buffer[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(buffer);
                if (!mViewPortHandler.isInBoundsRight(buffer[0])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(buffer[0]) || !mViewPortHandler.isInBoundsY(buffer[1])) {
                    continue;
                }
                mRenderPaint.setColor(dataSet.getCircleColor(j));
                c.drawCircle(buffer[0], buffer[1], radius, mRenderPaint);
                if (drawHole) {
                    c.drawCircle(buffer[0], buffer[1], holeRadius, mCirclePaintInner);
                }
            }
        }
    }

    /** Draws the highlight lines through each highlighted entry and records where it was drawn. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            // Unlike the library, this stub does not check that the entry lies in the visible x
            // range, so highlight lines are drawn even for entries scrolled out of view.
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            MPPointD pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            high.setDraw((float) pix.x, (float) pix.y);
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }

    /** A vertical and/or horizontal line through (x, y) across the content area. */
    protected void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet<?> set) {
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
        if (set.isVerticalHighlightIndicatorEnabled()) {
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }
}
