// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: the bar rectangles of one data set, four floats per bar
// (left, top, right, bottom), filled by the bar renderer.
package com.github.mikephil.charting.buffer;

public class BarBuffer {

    public final float[] buffer;

    public BarBuffer(int size) {
        buffer = new float[size];
    }
}
