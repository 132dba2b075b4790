// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: draws each bar as a filled rectangle from zero to its value, with
// value texts and a translucent overlay on highlighted bars.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Builds each bar's rectangle in value space, converts the buffer to pixels and fills it, and
 * drawValues then reads those pixel buffers. Unlike MPAndroidChart, this stub draws one rectangle
 * per entry, with no stacked segments and no bar shadows. It also ignores the animator's x phase,
 * so animateX does not affect bars here.
 */
public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {

    protected BarDataProvider mChart;
    /** One buffer per data set, in pixels after drawData. */
    protected BarBuffer[] mBarBuffers;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.BLACK);
    }

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        mBarBuffers = new BarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            mBarBuffers[i] = new BarBuffer(barData.getDataSetByIndex(i).getEntryCount() * 4);
        }
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (mBarBuffers == null || mBarBuffers.length != barData.getDataSetCount()) {
            initBuffers();
        }
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    /** Fills the data set's buffer with its bar rectangles in pixels and draws them. */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        if (mBarBuffers[index].buffer.length != dataSet.getEntryCount() * 4) {
            mBarBuffers[index] = new BarBuffer(dataSet.getEntryCount() * 4);
        }
        float[] buffer = mBarBuffers[index].buffer;
        float halfWidth = mChart.getBarData().getBarWidth() / 2f;
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            barRect(e.getX(), e.getY() * mAnimator.getPhaseY(), halfWidth, buffer, j * 4);
        }
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        trans.pointValuesToPixel(buffer);
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < buffer.length; j += 4) {
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            drawRect(c, buffer, j, mRenderPaint);
        }
    }

    /** Writes the rectangle of one bar (left, top, right, bottom) in values at out[offset]. */
    protected void barRect(float x, float y, float halfWidth, float[] out, int offset) {
        out[offset] = x - halfWidth;
        out[offset + 1] = y >= 0f ? y : 0f;
        out[offset + 2] = x + halfWidth;
        out[offset + 3] = y >= 0f ? 0f : y;
    }

    private void drawRect(Canvas c, float[] r, int offset, Paint paint) {
        c.drawRect(Math.min(r[offset], r[offset + 2]), Math.min(r[offset + 1], r[offset + 3]),
                Math.max(r[offset], r[offset + 2]), Math.max(r[offset + 1], r[offset + 3]), paint);
    }

    /** Each bar's value above its top (or, when not above the bar, just inside it). */
    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart) || mBarBuffers == null) {
            return;
        }
        List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();
        float offset = Utils.convertDpToPixel(4.5f);
        boolean above = mChart.isDrawValueAboveBarEnabled();
        for (int i = 0; i < dataSets.size() && i < mBarBuffers.length; i++) {
            IBarDataSet dataSet = dataSets.get(i);
            // Icons are never drawn in this stub, unlike the library, which draws them when a data
            // set has icons enabled.
            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(dataSet);
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            float[] buffer = mBarBuffers[i].buffer;
            for (int j = 0; j + 3 < buffer.length; j += 4) {
                float x = (buffer[j] + buffer[j + 2]) / 2f;
                if (!mViewPortHandler.isInBoundsX(x)) {
                    continue;
                }
                BarEntry entry = dataSet.getEntryForIndex(j / 4);
                float value = entry.getY();
                String text = dataSet.getValueFormatter().getFormattedValue(value, entry, i, mViewPortHandler);
                float y;
                if (value >= 0f) {
                    y = above ? buffer[j + 1] - offset : buffer[j + 1] + textHeight + offset;
                } else {
                    y = above ? buffer[j + 3] + textHeight + offset : buffer[j + 3] - offset;
                }
                drawValue(c, text, x, y, dataSet.getValueTextColor(j / 4));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        float halfWidth = barData.getBarWidth() / 2f;
        float[] rect = new float[4];
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            barRect(e.getX(), e.getY() * mAnimator.getPhaseY(), halfWidth, rect, 0);
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(rect);
            mHighlightPaint.setColor(set.getHighLightColor());
            // The alpha is fixed here, whereas the library takes the data set's own highlight
            // alpha, which defaults to 120.
            mHighlightPaint.setAlpha(120);
            drawRect(c, rect, 0, mHighlightPaint);
            high.setDraw((rect[0] + rect[2]) / 2f, Math.min(rect[1], rect[3]));
        }
    }
}
