/*
 * Configures an MPAndroidChart bar chart from styled XML attributes. The constructor reads grid
 * color, legend and border flags, an optional asset typeface, label size and color, and then
 * styles the axes with those values. It also installs a custom time-axis renderer for the x axis.
 * setData applies the same label color, size and typeface to each data object before passing it to
 * the base chart.
 */
package com.torvodor.app.ui.widget.mpchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.torvodor.app.R;
import com.torvodor.app.ui.widget.mpchart.renderer.ColumnTimeAxisRenderer;

import org.apache.commons.lang3.StringUtils;

public class ColumnChart extends BarChart {

    private float labelSize = 12f;
    private int labelColor = Color.BLACK;
    private Typeface typeFace;

    public ColumnChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position within the MPChart styleable array, and this must happen
        // before initAxisAndGridLines, which uses labelColor, typeFace and labelSize.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MPChart);
        setRendererOptions(a);
        a.recycle();
        initAxisAndGridLines();

        // Assigned after the base constructor, so it replaces the library's default x-axis
        // renderer.
        mXAxisRenderer = new ColumnTimeAxisRenderer(this);
    }

    protected void setRendererOptions(TypedArray a) {
        setGridBackgroundColor(a.getColor(9, Color.WHITE));
        getLegend().setEnabled(a.getBoolean(11, true));
        setDrawBorders(a.getBoolean(6, false));
        String asset = a.getString(0);
        // A blank or missing asset path leaves the typeface null, so no custom font is applied.
        typeFace = StringUtils.isNotBlank(asset) ? Typeface.createFromAsset(getContext().getAssets(), asset) : null;

        // The dimension comes back in pixels and is divided by density to give a
        // density-independent size; for example, 24 px on a density-2 screen gives 12, and the
        // default also works out to 12.
        labelSize = a.getDimension(17, 12f * getResources().getDisplayMetrics().density) / getResources().getDisplayMetrics().density;
        labelColor = a.getColor(1, Color.BLACK);
    }

    public void initAxisAndGridLines() {
        YAxis rightAxis = getAxisRight();
        rightAxis.setDrawGridLines(false);
        // Both y axes draw only their line, with no labels or grid, so they frame the plot.
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisLineColor(labelColor);
        rightAxis.setAxisLineWidth(1f);
        rightAxis.setDrawAxisLine(true);

        YAxis leftAxis = getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(labelColor);
        // Bars are measured from zero on the left axis.
        leftAxis.setAxisMinValue(0);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setDrawAxisLine(true);

        XAxis xAxis = getXAxis();
        xAxis.setDrawGridLines(true);
        float fromXpx = getContext().getResources().getDisplayMetrics().density;
        // Density scales the dash pattern to pixels: at density 2 the dashes are 16 px with 6 px
        // gaps.
        xAxis.enableGridDashedLine(8 * fromXpx, 3 * fromXpx, 0);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(labelColor);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawLabels(true);
        xAxis.setTypeface(typeFace);
        xAxis.setTextSize(labelSize);
        xAxis.setTextColor(labelColor);
        xAxis.setAvoidFirstLastClipping(true);
    }

    @Override
    public void setData(BarData d) {
        d.setValueTextColor(labelColor);
        d.setValueTextSize(labelSize);
        d.setValueTypeface(typeFace);
        super.setData(d);
    }
}
