/*
 * Shows a bar chart of the share of historic glucose readings in each glucose band, with one
 * labelled column per band. Each update first rebuilds the band labels from the bounds array,
 * whose two target entries come from the user profile, and records in missingBars the index of
 * each band whose formatted range would be empty. processResults and getBarColors then drop those
 * same indices from the bars and colours, so labels, bars and colours stay aligned by position.
 * updateResult then styles the axis and installs a custom x-axis renderer built on the first data
 * set.
 */
package com.torvodor.app.ui.stats;

import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.ui.charts.reports.TimeInTargetXAxisRenderer;
import com.torvodor.app.ui.stats.model.TimeInTargetProcessor;
import com.torvodor.app.ui.widget.mpchart.GlucoseColors;
import com.torvodor.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TimeInTargetGraphFragment extends ColumnChartFragment {

    /**
     * Formatter for the band labels and the target range summary; the members injector sets it.
     */
    @Inject GlucoseFormatter gf;

    private final int[] bounds = AppConstants.Glucose.TIME_IN_TARGET_DEFAULT_BOUNDS;
    /**
     * Indices of bands whose range is empty, kept in descending order so that removing by index
     * never shifts an index still waiting to be removed; rebuilt on each generateLabels call.
     */
    List<Integer> missingBars = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    public TimeInTargetGraphFragment(){
        super(DataRequest.HISTORIC_ONLY);
    }


    @Override
    public void injectWith(AppComponent component) {
        component.injectTimeInTargetGraphFragment(this);
    }

    @Override
    protected void initChart() {
        super.initChart();
    }

    @Override
    protected void updateResult(ChartData data) {
        // Rebuilds labels and missingBars before the superclass update, so any call it makes to
        // the overrides below sees the current target range.
        generateLabels();
        super.updateResult(data);

        final String rangeMax = gf.format(userProfile.getGlucoseTargetMax().get());
        final String rangeMin = gf.format(userProfile.getGlucoseTargetMin().get());
        final String range = getString(R.string.glucoseRangeFormat, rangeMin, rangeMax, getString(gf.units()));
        chartSummary.setText(getString(R.string.timeInTargetGlucoseRangeLabel, range));
        final BarData chartData = columnChart.getBarData();

        if (chartData != null) {
            columnChart.setDescription(null);
            final XAxis xAxis = columnChart.getXAxis();
            // Bars sit at whole-number x positions, so half a unit of padding on each side frames
            // them; with four labels the axis runs from -0.5 to 3.5.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(labels.size() - 0.5f);
            // Forcing the count puts exactly one label at each bar position, which the index
            // formatter then maps to its text.
            xAxis.setLabelCount(labels.size(), true);
            xAxis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.graphLabelAxisColor, null));
            xAxis.setTextSize(12f);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

            columnChart.setExtraTopOffset(25f);
            columnChart.setExtraLeftOffset(100f);
            columnChart.setExtraRightOffset(50f);

            for (IBarDataSet dataSet : chartData.getDataSets()){
                dataSet.setValueTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
                dataSet.setValueTextSize(12f);
                dataSet.setValueTypeface(Typeface.DEFAULT);
            }

            final TimeInTargetXAxisRenderer xAxisRenderer = new TimeInTargetXAxisRenderer(getContext(), chartData.getDataSetByIndex(0), columnChart, userProfile.getGlucoseUnits());
            columnChart.setXAxisRenderer(xAxisRenderer);
        }
        columnChart.invalidate();
    }

    /**
     * Labels are built in generateLabels(), where empty ranges are left out so that the
     * data point positions stay consistent in their mapping to axis values.
     */
    @Override
    protected List<String> makeLabels(boolean custom) {
        return labels;
    }

    private void generateLabels() {
        checkAndSetBoundaryValues();
        labels.clear();
        missingBars.clear();
        // Bar 0 covers everything under bounds[0]. For i of 1 or more, bar i covers the range from
        // bounds[i-1] to bounds[i], and a final bar covers values above the last bound.
        labels.add(getString(R.string.timeintarget_glucose_less_than, gf.format(bounds[0])));
        for (int i = 1; i < bounds.length; i++) {
            // The lower end gets an offset of +1 from the third range on, and the upper end gets
            // -1 in the first range only. The formatted strings are the ones compared, so an empty
            // range is judged in the displayed units.
            final String range1 = gf.offsetAndFormat(bounds[i-1], i > 2 ? 1 : 0);
            final String range2 = gf.offsetAndFormat(bounds[i], i < 2 ? -1 : 0);
            if (StringUtils.parseDecimal(range1) <= StringUtils.parseDecimal(range2)){
                labels.add(getString(R.string.timeintarget_glucose_range, range1, range2));
            } else {
                // Inserting at the front keeps missingBars in descending order, which the index
                // removals in processResults and getBarColors rely on.
                missingBars.add(0, i);
            }
        }
        labels.add(getString(R.string.timeintarget_glucose_greater_than, gf.format(bounds[bounds.length - 1])));
    }

    @Override
    protected List<BarEntry> processResults(ChartData result) {
        final int[] pctValues = TimeInTargetProcessor.calculateRoundedPercents(userProfile, result.historicGlucoseReadings);
        final List<BarEntry> entries = new ArrayList<>();

        for (int i = 0; i < pctValues.length; i++){
            entries.add(new BarEntry(i, pctValues[i]));
        }

        // Bars with an empty range are tossed out
        for (Integer missingBar : missingBars){
            // The int cast selects List.remove(int index) rather than remove(Object). Removing
            // from the highest index down leaves the lower indices valid.
            entries.remove((int)missingBar);
        }
        // Fix up the positions
        for (int i = 0; i < entries.size(); i++){
            // Renumbers the remaining bars in sequence to match the shortened labels; for example,
            // if bar 1 was removed, bars 0, 2, 3 and 4 become x 0, 1, 2 and 3.
            entries.get(i).setX(i);
        }

        return entries;
    }

    private void checkAndSetBoundaryValues() {
        // Overwrites the two target entries of bounds with the profile's target limits, rounded to
        // whole numbers, before the labels are built from them.
        bounds[1] = Math.round(userProfile.getGlucoseTargetMin().get());
        bounds[2] = Math.round(userProfile.getGlucoseTargetMax().get());
    }

    @Override
    protected List<Integer> getBarColors(List<BarEntry> barEntries) {
        final List<Integer> colors = GlucoseColors.getGlucoseColors(getActivity());
        for (Integer missingBar : missingBars){
            // intValue() selects removal by index, mirroring the entry removal so that each
            // remaining colour lines up with its bar.
            colors.remove(missingBar.intValue());
        }
        return colors;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_time_in_target;
    }

    @Override
    public int getInfoMessage(){
        return R.string.time_in_target_info_msg;
    }

    @Override
    public int getInfoTitle(){
        return R.string.time_in_target_info_title;
    }

    @Override
    public int getReportName(){
        return R.string.time_in_target;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_stats_bar_chart;
    }
}
