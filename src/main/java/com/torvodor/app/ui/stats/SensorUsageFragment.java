/*
 * Shows the sensor usage report (total scans, average scans per day and percent captured) as a
 * passive view for SensorUsagePresenter. The constructor asks ChartLoadingFragment for historic
 * and realtime data in local time-zone mode. updateResult forwards each loaded ChartData to the
 * presenter, which answers through showInsufficientData or showResults. The presenter is bound on
 * every onResume but unbound only in onDestroy, so bindView can run several times for the same
 * view before unbindView.
 */
package com.torvodor.app.ui.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.presenters.SensorUsagePresenter;
import com.torvodor.app.ui.widget.TimeZoneMode;

import javax.inject.Inject;

public class SensorUsageFragment extends ChartLoadingFragment implements SensorUsagePresenter.View {

    /**
     * Set through injectWith and the component; it must be present before onResume, which uses it.
     */
    @Inject
    SensorUsagePresenter presenter;

    @BindView(R.id.sensor_usage_report) View mainReport;

    @BindView(R.id.total_scan_value) TextView totalScansValue;
    @BindView(R.id.average_value) TextView averageValue;
    @BindView(R.id.captured_value) TextView capturedValue;

    @BindView(R.id.not_enough_data) TextView insufficientData;

    public SensorUsageFragment() {
        super(DataRequest.HISTORIC_AND_REALTIME, TimeZoneMode.LOCAL);
    }

    @Override
    public void injectWith(AppComponent component) {
        component.injectSensorUsageFragment(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        android.view.View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // this report does not use the days of data text
        daysOfData = null;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbindView(this);
    }

    /**
     * Holds no logic of its own: the presenter decides which show method to call for the result.
     */
    @Override
    protected void updateResult(ChartData result) {
        presenter.setChartData(result);
    }

    @Override
    public void showInsufficientData() {
        // Hides the report and disables sharing, so nothing can be shared for a span without
        // enough data.
        mainReport.setVisibility(android.view.View.GONE);
        insufficientData.setVisibility(android.view.View.VISIBLE);
        disableShareButton();
    }

    @Override
    public void showResults(int totalScans, double averagePerDay,
                            double percentCaptured, ChartTimeSpan timeSpan) {
        mainReport.setVisibility(android.view.View.VISIBLE);
        insufficientData.setVisibility(android.view.View.GONE);
        // String.format uses the default locale, and %.0f rounds half up, so an average of 7.5
        // shows as "8" and 92.4 percent shows as "92".
        totalScansValue.setText(String.format("%d", totalScans));
        averageValue.setText(String.format("%.0f", averagePerDay));
        capturedValue.setText(String.format("%.0f", percentCaptured));
        // Sharing is enabled only together with shown results, and it receives the span those
        // results cover.
        enableShareButton(timeSpan);
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_sensor;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_stats_sensor_usage;
    }

    @Override
    public int getInfoMessage() {
        return R.string.sensor_usage_info_msg;
    }

    @Override
    public int getInfoTitle() {
        return R.string.sensor_usage_info_title;
    }

    @Override
    public int getReportName() {
        return R.string.navigation_drawer_sensor_usage;
    }
}
