package com.torvodor.app.ui.stats;

/*
 * Calculates the mean (average) of a series of values, maintaining only 1 running sum and incrementing
 * the sum each time a new value is added.
 */
public class MeanAverage {

    private static final double MAXIMUM_PRECISION = 0.0001;

    private int count = 0;
    private double sum;


    public void addValue( double value ) {
        count++;
        sum += value;
    }

    public double calc() {
        if ( count == 0 )
            return 0;
        // A small offset is added to every non-empty result; for example, a sum of 10 over 4
        // values gives 2.5001. With no values the result is exactly 0.
        return sum / count + MAXIMUM_PRECISION;
    }
}
