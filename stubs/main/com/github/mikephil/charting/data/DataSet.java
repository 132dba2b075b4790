// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: the base of the line and bar data sets. Holds the entries (sorted by
// x, as the library expects), their colours and value-text settings, and their x/y minima and
// maxima.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a data set's entries, which must be sorted by x for the binary search in
 * getEntryForXValue, together with colours, value-text settings and cached x/y extremes that
 * renderers read through IDataSet.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected List<Integer> mValueColors = new ArrayList<>();
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mVisible = true;
    protected boolean mHighlightEnabled = true;
    protected int mHighLightColor = Color.rgb(255, 187, 115);
    protected IValueFormatter mValueFormatter;
    protected Typeface mValueTypeface;
    protected float mValueTextSize = Utils.convertDpToPixel(9f);
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected MPPointF mIconsOffset = MPPointF.getInstance(0f, 0f);

    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        mValues = values != null ? values : new ArrayList<T>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
        calcMinMax();
    }

    /**
     * Only the constructor runs this here. The library's DataSet makes calcMinMax public and adds
     * notifyDataSetChanged, so in this stub, entries added later through getValues leave these
     * extremes stale.
     */
    protected void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        if (mValues.isEmpty()) {
            return null;
        }
        // binary search for the entry nearest in x
        int low = 0;
        int high = mValues.size() - 1;
        while (low < high) {
            int mid = (low + high) / 2;
            if (mValues.get(mid).getX() < xValue) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        int closest = low;
        if (low > 0 && Math.abs(mValues.get(low - 1).getX() - xValue) <= Math.abs(mValues.get(low).getX() - xValue)) {
            closest = low - 1;
        }
        // among the entries sharing that x, take the one nearest to closestToY
        float x = mValues.get(closest).getX();
        int first = closest;
        while (first > 0 && mValues.get(first - 1).getX() == x) {
            first--;
        }
        T best = mValues.get(first);
        if (!Float.isNaN(closestToY)) {
            for (int i = first; i < mValues.size() && mValues.get(i).getX() == x; i++) {
                T e = mValues.get(i);
                if (Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY)) {
                    best = e;
                }
            }
        }
        return best;
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    /** The formatter given, else one that prints the value with one decimal. */
    @Override
    public IValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new IValueFormatter() {
                private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return format.format(value);
                }
            };
        }
        return mValueFormatter;
    }

    @Override
    public void setValueFormatter(IValueFormatter f) {
        if (f != null) {
            mValueFormatter = f;
        }
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }

    public void setIconsOffset(MPPointF offset) {
        mIconsOffset = MPPointF.getInstance(offset);
    }

    @Override
    public int getValueTextColor() {
        return mValueColors.get(0);
    }

    @Override
    public int getValueTextColor(int index) {
        return mValueColors.get(index % mValueColors.size());
    }

    @Override
    public void setValueTextColor(int color) {
        mValueColors = new ArrayList<>();
        mValueColors.add(color);
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    /** Size in dp. */
    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    @Override
    public void setValueTypeface(Typeface tf) {
        mValueTypeface = tf;
    }
}
