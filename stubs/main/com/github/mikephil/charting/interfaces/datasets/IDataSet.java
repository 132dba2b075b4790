// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: what renderers and chart data read from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

public interface IDataSet<T extends Entry> {

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry nearest to xValue; among entries at that x, the one nearest to closestToY. */
    T getEntryForXValue(float xValue, float closestToY);

    int getEntryIndex(T e);

    YAxis.AxisDependency getAxisDependency();

    boolean isVisible();

    int getColor();

    int getColor(int index);

    boolean isHighlightEnabled();

    int getHighLightColor();

    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter f);

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();

    int getValueTextColor();

    int getValueTextColor(int index);

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float size);

    Typeface getValueTypeface();

    void setValueTypeface(Typeface tf);
}
