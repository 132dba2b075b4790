// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: the x axis of a horizontal bar chart, running up the left side of
// the content: line on the left edge, horizontal grid lines, labels right-aligned left of it.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererHorizontalBarChart extends XAxisRenderer {

    protected BarChart mChart;

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
        mChart = chart;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelStyle();
        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
        MPPointF anchor = MPPointF.getInstance(1f, 0.5f);
        drawLabels(c, mViewPortHandler.contentLeft() - mXAxis.getXOffset(), anchor);
        MPPointF.recycleInstance(anchor);
    }

    /** Draws the labels ending at x = pos, vertically centred on their entries' y pixel. */
    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] positions = entryPixels(mXAxis.isCenterAxisLabelsEnabled());
        for (int i = 0; i < positions.length / 2; i++) {
            float y = positions[i * 2 + 1];
            if (mViewPortHandler.isInBoundsY(y)) {
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i], mXAxis);
                c.drawText(label, pos, y + mXAxis.mLabelHeight * anchor.y, mAxisLabelPaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        applyGridStyle();
        float[] positions = entryPixels(false);
        for (int i = 0; i < positions.length / 2; i++) {
            float y = positions[i * 2 + 1];
            if (mViewPortHandler.isInBoundsY(y)) {
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled() || mXAxis.getAxisLineWidth() <= 0f) {
            return;
        }
        applyAxisLineStyle();
        c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    /** Pixel pairs of the entries; the x values are the second value of each pair here. */
    private float[] entryPixels(boolean centered) {
        int count = entryCount();
        centered = centered && mXAxis.mCenteredEntries.length >= count;
        float[] positions = new float[count * 2];
        for (int i = 0; i < count; i++) {
            positions[i * 2 + 1] = centered ? mXAxis.mCenteredEntries[i] : mXAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }
}
