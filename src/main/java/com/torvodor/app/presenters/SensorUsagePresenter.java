/*
 * Contract for the sensor usage screen: chart data goes in, and the view shows either insufficient
 * data or the computed usage figures.
 */
package com.torvodor.app.presenters;

import com.torvodor.app.ui.stats.ChartData;
import com.torvodor.app.ui.stats.ChartTimeSpan;

public interface SensorUsagePresenter extends Presenter<SensorUsagePresenter.View> {

    interface View {
        void showInsufficientData();
        void showResults(int numberOfEntries, double numberOfEntriesPerDay, double percentDataCaptured, ChartTimeSpan timeSpan);
    }

    void setChartData(ChartData chartData);
}
