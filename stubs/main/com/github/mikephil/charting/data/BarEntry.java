// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: a bar's entry. Only single-value bars can be made here, so yVals (the
// segments of a stacked bar) stays null.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getYVals() {
        return mYVals;
    }

    /** Sum of the negative stacked values, as a positive number. */
    public float getNegativeSum() {
        float sum = 0f;
        if (mYVals != null) {
            for (float v : mYVals) {
                if (v < 0f) sum += -v;
            }
        }
        return sum;
    }
}
