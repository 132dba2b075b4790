// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: an axis's range (from the data or set by hand), its computed label
// positions (mEntries), label count, formatter, grid/axis-line style and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    /** Values at which labels (and grid lines) sit, filled by the axis renderer. */
    public float[] mEntries = new float[]{};
    /** Label values when labels are centred between entries. */
    public float[] mCenteredEntries = new float[]{};
    public int mEntryCount;
    /** Decimal digits the default formatter prints. */
    public int mDecimals;

    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;

    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private boolean mCenterAxisLabels = false;

    private IAxisValueFormatter mAxisValueFormatter;

    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = Utils.convertDpToPixel(1f);
    private DashPathEffect mGridDashPathEffect;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = Utils.convertDpToPixel(1f);

    private final List<LimitLine> mLimitLines = new ArrayList<>();

    /** Takes the data range, unless the minimum or maximum was set by hand. */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            // no data
            dataMin = 0f;
            dataMax = 0f;
        }
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    /** Same as {@link #setAxisMinimum(float)}. */
    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, count);
        mForceLabels = false;
    }

    /** With force, exactly count labels are spread evenly over the range. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels && mEntryCount > 0;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    /** The formatter given, else one printing mDecimals decimal digits. */
    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            return new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    StringBuilder pattern = new StringBuilder("###,###,###,##0");
                    for (int i = 0; i < mDecimals; i++) {
                        pattern.append(i == 0 ? ".0" : "0");
                    }
                    return new DecimalFormat(pattern.toString()).format(value);
                }
            };
        }
        return mAxisValueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /** The label of entry index, through the formatter. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < mEntries.length; i++) {
            String text = getFormattedLabel(i);
            if (text != null && text.length() > longest.length()) {
                longest = text;
            }
        }
        return longest;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    /** Width in dp. */
    public void setGridLineWidth(float width) {
        mGridLineWidth = Utils.convertDpToPixel(width);
    }

    /** Dashes the grid lines: dash and gap lengths in pixels, starting at phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = Utils.convertDpToPixel(width);
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }
}
