/*
 * Shows the low-glucose events report as a bar chart by overriding LLReportFragment hooks.
 * initChart sets up the empty chart. loadModel builds a report model from the chosen time span,
 * the user's target range and units, and the DataManager, then wraps the resulting view model in
 * an Observable. updateChartView applies that view model to the chart, fills the summary text and
 * restyles the bar value labels. The remaining overrides supply resource ids for the layout, icon,
 * report name and info dialog.
 */
package com.torvodor.app.ui.stats;

import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.charts.PageViewModel;
import com.torvodor.app.ui.charts.ReportParameters;
import com.torvodor.app.ui.charts.ReportViewModel;
import com.torvodor.app.ui.charts.reports.LowGlucoseEvents.LowGlucoseEventsModelBuilder;
import com.torvodor.app.ui.charts.reports.LowGlucoseEvents.LowGlucoseEventsReportModel;
import com.torvodor.app.ui.charts.reports.LowGlucoseEvents.LowGlucoseEventsViewModel;
import com.torvodor.app.ui.charts.reports.LowGlucoseEvents.LowGlucoseEventsViewModelBuilder;

import io.reactivex.Observable;

public class LowGlucoseGraphFragment extends LLReportFragment {

    /**
     * The view binding requires this view, so the layout from getRootLayoutId must contain
     * column_chart as a BarChart.
     */
    @BindView(R.id.column_chart)
    BarChart columnChart;

    @Override
    public void injectWith( AppComponent component ) {
        // Fills the fields listed in LowGlucoseGraphFragment_MembersInjector, such as userProfile
        // and dataManager, which loadModel reads.
        component.injectLowGlucoseGraphFragment( this );
    }

    @Override
    protected void initChart() {
        super.initChart();
        // Passing null as the view model sets up the chart before any data exists. updateChartView
        // later calls the same method with real data.
        LowGlucoseEventsViewModelBuilder.setupChartView( getContext(), columnChart, null );
    }

    @Override
    protected Observable<ReportViewModel> loadModel( ChartTimeSpan chartTime ) {
        // The report is computed right here, before the Observable exists. Observable.just only
        // carries the finished result, so a scheduler applied to it does not move this work.
        // Target max is passed before target min, and this order must match ReportParameters.
        LowGlucoseEventsReportModel reportModel = LowGlucoseEventsModelBuilder.getReportModel( new ReportParameters(
                chartTime.getPerceivedEndTime(),
                chartTime.daysToLoad.getDays(),
                userProfile.getGlucoseTargetMax().get(),
                userProfile.getGlucoseTargetMin().get(),
                userProfile.getGlucoseUnits(),
                dataManager ) );
        return Observable.just( LowGlucoseEventsViewModelBuilder.buildViewModel( getContext(), reportModel ) );
    }

    @Override
    protected void updateChartView( ReportViewModel reportViewModel ) {
        // Both casts assume the ReportViewModel came from this class's loadModel; a model of
        // another type throws ClassCastException.
        LowGlucoseEventsViewModel viewModel = (LowGlucoseEventsViewModel)reportViewModel.getViewModel();
        LowGlucoseEventsViewModelBuilder.setupChartView( getContext(), columnChart, viewModel );
        PageViewModel pageViewModel = (PageViewModel)reportViewModel.getPageViewModel();
        chartSummary.setText( pageViewModel.getExtraInfoText() );
        // getBarData is null while the chart has no data, and then the label styling is skipped.
        final BarData barData = columnChart.getBarData();
        if (barData != null) {
            for( IBarDataSet set : barData.getDataSets() ) {
                // Runs after setupChartView, so black, size-12, default-typeface labels win over
                // any label style it sets on every data set.
                set.setValueTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
                set.setValueTextSize(12);
                set.setValueTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public int getInfoMessage() {
        // Any unit other than mg/dL gets the mmol message.
        return userProfile.getGlucoseUnits() == GlucoseUnit.MG_PER_DECILITER ?
                R.string.low_glucose_info_msg_mg :
                R.string.low_glucose_info_msg_mmol;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_low_glucose;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_stats_column_chart;
    }

    @Override
    public int getInfoTitle() {
        return R.string.low_glucose_info_title;
    }

    @Override
    public int getReportName() {
        return R.string.navigation_drawer_low_glucose;
    }
}
