/*
 * Shows a glucose chart of recent readings for the scan-results screen, built on
 * LLGlucoseChartFragment. getChartTime fixes the span to one ending at the current system date
 * with an eight-hour period. getGraphStateModel maps that span through the inherited loadModel on
 * an IO thread and delivers the result on the main thread. updateChartView adds a highlight of the
 * selected scan after the base rendering. The report metadata getters return 0 instead of resource
 * ids.
 */
package com.torvodor.app.ui.stats;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.charts.GraphStateModel;
import com.torvodor.app.ui.charts.GraphType;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.util.FSTorvoDorTime;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;
import org.joda.time.Period;

/**
 * chart screen shown on the scan results screen
 */
public class ScanResultChartFragment extends LLGlucoseChartFragment {
    @Override
    protected Observable<ChartTimeSpan> getChartTime() {
        // The current time is read when this method is called, not when the Observable is
        // subscribed. Subscribing to a held Observable later therefore charts the earlier time.
        return Observable.just( new ChartTimeSpan(
                null,
                new DateTime(FSTorvoDorTime.currentSystemDate()),
                Period.hours(8),
                2,
                TimeZoneMode.UTC_AS_LOCAL));
    }

    public Observable<GraphStateModel> getGraphStateModel() {
        // loadModel runs inside map, so it runs on Schedulers.io and only after subscription; only
        // its result crosses to the main thread.
        return getChartTime()
                .map(chartTime -> loadModel(chartTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void injectWith(AppComponent component) {
        component.injectScanResultChartFragment(this);
    }

    @Override
    public int getInfoMessage() {
        return 0;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public int getInfoTitle() {
        return 0;
    }

    @Override
    public int getReportName() {
        return 0;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.scan_result_chart;
    }

    @Override
    protected GraphType getGraphType() {
        return GraphType.RESULTS;
    }

    @Override
    protected void updateChartView( GraphStateModel graphStateModel ) {
        super.updateChartView( graphStateModel );
        // The highlight is skipped when glucoseChart is not set.
        if ( glucoseChart != null ) {
            glucoseChart.highlightRealTimeReading( graphStateModel.getSelectedScan() );
        }
    }
}
