/*
 * Base for stats screens that show a bar chart in local time. initChart makes the chart read-only,
 * and updateResult turns each ChartData into bars. The subclass converts readings to BarEntry
 * values, the colors are chosen, and labels every three hours are attached before the chart is
 * shown or replaced by the not-enough-data message. Subclasses can change the colors and the value
 * formatter through overridable hooks.
 */
package com.torvodor.app.ui.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torvodor.app.R;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.ui.widget.mpchart.AlternateLabelsBarData;
import com.torvodor.app.ui.widget.mpchart.CustomValueFormatter;
import com.torvodor.app.ui.widget.mpchart.GlucoseColors;
import com.torvodor.app.ui.widget.mpchart.renderer.TimeAxisRenderer;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalTime;

import timber.log.Timber;

/**
 * Android Stats class that represents a Column/Bar chart.
 *
 * This base column chart sets up the chart parameters for a daily chart. Child classes
 * process the chart data into entries and may provide custom bar colors.
 */
public abstract class ColumnChartFragment extends ChartLoadingFragment
        implements OnChartValueSelectedListener {

    /**
     * Required bindings, so the layout given by getRootLayoutId must contain both ids.
     */
    @BindView(R.id.column_chart) BarChart columnChart;
    @BindView(R.id.chart_summary) TextView chartSummary;


    /**
     * The time zone mode is fixed at LOCAL for every column chart; only the data request varies by
     * subclass.
     */
    protected ColumnChartFragment(DataRequest request) {
        super(request, TimeZoneMode.LOCAL);
    }

    /**
     * Touch, zoom and scaling are all turned off, so the chart is display only. The empty no-data
     * text leaves the notEnoughData view as the only message the user sees.
     */
    @Override
    protected void initChart() {

        columnChart.setOnChartValueSelectedListener(this);
        columnChart.setDrawGridBackground(false);
        columnChart.setHighlightFullBarEnabled(true);

        columnChart.setDrawBarShadow(false);
        columnChart.setTouchEnabled(false);
        columnChart.setPinchZoom(false);
        columnChart.setDoubleTapToZoomEnabled(false);
        columnChart.setScaleEnabled(false);
        columnChart.setNoDataText("");
    }

    // must implement to process raw values into Entry's
    protected abstract List<BarEntry> processResults(ChartData chartData);

    /**
     * Builds the bar data set before checking for readings, so processResults and the color hooks
     * run even when the result is then thrown away.
     */
    @Override
    protected void updateResult(ChartData chartData) {
        List<BarEntry> entries = processResults(chartData);
        BarDataSet set = new BarDataSet(entries, "DataSet");

        // Color precedence is a single getBarColor color, then the getBarColors list, then the
        // glucose palette; getBarColors may be called twice here.
        if (getBarColor() != null) {
            set.setColor(getBarColor());
        } else if (getBarColors(entries) != null) {
            set.setColors(getBarColors(entries));
        } else {
            set.setColors(GlucoseColors.getGlucoseColors(getActivity()));
        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        // Both a full and a sparse label list are passed on, so the chart data can switch between
        // them.
        List<String> labels = makeLabels(false);
        List<String> sparseLabels = makeLabels(true);

        AlternateLabelsBarData data = new AlternateLabelsBarData(labels, sparseLabels, dataSets);
        // Child views left from an earlier result are removed before the new state is drawn.
        columnChart.removeAllViews();
        // With no readings the chart is cleared, the message is shown and sharing is disabled;
        // otherwise the message is hidden but keeps its space (INVISIBLE) and sharing uses
        // chartData.chartTime.
        if (chartData.noReadingsAvailable()) {
            columnChart.clear();
            notEnoughData.setVisibility(View.VISIBLE);
            disableShareButton();
        } else {
            notEnoughData.setVisibility(View.INVISIBLE);
            columnChart.setData(data);
            enableShareButton(chartData.chartTime);
        }
        columnChart.invalidate();
    }

    /**
     * Produces eight labels, for hours 0, 3, 6 up to 21. In sparse mode only midnight (i=0) and
     * noon (i=12) get showLabel true, and the other six are still added with showLabel false, so
     * both lists have the same length.
     */
    protected List<String> makeLabels(boolean sparse) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 24; i+=3) {
            boolean showLabel = sparse ? (i==0 || i==12) : true;
            labels.add(TimeAxisRenderer.dateTimeToLabel(
                    getActivity(), LocalTime.MIDNIGHT.plusHours(i), showLabel));
        }
        return labels;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Selection is only logged; touch is disabled in initChart, so this fires only if a
        // subclass turns touch back on.
        Timber.i("Value Selected: %f, xIndex: %f", e.getY(), e.getX());

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Null-checked because the view may not be bound yet.
        if (columnChart != null) columnChart.invalidate();
    }

    /**
     * Has no effect unless the chart instance also implements CustomValueFormatter.
     */
    protected void setCustomValueFormatter(IValueFormatter customValueFormatter) {
        if (columnChart instanceof CustomValueFormatter) {
            ((CustomValueFormatter) columnChart).setCustomValueFormatter(customValueFormatter);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the views are bound, hence the null check before redrawing.
        if (columnChart != null) {
            columnChart.invalidate();
        }
    }

    // Override this to provide custom coloring to bars. Default returns null,
    // which falls back to the glucose colors.
    protected List<Integer> getBarColors(List<BarEntry> entries) {
        return null;
    }

    @Override
    protected int getRootLayoutId() {
        // This layout must provide column_chart and chart_summary, which are bound as required
        // views.
        return R.layout.fragment_stats_column_chart;
    }


    // Override to return a single color for the entire chart. Default returns
    // null, which falls back to getBarColors.
    protected Integer getBarColor() {
        return null;
    }
}
