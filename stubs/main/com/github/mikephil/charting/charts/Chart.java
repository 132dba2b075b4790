// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: the base chart view. Holds the data, the view port, the x axis, the
// data renderer and the highlighted values, and tells the selection listener about highlights.
// There are no touch gestures and no animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base view for the chart subclasses, which supply min/max, offset and refresh steps; setData and
 * onSizeChanged both run notifyDataSetChanged, and highlightValue checks a highlight against the
 * data before telling the listener. Unlike the library, which keeps the last highlight in its
 * touch listener, this stub keeps it in a field and handles no touch.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup
        implements ChartInterface {

    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected BarLineScatterCandleBubbleRenderer mRenderer;
    protected XAxis mXAxis;
    protected Legend mLegend;
    protected Description mDescription;
    protected OnChartValueSelectedListener mSelectionListener;
    /** The values currently highlighted, or null. */
    protected Highlight[] mIndicesToHighlight;
    /** The last highlight set, kept as a tap would have left it. */
    protected Highlight mLastHighlighted;
    protected String mNoDataText = "No chart data available.";
    protected Paint mInfoPaint;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected float mMaxHighlightDistance;
    protected float mExtraTopOffset = 0f;
    protected float mExtraRightOffset = 0f;
    protected float mExtraBottomOffset = 0f;
    protected float mExtraLeftOffset = 0f;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Creates the parts; subclasses add theirs after calling this. */
    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mLegend = new Legend();
        mDescription = new Description();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mMaxHighlightDistance = Utils.convertDpToPixel(500f);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    @Override
    public T getData() {
        return mData;
    }

    /** Drops the data and any highlight. */
    public void clear() {
        // mLastHighlighted is left as it was here, whereas the library's clear also resets the
        // last highlight held by its touch listener.
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Recomputes ranges, axes and offsets from the current data. */
    public abstract void notifyDataSetChanged();

    protected abstract void calcMinMax();

    protected abstract void calculateOffsets();

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With data present this stub draws nothing and never calls calculateOffsets, whereas the
        // library's onDraw works out the offsets on the first draw after new data.
        if (mData == null && !TextUtils.isEmpty(mNoDataText)) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }

    // highlighting

    /** Highlights the given value (null clears) and, when asked, tells the selection listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            if (e == null) {
                mIndicesToHighlight = null;
                high = null;
            } else {
                mIndicesToHighlight = new Highlight[]{high};
            }
        }
        setLastHighlighted(mIndicesToHighlight);
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(e, high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /** Highlights the given values without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        setLastHighlighted(highs);
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public void setLastHighlighted(Highlight[] highs) {
        mLastHighlighted = highs == null || highs.length == 0 ? null : highs[0];
    }

    protected boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    // settings held for the caller (touch is not handled)

    public void setTouchEnabled(boolean enabled) {
        // Only the flag is stored; nothing in this class reads it.
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public float getMaxHighlightDistance() {
        return mMaxHighlightDistance;
    }

    /** Distance in dp. */
    public void setMaxHighlightDistance(float distance) {
        mMaxHighlightDistance = Utils.convertDpToPixel(distance);
    }

    // extra room around the content, in dp (read back in pixels)

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    // view

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            mViewPortHandler.setChartDimens(w, h);
        }
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }
}
