/*
 * Draws a speech-balloon background filling the whole canvas: a white rounded box with a grey
 * outline and a drop shadow, with a pointer triangle below it. The triangle's tip sits at the
 * canvas bottom at the x position given to the constructor. Near the left or right edge the
 * triangle is made right-angled so it stays inside the canvas.
 */
package com.torvodor.app.ui.widget.mpchart.datadecorators;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * A Shape that is a round rectangle with a triangle coming out the bottom.
 */
class BalloonShape extends Shape {
    private static final int shadowColor = Color.BLACK;
    private static final int fillColor = Color.WHITE;
    private static final int strokeColor = Color.LTGRAY;

    private final float deltaXFromLeftEdge;

    public BalloonShape(float deltaXFromLeftEdge) {
        this.deltaXFromLeftEdge = deltaXFromLeftEdge;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        Paint strokePaint = new Paint(paint);
        strokePaint.setStrokeWidth(3.0f);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);

        Paint fillPaint = new Paint(paint);
        fillPaint.setColor(fillColor);
        fillPaint.setStrokeWidth(3.0f);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        Paint shadowPaint = new Paint(fillPaint);
        shadowPaint.setShadowLayer(5.0f, 5, 3, shadowColor);

        // With a pointer size of 15, the triangle is 60 px wide at its base and 30 px tall, and
        // the box ends 30 px above the canvas bottom.
        int pointerSize = 15;
        float halfBaseWidth = pointerSize * 2;
        int boxBottom = canvas.getHeight() - pointerSize * 2;

        RectF box = new RectF(0, 0, canvas.getWidth(), boxBottom);

        // The shadowed fill is drawn first and the outline second, so the grey border stays on top
        // of the white fill.
        canvas.drawRoundRect(box, pointerSize, pointerSize, shadowPaint);
        canvas.drawRoundRect(box, pointerSize, pointerSize, strokePaint);

        int deltaX = Math.round(deltaXFromLeftEdge);
        // For example, an x of 20 puts this corner at -10, so it is moved to x = 20, leaving a
        // vertical left edge.
        Point ll = new Point(deltaX - (int) halfBaseWidth, boxBottom - 1);
        if (ll.x <= 0) {
            ll = new Point(deltaX, ll.y);
        }

        Point lr = new Point(deltaX + (int) halfBaseWidth, boxBottom - 1);
        if (lr.x >= canvas.getWidth()) {
            lr = new Point(deltaX, lr.y);
        }

        // The tip of the pointer touches the very bottom of the canvas.
        Point bot = new Point(deltaX, canvas.getHeight());

        Path p = new Path();

        p.moveTo(ll.x, ll.y);
        p.lineTo(lr.x, lr.y);
        p.lineTo(bot.x, bot.y);
        p.lineTo(ll.x, ll.y);

        // The shadow for the pointer is offset only sideways, so the box's lower edge does not get
        // a second shadow.
        shadowPaint.setShadowLayer(5.0f, 2, 0, shadowColor);
        canvas.drawPath(p, shadowPaint);

        // Only the two slanted sides are outlined, so there is no line across the base and the
        // pointer merges with the box above it.
        p.rewind();
        p.moveTo(lr.x, lr.y);
        p.lineTo(bot.x, bot.y);
        p.lineTo(ll.x, ll.y);
        canvas.drawPath(p, strokePaint);
    }
}
