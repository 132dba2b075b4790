/*
 * Splits its width into lightBarSize equal slots and paints the background drawable in every slot.
 * It then paints the light drawable over the first lightCount slots, from left to right. The size,
 * the count and both drawables come from styled attributes and can be changed through setters, but
 * only setLightCount triggers a redraw.
 */
package com.torvodor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.torvodor.app.R;

/**
 * Draws a set of lights in a line, with one particular light count being lit/filled in.
 */

public class LightBarView extends View {
    private final Drawable drawableBackground;
    private Drawable lightDrawable;
    private int lightBarSize;
    private int lightCount;

    public LightBarView(Context context) {
        this(context, null);
    }

    public LightBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LightBarView, defStyleAttr, 0);
        // These indices are positions in the LightBarView styleable: 0 is the background, 1 the
        // light, 2 the size and 3 the count; size and count default to 0.
        lightBarSize = ta.getInt(2, 0);
        lightCount = ta.getInt(3, 0);
        drawableBackground = ta.getDrawable(0);
        lightDrawable = ta.getDrawable(1);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();
        // This is integer division, so lightBarSize must be positive before the first draw, and
        // leftover pixels stay blank on the right. For example, a width of 100 with 3 slots gives
        // 33px slots ending at 99.
        final int lightWidth = width / lightBarSize;

        drawBackground(canvas, height, lightWidth);
        drawLights(canvas, height, lightWidth);
    }

    @Override
    public CharSequence getContentDescription() {
        return String.format("lightCount=%d", lightCount);
    }

    /**
     * Takes effect on the next draw; this setter does not invalidate.
     */
    public void setLightDrawable(Drawable lightDrawable) {
        this.lightDrawable = lightDrawable;
    }

    public void setLightBarSize(int size) {
        lightBarSize = size;
    }

    public void setLightCount(int count) {
        // Counts above lightBarSize and counts equal to the current one are ignored, and neither
        // causes a redraw.
        if (lightCount != count && count <= lightBarSize) {
            lightCount = count;
            invalidate();
        }
    }

    /**
     * The background is drawn before the lights, so each lit slot covers its background.
     */
    private void drawBackground(Canvas canvas, int height, int lightWidth) {
        for (int i = 0; i < lightBarSize; i++) {
            drawableBackground.setBounds(i * lightWidth, 0, (i + 1) * lightWidth, height);
            drawableBackground.draw(canvas);
        }
    }

    private void drawLights(Canvas canvas, int height, int lightWidth) {
        for (int i = 0; i < lightCount; i++) {
            lightDrawable.setBounds(i * lightWidth, 0, (i + 1) * lightWidth, height);
            lightDrawable.draw(canvas);
        }
    }
}
