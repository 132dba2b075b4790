/*
 * RelativeLayout that adds one custom drawable state for its current GlucoseState, so a state-list
 * background or child drawables can change with the reading. setGlucoseState stores the value,
 * sets a content description and calls refreshDrawableState, which makes the framework call
 * onCreateDrawableState to merge in the matching attribute. getContentDescription reports the
 * colour currently picked from a StateListDrawable background instead of the stored description.
 */
package com.torvodor.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.torvodor.app.R;
import com.torvodor.app.types.GlucoseState;

import timber.log.Timber;

/**
 * Convenience layout whose drawable state reflects the current GlucoseState.
 */
public class GlucoseStateLayout extends RelativeLayout {
    /**
     * Single-element state sets, one for each GlucoseState value, merged into the drawable state
     * when that value is active.
     */
    private static final int[] STATE_GLUCOSE_NONE = {R.attr.state_glucose_none}; // DEFAULT
    private static final int[] STATE_GLUCOSE_LOW = {R.attr.state_glucose_low}; //LOW
    private static final int[] STATE_GLUCOSE_WARN_LOW = {R.attr.state_glucose_danger_low}; //DANGER_LOW
    private static final int[] STATE_GLUCOSE_BELOW_TARGET = {R.attr.state_glucose_below_target}; //BELOW_TARGET
    private static final int[] STATE_GLUCOSE_OK = {R.attr.state_glucose_normal}; //NORMAL
    private static final int[] STATE_GLUCOSE_ABOVE_TARGET = {R.attr.state_glucose_above_target}; //ABOVE_TARGET
    private static final int[] STATE_GLUCOSE_WARN_HIGH = {R.attr.state_glucose_danger_high}; //DANGER_HIGH
    private static final int[] STATE_GLUCOSE_HIGH = {R.attr.state_glucose_high}; //HIGH

    /**
     * Defaults to NONE, so a new layout carries the none state before any call to setGlucoseState.
     */
    private GlucoseState mGlucoseState = GlucoseState.NONE;

    public GlucoseStateLayout(Context context) {
        this(context, null);
    }

    public GlucoseStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlucoseStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGlucoseState(GlucoseState glucoseState) {
        mGlucoseState = glucoseState;
        setContentDescription(String.format("GLUCOSE STATE %s", glucoseState.name()));

        // Without this the drawable state, and so the background, would keep showing the previous
        // glucose state.
        refreshDrawableState();
    }

    public GlucoseState getGlucoseState() {
        return mGlucoseState;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Seven extra slots are reserved beyond what the caller asked for; mergeDrawableStates
        // writes into the first free slot, and only one state is merged per call.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 7);
        // A null state merges nothing and leaves only the standard view states.
        if (getGlucoseState() != null) {
            switch (getGlucoseState()) {
                case LOW:
                    mergeDrawableStates(drawableState, STATE_GLUCOSE_LOW);
                    break;
                case DANGER_LOW:
                    mergeDrawableStates(drawableState, STATE_GLUCOSE_WARN_LOW);
                    break;
                case BELOW_TARGET:
                    mergeDrawableStates(drawableState, STATE_GLUCOSE_BELOW_TARGET);
                    break;
                case NORMAL:
                    mergeDrawableStates(drawableState, STATE_GLUCOSE_OK);
                    break;
                case ABOVE_TARGET:
                    mergeDrawableStates(drawableState, STATE_GLUCOSE_ABOVE_TARGET);
                    break;
                case DANGER_HIGH:
                    mergeDrawableStates(drawableState, STATE_GLUCOSE_WARN_HIGH);
                    break;
                case HIGH:
                    mergeDrawableStates(drawableState, STATE_GLUCOSE_HIGH);
                    break;
                case NONE:
                // NONE and any value not listed above fall back to the none state.
                default:
                    mergeDrawableStates(drawableState, STATE_GLUCOSE_NONE);
                    break;
            }
        }
        return drawableState;
    }

    @Override
    public CharSequence getContentDescription() {
        // Stays 0 when the current drawable is not a ColorDrawable or the background is not a
        // state list, which gives "#0".
        int color = 0;
        if (getBackground() != null && getBackground() instanceof StateListDrawable) {
            StateListDrawable background = (StateListDrawable) getBackground();
            Drawable current = background.getCurrent();
            if (current instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) current;
                color = colorDrawable.getColor();
            }
        } else {
            Timber.e("Layout is no longer using StateListDrawables.  Content Description is unreliable");
        }

        // Formats the ARGB colour in lowercase hex without zero padding; for example, opaque red
        // 0xFFFF0000 becomes "#ffff0000".
        return String.format("#%s", Integer.toHexString(color));
    }
}
