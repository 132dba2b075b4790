// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: bars lying horizontally. The buffer holds, per bar, (0, x + half
// width, y, x - half width): values run to the right, x runs upwards.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Lays bars out horizontally and reuses the base class's buffer handling. Unlike the library,
 * value placement here ignores an inverted axis, and icons are never drawn.
 */
public class HorizontalBarChartRenderer extends BarChartRenderer {

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mValuePaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void barRect(float x, float y, float halfWidth, float[] out, int offset) {
        out[offset] = 0f;
        out[offset + 1] = x + halfWidth;
        out[offset + 2] = y;
        out[offset + 3] = x - halfWidth;
    }

    /** Each bar's value just beyond its end, centred on the bar's row. */
    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart) || mBarBuffers == null) {
            return;
        }
        List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();
        float offset = Utils.convertDpToPixel(5f);
        for (int i = 0; i < dataSets.size() && i < mBarBuffers.length; i++) {
            IBarDataSet dataSet = dataSets.get(i);
            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(dataSet);
            float textHeight = Utils.calcTextHeight(mValuePaint, "10");
            float[] buffer = mBarBuffers[i].buffer;
            for (int j = 0; j + 3 < buffer.length; j += 4) {
                float y = (buffer[j + 1] + buffer[j + 3]) / 2f;
                if (!mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                BarEntry entry = dataSet.getEntryForIndex(j / 4);
                String text = dataSet.getValueFormatter().getFormattedValue(entry.getY(), entry, i, mViewPortHandler);
                float x = entry.getY() >= 0f ? buffer[j + 2] + offset
                        : buffer[j + 2] - offset - Utils.calcTextWidth(mValuePaint, text);
                drawValue(c, text, x, y + textHeight / 2f, dataSet.getValueTextColor(j / 4));
            }
        }
    }
}
