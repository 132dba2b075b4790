// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: the data sets of one chart, with their overall x/y minima and maxima
// (also per y axis).
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a chart's data sets and caches their x and y extremes, overall and per y axis, from the
 * sets that have entries; an axis with no sets of its own borrows the other axis's range. Only the
 * constructor computes them, since this stub has no public notifyDataChanged like the library's.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;

    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;
    protected float mLeftAxisMax = -Float.MAX_VALUE;
    protected float mLeftAxisMin = Float.MAX_VALUE;
    protected float mRightAxisMax = -Float.MAX_VALUE;
    protected float mRightAxisMin = Float.MAX_VALUE;

    public ChartData(List<T> sets) {
        mDataSets = sets != null ? sets : new ArrayList<T>();
        calcMinMax();
    }

    /** Recomputes the minima and maxima over all data sets that hold entries. */
    protected void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        mLeftAxisMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftAxisMin = Math.min(mLeftAxisMin, set.getYMin());
                mLeftAxisMax = Math.max(mLeftAxisMax, set.getYMax());
            } else {
                mRightAxisMin = Math.min(mRightAxisMin, set.getYMin());
                mRightAxisMax = Math.max(mRightAxisMax, set.getYMax());
            }
        }
        // an axis without data sets of its own follows the other axis
        if (mLeftAxisMin == Float.MAX_VALUE) {
            mLeftAxisMin = mRightAxisMin;
            mLeftAxisMax = mRightAxisMax;
        } else if (mRightAxisMin == Float.MAX_VALUE) {
            mRightAxisMin = mLeftAxisMin;
            mRightAxisMax = mLeftAxisMax;
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    /** The data set holding the entry (the same object), or null. */
    public T getDataSetForEntry(Entry e) {
        if (e == null) {
            return null;
        }
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                // This is an identity test. The library compares with Entry.equalTo, so there an
                // equal but distinct entry still finds its set, and here it does not.
                if (set.getEntryForIndex(i) == e) {
                    return set;
                }
            }
        }
        return null;
    }

    /** The entry a highlight points at: in its data set, the one nearest its x (then y). */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        return set.getEntryForXValue(highlight.getX(), highlight.getY());
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMin : mRightAxisMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMax : mRightAxisMax;
    }

    public void setValueFormatter(IValueFormatter f) {
        for (T set : mDataSets) {
            set.setValueFormatter(f);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTypeface(Typeface tf) {
        for (T set : mDataSets) {
            set.setValueTypeface(tf);
        }
    }
}
