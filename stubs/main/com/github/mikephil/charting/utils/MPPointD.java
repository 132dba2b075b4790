// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: a double point, as returned by Transformer.
package com.github.mikephil.charting.utils;

public class MPPointD {

    public double x;
    public double y;

    MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
