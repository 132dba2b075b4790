package com.torvodor.app.ui.widget.mpchart.dailypatterns.model;

import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.torvodor.app.database.SensorReadingsSet;
import com.torvodor.app.ui.stats.model.MmolProcessor;

import org.joda.time.DateTime;

/**
 * A1CCalculator calculates estimated A1c values from timestamped data points.
 */
public class A1CCalculator {

    private int minimumDaysOfData = 0;
    private final AGPBinList binList;

    /**
     * Each calculate or check call refills this same bin list, so getDaysOfData reflects only the
     * most recent data set.
     */
    public A1CCalculator(int minDaysRequired) {
        minimumDaysOfData = minDaysRequired;
        binList = new AGPBinList(minDaysRequired);
    }

    /**
     * Calculate the estimated A1c % from the average of all glucose readings.
     *
     * @param data sensor readings used for the calculation
     * @param isMMol flag indicating whether readings and constants are rounded as mmol values
     * @return estimated A1c, or {@code null} if fewer than 20 hourly bins have sufficient data
     */
    public Double calculateEstimatedA1cPercent(SensorReadingsSet data, boolean isMMol) {
        if (minimumDaysOfData < 1) {
            throw new IllegalArgumentException("minimumDaysOfData must be at least 1");
        }

        if (data == null) {
            throw new IllegalArgumentException("readings must not be null");
        }
        binList.setData(data);

        int sufficientBinCount = 0;
        for (AGPBin bin : binList) {
            if (bin.isSufficient()) {
                sufficientBinCount++;
            }
        }

        if (sufficientBinCount < 20) {
            return null;
        }

        double average = 0.0;
        for (SensorGlucose<DateTime> reading: data) {
            double value = reading.getGlucoseValue();
            if (isMMol) {
                value = MmolProcessor.roundToMmol(value);
            }
            average += value;
        }
        // Reaching this point needs 20 bins with at least two readings each, so data.size() is at
        // least 40 and never zero here.
        average = average / data.size();
        double roundedAverage = isMMol ? MmolProcessor.roundToMmol(average) : Math.round(average);
        double numerator = 467.0d;
        double denominator = 287.0d;

        if (isMMol) {
            numerator = MmolProcessor.roundToMmol(numerator);
            denominator = MmolProcessor.roundToMmol(denominator);
        }
        // This equals (average + 46.7) / 28.7; an average of 154 gives 2007 / 287 ≈ 6.99.
        return ((10.0f * roundedAverage) + numerator) / denominator;
    }

    /**
     * Takes an A1c percent, so 7.0 gives 53.01. A null argument throws NullPointerException when
     * unboxed.
     */
    public Double calcMMolPerMol(Double Glucose) {
        return 10.93 * Glucose  - 23.5;
    }

    /**
     * @return total number of days of data in A1cCalculator
     */
    public int getDaysOfData() {
        return binList.getTotalDayCount();
    }


    /**
     * Is our data good enough to use for a GMI calculation?
     *
     * @param readings sensor readings
     * @return true if data sufficient.
     */
    public boolean hasEnoughData(SensorReadingsSet readings) {
        boolean sufficient = false;
        // Returns false for null or empty input or a minimum below one, where
        // calculateEstimatedA1cPercent throws instead.
        if (minimumDaysOfData >= 1 && readings != null && !readings.isEmpty()) {
            binList.setData(readings);

            int sufficientBins = 0;
            for (AGPBin bin : binList) {
                if (bin.isSufficient()) {
                    sufficientBins++;
                }
            }

            sufficient = sufficientBins >= 20;
        }

        return sufficient;
    }
}
