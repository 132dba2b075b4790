// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: maps chart values to pixels, and pixels back to values, with two
// matrices: value-to-pixel (scales the axis ranges onto the content size, y pointing up) and
// offset (moves the result into the content rectangle).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class Transformer {

    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Scales the range [xChartMin, xChartMin + deltaX] onto the content width and
     * [yChartMin, yChartMin + deltaY] onto the content height, larger y going up.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX > 0f ? mViewPortHandler.contentWidth() / deltaX : 0f;
        float scaleY = deltaY > 0f ? mViewPortHandler.contentHeight() / deltaY : 0f;
        if (Float.isInfinite(scaleX) || Float.isNaN(scaleX)) scaleX = 0f;
        if (Float.isInfinite(scaleY) || Float.isNaN(scaleY)) scaleY = 0f;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    /** Moves value pixels to the content rectangle; inverted puts larger y values lower. */
    public void prepareMatrixOffset(boolean inverted) {
        mMatrixOffset.reset();
        if (!inverted) {
            mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(),
                    mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
        } else {
            mMatrixOffset.setTranslate(mViewPortHandler.offsetLeft(), -mViewPortHandler.offsetTop());
            mMatrixOffset.postScale(1f, -1f);
        }
    }

    /** Converts x,y value pairs to pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    public void pathValueToPixel(Path path) {
        path.transform(mMatrixValueToPx);
        path.transform(mMatrixOffset);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    /** The value at a pixel position: the inverse of {@link #pointValuesToPixel}. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        Matrix all = new Matrix(mMatrixValueToPx);
        all.postConcat(mMatrixOffset);
        Matrix inverse = new Matrix();
        if (!all.invert(inverse)) {
            return new MPPointD(Double.NaN, Double.NaN);
        }
        float[] pts = {x, y};
        inverse.mapPoints(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    /**
     * Pixel pairs for the entries from..to of a line data set, y scaled by phaseY; phaseX limits
     * how much of the range is included.
     */
    public float[] generateTransformedValuesLine(ILineDataSet data, float phaseX, float phaseY, int from, int to) {
        int count = Math.max(0, (int) ((to - from) * phaseX) + 1);
        count = Math.min(count, Math.max(0, data.getEntryCount() - from));
        float[] values = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = data.getEntryForIndex(from + j);
            values[j * 2] = e.getX();
            values[j * 2 + 1] = e.getY() * phaseY;
        }
        pointValuesToPixel(values);
        return values;
    }
}
