/*
 * Compound view that inflates numerator and denominator text views and a divider view into this
 * LinearLayout. init inflates the children and looks them up, so it must run before
 * applyAttributes, which colours all three children and sizes both texts from styled attributes.
 */
package com.torvodor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.app.R;

/**
 * A view that can be used to view the string representation of a fraction.
 */
public class FractionView extends LinearLayout {
    TextView numeratorView;
    TextView denominatorView;
    View dividerView;

    public FractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        applyAttributes(context.obtainStyledAttributes(attrs, R.styleable.FractionView));
    }

    public FractionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        applyAttributes(context.obtainStyledAttributes(attrs, R.styleable.FractionView, defStyleAttr, 0));
    }

    /**
     * Recycles the array in the finally block, so callers must not use it afterwards. Missing
     * attributes default to black and a 10 px text size.
     */
    public void applyAttributes(TypedArray array) {
        try {
            // Styleable indices: 1 = color, 0 = text size
            int textColor = array.getColor(1, Color.BLACK);
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // converting it a second time.
            float textSize = array.getDimension(0, 10.0f);

            numeratorView.setTextColor(textColor);
            denominatorView.setTextColor(textColor);
            // The divider takes the text colour as its background so it matches the numbers.
            dividerView.setBackgroundColor(textColor);

            numeratorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            denominatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } finally {
            array.recycle();
        }
    }

    /**
     * Instances created in code skip applyAttributes and keep whatever the inflated layout
     * defines.
     */
    public FractionView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.common_fraction_view, this);

        numeratorView = (TextView)findViewById(R.id.numerator);
        denominatorView = (TextView)findViewById(R.id.denominator);
        dividerView = findViewById(R.id.dividerLine);
    }

    public void setNumeratorText(@StringRes int numerator) {
        numeratorView.setText(numerator);
    }
    public void setDenominatorText(@StringRes int denom) {
        denominatorView.setText(denom);
    }

}
