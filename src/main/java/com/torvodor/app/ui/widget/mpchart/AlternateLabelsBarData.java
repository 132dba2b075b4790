/*
 * Bar data that carries, alongside the data sets given to BarData, a separate list of shorter
 * label strings, stored as given and read back through getShorterLabels.
 */
package com.torvodor.app.ui.widget.mpchart;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class AlternateLabelsBarData extends BarData {

    private final List<String> shorterLabels;

    public AlternateLabelsBarData(List<String> xVals, List<String> shorterLabels, List<IBarDataSet> sets) {
        super(sets);
        this.shorterLabels = shorterLabels;
    }

    public List<String> getShorterLabels() {
        return shorterLabels;
    }
}
