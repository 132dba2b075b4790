// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: a set of bars with their colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    public boolean isStacked() {
        for (BarEntry e : mValues) {
            if (e.getYVals() != null) {
                return true;
            }
        }
        return false;
    }
}
