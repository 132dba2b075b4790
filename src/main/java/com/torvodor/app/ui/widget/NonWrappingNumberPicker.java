package com.torvodor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A NumberPicker whose wheel stops at its first and last value instead of wrapping around.
 * NumberPicker turns wrapping back on whenever its range or values change, so it is turned off
 * again after each such change.
 */
public class NonWrappingNumberPicker extends NumberPicker {

    public NonWrappingNumberPicker(Context context) {
        super(context);
        setWrapSelectorWheel(false);
    }

    public NonWrappingNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
    }

    public NonWrappingNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWrapSelectorWheel(false);
    }

    @Override
    public void setMinValue(int minValue) {
        super.setMinValue(minValue);
        setWrapSelectorWheel(false);
    }

    @Override
    public void setMaxValue(int maxValue) {
        super.setMaxValue(maxValue);
        setWrapSelectorWheel(false);
    }

    @Override
    public void setDisplayedValues(String[] displayedValues) {
        super.setDisplayedValues(displayedValues);
        setWrapSelectorWheel(false);
    }
}
