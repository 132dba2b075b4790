// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: one data point (x, y) with an optional icon and attached data object.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private float x;
    private float y;
    private Object data;
    private Drawable icon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public Entry(float x, float y, Drawable icon, Object data) {
        this(x, y, data);
        this.icon = icon;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public Drawable getIcon() {
        return icon;
    }
}
