// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: draws the x axis below the content: its line, vertical grid lines
// and the labels its formatter gives for the computed entries.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike the library's renderer, this draws the axis only below the content and ignores the axis
 * position (top, both sided, inside) and the label rotation angle, both of which the library
 * honours; it also has no limit-line drawing for the x axis.
 */
public class XAxisRenderer extends AxisRenderer {

    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        super.computeAxisValues(min, max);
        computeSize();
    }

    /** Measures the longest label, for the room the chart leaves below the content. */
    protected void computeSize() {
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mXAxis.mLabelWidth = Utils.calcTextWidth(mAxisLabelPaint, mXAxis.getLongestLabel());
        mXAxis.mLabelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelStyle();
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        MPPointF anchor = MPPointF.getInstance(0.5f, 1f);
        drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.getYOffset() + mXAxis.mLabelHeight, anchor);
        MPPointF.recycleInstance(anchor);
    }

    /**
     * Draws the labels with their baseline at pos, centred on their entries' x pixel (anchor.x is
     * the share of the text width left of that point).
     */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        int count = entryCount();
        boolean centered = mXAxis.isCenterAxisLabelsEnabled() && mXAxis.mCenteredEntries.length >= count;
        float[] positions = new float[count * 2];
        for (int i = 0; i < count; i++) {
            positions[i * 2] = centered ? mXAxis.mCenteredEntries[i] : mXAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < count; i++) {
            float x = positions[i * 2];
            if (!mViewPortHandler.isInBoundsX(x)) {
                continue;
            }
            String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i], mXAxis);
            float width = mAxisLabelPaint.measureText(label);
            float left = x - width * anchor.x;
            // This clamps every label into the chart width, whereas the library moves only the
            // first and last labels inward.
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                if (left + width > mViewPortHandler.getChartWidth()) {
                    left = mViewPortHandler.getChartWidth() - width;
                }
                if (left < 0f) {
                    left = 0f;
                }
            }
            c.drawText(label, left + width / 2f, pos, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        applyGridStyle();
        int count = entryCount();
        float[] positions = new float[count * 2];
        for (int i = 0; i < count; i++) {
            positions[i * 2] = mXAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < count; i++) {
            float x = positions[i * 2];
            if (mViewPortHandler.isInBoundsX(x)) {
                c.drawLine(x, mViewPortHandler.contentBottom(), x, mViewPortHandler.contentTop(), mGridPaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled() || mXAxis.getAxisLineWidth() <= 0f) {
            return;
        }
        applyAxisLineStyle();
        c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
