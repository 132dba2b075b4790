/*
 * Horizontal bar chart drawn by LLTimeInTargetChartRenderer, with the value axes hidden so only
 * category labels and bar values show. The constructor reads MPChart style attributes into a
 * typeface, label size and colour and applies them to the x axis. setData gives every BarData the
 * same styling plus an integer percent formatter before passing it on.
 */
package com.torvodor.app.ui.widget.mpchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.torvodor.app.R;
import com.torvodor.app.ui.charts.LLTimeInTargetChartRenderer;
import com.torvodor.app.ui.widget.mpchart.formatter.IntegerFormatter;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

public class TimeInTargetChart extends HorizontalBarChart {

    private float labelSize = 12f;
    private int labelColor = Color.BLACK;
    private Typeface typeFace;
    private IValueFormatter customValueFormatter;

    public TimeInTargetChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library renderer is replaced right after super(), so bars are drawn by
        // LLTimeInTargetChartRenderer.
        mRenderer = new LLTimeInTargetChartRenderer(this, this.mAnimator, this.mViewPortHandler);
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.MPChart);
        setRendererOptions(styles);
        styles.recycle();

        // setData depends on this formatter, so it must be set before any data arrives.
        customValueFormatter = new IntegerFormatter(true, context.getString(R.string.timeintarget_percent));
        initAxisAndGridLines();
    }

    protected void setRendererOptions(TypedArray styles) {
        setGridBackgroundColor(styles.getColor(9,
                Color.WHITE));
        getLegend().setEnabled(styles.getBoolean(11, true));
        setDrawBorders(styles.getBoolean(6, false));
        String typefaceStyle = styles.getString(0);
        typeFace = StringUtils.isNotBlank(typefaceStyle)
                ? Typeface.createFromAsset(this.getContext().getAssets(), typefaceStyle) : null;
        float scaledDensity = getResources().getDisplayMetrics().density;
        // Same dp conversion as in TimeChart: 24 px at density 2 gives 12.
        labelSize = styles.getDimension(17, 12 * scaledDensity) / scaledDensity;
        labelColor = styles.getColor(1, Color.BLACK);
    }

    /**
     * this method hides the Y axes and sets up the X axis and grid lines
     */
    public void initAxisAndGridLines() {
    	// Both value axes stay in the layout but show nothing: text is transparent and lines are
    	// off. A minimum of -5 starts the value range below zero, leaving room before a
    	// zero-length bar.
    	for (YAxis rc : Arrays.asList(getAxisLeft(), getAxisRight())) {
    		rc.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
    		rc.setDrawGridLines(false);
    		rc.setDrawAxisLine(false);
            rc.setTextColor(Color.TRANSPARENT);
            rc.setAxisLineWidth(0.0f);
            rc.setAxisMinimum(-5f);
            
    	}
        XAxis x =  getXAxis();
        x.setDrawGridLines(false);
        x.setDrawAxisLine(false);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setAxisLineColor(Color.TRANSPARENT);
        x.setAxisLineWidth(0.0f);
        x.setDrawLabels(true);
        x.setTypeface(typeFace);
        x.setTextSize(labelSize);
        x.setTextColor(labelColor);
        // This later call is the one in effect, so the x-axis line is enabled but transparent and
        // zero width.
        x.setDrawAxisLine(true);
        setDrawValueAboveBar(true);
    }
    @Override
    public void setData(BarData data) {
        // Styling is applied before super.setData, so values are already formatted when the chart
        // first draws them.
        data.setValueFormatter(customValueFormatter);
        data.setValueTypeface(typeFace);
        data.setValueTextSize(labelSize);
        data.setValueTextColor(labelColor);
        super.setData(data);
    }
}
