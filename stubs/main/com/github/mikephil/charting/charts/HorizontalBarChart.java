// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: a bar chart lying on its side. x runs up the left edge (drawn by an
// XAxisRendererHorizontalBarChart), values run to the right; the transformers map a pair
// (value, x) to (horizontal, vertical) pixels. The value axes are not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.MPPointD;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRendererHorizontalBarChart(mViewPortHandler, mXAxis, mLeftAxisTransformer, this);
    }

    @Override
    protected void calculateOffsets() {
        float left = mExtraLeftOffset;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            left += mXAxis.mLabelWidth + mXAxis.getXOffset() * 2f;
        }
        restrainViewPort(left, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset);
    }

    @Override
    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mAxisRight.mAxisMinimum, mAxisRight.mAxisRange,
                mXAxis.mAxisRange, mXAxis.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange,
                mXAxis.mAxisRange, mXAxis.mAxisMinimum);
    }

    @Override
    protected void drawAxes(Canvas canvas) {
        mXAxisRenderer.renderGridLines(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
    }

    @Override
    protected void drawAxisLabels(Canvas canvas) {
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    @Override
    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getPixelForValues(y, x);
    }

    /** The x value at the bottom edge of the content. */
    @Override
    public float getLowestVisibleX() {
        MPPointD p = getTransformer(YAxis.AxisDependency.LEFT)
                .getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return Double.isNaN(p.y) ? mXAxis.mAxisMinimum : (float) Math.max(mXAxis.mAxisMinimum, p.y);
    }

    /** The x value at the top edge of the content. */
    @Override
    public float getHighestVisibleX() {
        MPPointD p = getTransformer(YAxis.AxisDependency.LEFT)
                .getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
        return Double.isNaN(p.y) ? mXAxis.mAxisMaximum : (float) Math.min(mXAxis.mAxisMaximum, p.y);
    }
}
