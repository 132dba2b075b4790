/*
 * Displays a glucose unit as a fraction, with the quantity part of the unit as the numerator and
 * the volume part as the denominator.
 */
package com.torvodor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.types.GlucoseUnit;

public class GlucoseUnitsOfMeasureView extends FractionView {
    public GlucoseUnitsOfMeasureView(Context context) {
        super(context);
    }

    public GlucoseUnitsOfMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlucoseUnitsOfMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both parts come from GlucoseFormatter for the same unit, so this must be called again
     * whenever the unit changes.
     */
    public void set(GlucoseUnit glucoseUnit) {
        setNumeratorText(GlucoseFormatter.quantityUnit(glucoseUnit));
        setDenominatorText(GlucoseFormatter.volumeUnit(glucoseUnit));
    }
}
