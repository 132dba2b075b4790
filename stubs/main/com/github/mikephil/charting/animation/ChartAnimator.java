// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: holds the animation phases the renderers read; nothing animates.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    /** Share of the x range that is drawn (1 = all of it). */
    protected float mPhaseX = 1f;

    /** Factor applied to the y values when drawn (1 = full height). */
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
