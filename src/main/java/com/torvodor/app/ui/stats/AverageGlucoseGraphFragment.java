/*
 * Shows average glucose as a bar chart with a summary line. initChart prepares the chart before
 * any data exists. loadModel turns a time span, the user's target range and unit, and the data
 * manager into a ReportViewModel. updateChartView draws that model, sets the summary text and
 * restyles the value labels of every bar set.
 */
package com.torvodor.app.ui.stats;

import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.charts.PageViewModel;
import com.torvodor.app.ui.charts.ReportParameters;
import com.torvodor.app.ui.charts.ReportViewModel;
import com.torvodor.app.ui.charts.reports.AverageGlucose.AverageGlucoseModelBuilder;
import com.torvodor.app.ui.charts.reports.AverageGlucose.AverageGlucoseReportModel;
import com.torvodor.app.ui.charts.reports.AverageGlucose.AverageGlucoseViewModel;
import com.torvodor.app.ui.charts.reports.AverageGlucose.AverageGlucoseViewModelBuilder;

import io.reactivex.Observable;

public class AverageGlucoseGraphFragment extends LLReportFragment
{

    @BindView(R.id.column_chart)
    BarChart columnChart;

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_stats_column_chart;
    }

    @Override
    protected void initChart() {
        super.initChart();
        // Passes null in place of a view model, since none has been loaded at this point.
        AverageGlucoseViewModelBuilder.setupChartView(getContext(), columnChart, null);
    }

    @Override
    protected Observable<ReportViewModel> loadModel(ChartTimeSpan chartTime)
    {
        // The whole report is built here, synchronously, when loadModel is called. Target limits
        // and units are read from the profile at that moment. Observable.just only wraps the
        // finished result, so the work runs on the calling thread, not at subscription.
        ReportParameters reportParameters = new ReportParameters(chartTime.getPerceivedEndTime(), chartTime.daysToLoad.getDays(), userProfile.getGlucoseTargetMax().get(), userProfile.getGlucoseTargetMin().get(), userProfile.getGlucoseUnits(), dataManager);
        AverageGlucoseReportModel reportModel = AverageGlucoseModelBuilder.getReportModel(reportParameters);
        ReportViewModel result = AverageGlucoseViewModelBuilder.buildViewModel(getContext(), reportModel);
        return Observable.just(result);
    }

    @Override
    protected void updateChartView(ReportViewModel reportViewModel){
        // The cast assumes a view model built by AverageGlucoseViewModelBuilder, as in loadModel;
        // any other type throws ClassCastException.
        AverageGlucoseViewModel viewModel = (AverageGlucoseViewModel)reportViewModel.getViewModel();
        AverageGlucoseViewModelBuilder.setupChartView(getContext(), columnChart, viewModel);
        PageViewModel pageViewModel = (PageViewModel)reportViewModel.getPageViewModel();
        chartSummary.setText(pageViewModel.getExtraInfoText());
        // This runs after setupChartView, so these label settings override any it applied. The
        // null check skips styling when the chart has no bar data.
        if(columnChart.getBarData() != null){
            for (IBarDataSet barDataSet : columnChart.getBarData().getDataSets())
            {
                barDataSet.setValueTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
                // MPAndroidChart reads this size in dp.
                barDataSet.setValueTextSize(12);
                barDataSet.setValueTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void injectWith(AppComponent component)
    {
        component.injectAverageGlucoseGraphFragment(this);
    }

    @Override
    public int getReportName()
    {
        return R.string.navigation_drawer_average_glucose;
    }

    @Override
    public int getInfoMessage()
    {
        return R.string.average_glucose_info_msg;
    }

    @Override
    public int getInfoTitle()
    {
        return R.string.average_glucose_info_title;
    }

    @Override
    public int getIcon() { return R.drawable.ic_average_glucose; }


}
