// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: labels the axis value i with the i-th given text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = new ArrayList<>(values);
    }

    /** The text at the rounded value's index; values off the list get an empty label. */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.size()) {
            return "";
        }
        return mValues.get(index);
    }
}
