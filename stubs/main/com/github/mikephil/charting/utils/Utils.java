// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: the unit conversion, text measuring and icon drawing helpers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class Utils {

    private Utils() {
    }

    /** Density-independent pixels to pixels, with the display density of the device. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** Draws the drawable with the given size, centred on (x, y). */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        int left = x - width / 2;
        int top = y - height / 2;
        drawable.setBounds(left, top, left + width, top + height);
        drawable.draw(canvas);
    }
}
