/*
 * Daily patterns report, drawn as a line chart. getChartTime turns each selected period into a
 * span of whole local days ending today. loadModel builds a report model from that span, the
 * user's glucose target range and units, and the injected data manager, then wraps the resulting
 * view model in an Observable. updateChartView hands that view model to the chart setup that
 * initChart first runs with none.
 */
package com.torvodor.app.ui.stats;

import butterknife.BindView;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.charts.DailyPatternsViewModelBuilder;
import com.torvodor.app.ui.charts.GraphPatternsModelBuilder;
import com.torvodor.app.ui.charts.GraphPatternsReportModel;
import com.torvodor.app.ui.charts.GraphPatternsViewModel;
import com.torvodor.app.ui.charts.GraphViewModelBuilder;
import com.torvodor.app.ui.charts.LLLineChartView;
import com.torvodor.app.ui.charts.ReportParameters;
import com.torvodor.app.ui.charts.ReportViewModel;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.util.FSTorvoDorTime;

import io.reactivex.Observable;

import org.joda.time.DateTime;

public class DailyPatternsFragment extends LLReportFragment {
    @BindView(R.id.glucose_line_chart) public LLLineChartView glucoseChart;

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_stats_glucose_chart;
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectDailyPatternsFragment(this);
    }

    @Override
    protected void initChart() {
        super.initChart();
        // Passing a null view model sets up the chart before any report data has arrived.
        GraphViewModelBuilder.setupChartView(getContext(), glucoseChart, null);
    }

    @Override
    protected Observable<ChartTimeSpan> getChartTime() {
        // With USE_WHOLE_DAYS and 14 days selected on day D, the end becomes D 23:59:59.999 and
        // the start is D minus 14 days plus one day, moved to midnight, which is D-13 00:00. That
        // covers exactly 14 calendar days.
        return getSelectedTimePeriod()
                .map(days -> new ChartTimeSpan(null, new DateTime(FSTorvoDorTime.currentSystemDate()), days, ChartTimeSpan.USE_WHOLE_DAYS, TimeZoneMode.LOCAL));
    }


    @Override
    protected Observable<ReportViewModel> loadModel(ChartTimeSpan chartTimeSpan) {
        // Only the perceived end time and the day count from the span are used, not its start or
        // the extended loading times.
        GraphPatternsReportModel reportModel = GraphPatternsModelBuilder.getReportModel(new ReportParameters(
                chartTimeSpan.getPerceivedEndTime(),
                chartTimeSpan.daysToLoad.getDays(),
                userProfile.getGlucoseTargetMax().get(),
                userProfile.getGlucoseTargetMin().get(),
                userProfile.getGlucoseUnits(),
                dataManager));

        // The view model is built eagerly, on the thread that calls loadModel, before any
        // subscriber exists.
        return Observable.just(DailyPatternsViewModelBuilder.buildViewModel(
                getContext(),
                reportModel));
    }

    @Override
    protected void updateChartView(ReportViewModel viewModel) {
        // The cast expects loadModel's view model to wrap a GraphPatternsViewModel; any other type
        // throws ClassCastException here.
        GraphPatternsViewModel patternsViewModel = (GraphPatternsViewModel) viewModel.getViewModel();
        GraphViewModelBuilder.setupChartView(getContext(), glucoseChart, patternsViewModel);
    }

    /**
     * The icon, name and info text for this report are resource ids returned by the methods below.
     */
    @Override
    public int getIcon() {
        return R.drawable.ic_dailypatterns;
    }

    @Override
    public int getReportName() {
        return R.string.daily_patterns;
    }

    @Override
    public int getInfoMessage()
    {
        return R.string.daily_patterns_info_msg;
    }

    @Override
    public int getInfoTitle() {
        return R.string.daily_patterns_info_title;
    }
}
