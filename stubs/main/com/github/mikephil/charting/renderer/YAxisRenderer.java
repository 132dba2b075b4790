// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: draws a y axis on the left or right edge of the content: its line,
// horizontal grid lines, limit lines and the labels its formatter gives for the computed entries.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike the library's renderer, this draws no zero line and ignores the bottom-label setting, so
 * labels always start at the first entry.
 */
public class YAxisRenderer extends AxisRenderer {

    protected YAxis mYAxis;
    private final Paint mLimitLinePaint;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelStyle();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left) {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mViewPortHandler.offsetLeft() - mYAxis.getXOffset()
                    : mViewPortHandler.offsetLeft() + mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mViewPortHandler.contentRight() + mYAxis.getXOffset()
                    : mViewPortHandler.contentRight() - mYAxis.getXOffset();
        }
        // Labels are centred by half the text height and the axis y offset is ignored, whereas the
        // library uses the height divided by 2.5 plus that offset.
        float halfHeight = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
        float[] positions = entryPixels();
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? positions.length / 2 : positions.length / 2 - 1;
        for (int i = 0; i < to; i++) {
            float y = positions[i * 2 + 1];
            if (mViewPortHandler.isInBoundsY(y)) {
                c.drawText(mYAxis.getFormattedLabel(i), x, y + halfHeight, mAxisLabelPaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        applyGridStyle();
        float[] positions = entryPixels();
        for (int i = 0; i < positions.length / 2; i++) {
            float y = positions[i * 2 + 1];
            if (mViewPortHandler.isInBoundsY(y)) {
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled() || mYAxis.getAxisLineWidth() <= 0f) {
            return;
        }
        applyAxisLineStyle();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    /** A horizontal line across the content at each limit line's value. */
    public void renderLimitLines(Canvas c) {
        float[] pts = new float[2];
        Path line = new Path();
        for (LimitLine limitLine : mYAxis.getLimitLines()) {
            if (!limitLine.isEnabled()) {
                continue;
            }
            pts[0] = 0f;
            pts[1] = limitLine.getLimit();
            mTrans.pointValuesToPixel(pts);
            if (!mViewPortHandler.isInBoundsY(pts[1])) {
                continue;
            }
            mLimitLinePaint.setColor(limitLine.getLineColor());
            mLimitLinePaint.setStrokeWidth(limitLine.getLineWidth());
            mLimitLinePaint.setPathEffect(limitLine.getDashPathEffect());
            line.reset();
            line.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            line.lineTo(mViewPortHandler.contentRight(), pts[1]);
            // This draws only the line, while the library also draws each limit line's label text.
            c.drawPath(line, mLimitLinePaint);
        }
    }

    private float[] entryPixels() {
        int count = entryCount();
        float[] positions = new float[count * 2];
        for (int i = 0; i < count; i++) {
            positions[i * 2 + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }
}
