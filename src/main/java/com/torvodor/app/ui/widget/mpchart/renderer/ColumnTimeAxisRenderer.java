/*
 * Builds the library's horizontal bar chart x-axis renderer from a ColumnChart's view port, x axis
 * and left-axis transformer, passing the chart itself as the bar chart.
 */
package com.torvodor.app.ui.widget.mpchart.renderer;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.torvodor.app.ui.widget.mpchart.ColumnChart;

public class ColumnTimeAxisRenderer extends XAxisRendererHorizontalBarChart {

    public ColumnTimeAxisRenderer(ColumnChart chart)
    {
        super(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT),chart);
    }
}
