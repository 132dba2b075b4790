/*
 * Turns the latest chart data into sensor usage figures for a bound view. Both bindView and
 * setChartData call updateView, so the view refreshes whichever of the two arrives last. Nothing
 * is shown while no view is bound.
 */
package com.torvodor.app.presenters.implementation;

import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.torvodor.app.presenters.SensorUsagePresenter;
import com.torvodor.app.ui.stats.ChartData;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.joda.time.DateTime;
import org.joda.time.Days;

public class SensorUsagePresenterImpl implements SensorUsagePresenter {

    private View view;
    private ChartData chartData;

    @Inject
    public SensorUsagePresenterImpl() {}

    @Override
    public void bindView(View view) {
        this.view = view;
        updateView();
    }

    @Override
    public void unbindView(View view) {
        this.view = null;
    }

    private void updateView() {
        if (view != null) {
            if (chartData == null || CollectionUtils.isEmpty(chartData.realTimeGlucoseReadings)) {
                view.showInsufficientData();
            } else {
                // Entries per day divides by the number of loaded days. For example, 30 readings
                // over 7 days give 4.29, which Math.round sends as 4.
                int numberReadings = chartData.realTimeGlucoseReadings.size();

                double numberEntriesPerPeriod = numberReadings / ((double)chartData.chartTime.daysToLoad.getDays());
                double percentDataCaptured = calcPercentDataCaptured(chartData);
                view.showResults(
                        numberReadings,
                        Math.round(numberEntriesPerPeriod), Math.round(percentDataCaptured),
                        chartData.chartTime
                );
            }
        }
    }

    @Override
    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
        updateView();
    }

    private double calcPercentDataCaptured(ChartData chartData) {
        // The window starts as the perceived chart range and is widened to whole days for any
        // real-time reading that falls outside it.
        DateTime firstDate = chartData.chartTime.getPerceivedStartTime();
        DateTime lastDate = chartData.chartTime.getPerceivedEndTime();
        for (SensorGlucose<DateTime> glucose : chartData.realTimeGlucoseReadings) {
            DateTime date = glucose.getTimestampLocal();
            if (date.isBefore(firstDate)) {
                firstDate = date.withTimeAtStartOfDay();
            } else if (date.isAfter(lastDate)) {
                lastDate = date.withTime(23,59,59,999);
            }
        }

        // A range from Monday 00:00 to Sunday 23:59:59.999 spans 6 full days, so adding one gives
        // 7.
        Days days = Days.daysBetween(firstDate, lastDate).plus(1); //make days inclusive
        // Seven days give 168 hours times 3.875, which is 651 possible readings.
        long possibleReadings = Math.round(days.toStandardHours().getHours() * 3.875);
        // The count comes from the historic readings and is capped at 100. For example, 700
        // readings against 651 give 100 rather than 107.5.
        return Math.min(100.0, (chartData.historicGlucoseReadings.size()*100.0 / possibleReadings));
    }
}
